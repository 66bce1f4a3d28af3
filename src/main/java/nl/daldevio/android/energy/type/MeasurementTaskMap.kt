/*
 * Presents a field map as an ITaskMap, delegating all Map calls to it.
 */
package nl.daldevio.android.energy.type

class MeasurementTaskMap(
  __fields: Map<String, Any?>,
) : ITaskMap,
    Map<String, Any?> by __fields
