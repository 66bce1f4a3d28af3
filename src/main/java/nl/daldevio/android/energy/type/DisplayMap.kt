/*
 * Wraps a field map as a read-only Map; reads go to that map, not a copy.
 */
package nl.daldevio.android.energy.type

class DisplayMap(
  __fields: Map<String, Any?>,
) : Map<String, Any?> by __fields
