/*
 * Presents MeasurementValue fields as a read-only Map by delegating every call to the given map.
 */
package nl.daldevio.android.energy.type

class MeasurementValueMap(
  __fields: Map<String, Any?>,
) : Map<String, Any?> by __fields
