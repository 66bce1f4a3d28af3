/*
 * Read-only Map view over the fields a DisplayTargetValueBuilder collected.
 */
package nl.daldevio.android.energy.type

class DisplayTargetValueMap(
  __fields: Map<String, Any?>,
) : Map<String, Any?> by __fields
