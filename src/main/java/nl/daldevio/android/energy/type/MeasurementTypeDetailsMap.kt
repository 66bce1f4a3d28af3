/*
 * Presents a built field map as a read-only Map by delegating every Map call to the map it is
 * given.
 */
package nl.daldevio.android.energy.type

class MeasurementTypeDetailsMap(
  __fields: Map<String, Any?>,
) : Map<String, Any?> by __fields
