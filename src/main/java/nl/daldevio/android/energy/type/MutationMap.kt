/*
 * Presents Mutation fields as a read-only Map by delegating every call to the given map.
 */
package nl.daldevio.android.energy.type

class MutationMap(
  __fields: Map<String, Any?>,
) : Map<String, Any?> by __fields
