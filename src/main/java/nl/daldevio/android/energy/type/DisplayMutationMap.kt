/*
 * Read-only Map view over the fields a DisplayMutationBuilder collected.
 */
package nl.daldevio.android.energy.type

class DisplayMutationMap(
  __fields: Map<String, Any?>,
) : Map<String, Any?> by __fields
