/*
 * Collects payload fields in the inherited field map, then wraps that map as a payload map.
 */
package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectBuilder

class CreateMeasurementTaskPayloadBuilder(
  customScalarAdapters: CustomScalarAdapters,
) : ObjectBuilder(customScalarAdapters) {
  /**
   * Delegated, so it reads and writes the map entry keyed measurementTask.
   */
  var measurementTask: MeasurementTaskMap by __fields

  fun build(): CreateMeasurementTaskPayloadMap = CreateMeasurementTaskPayloadMap(__fields)
}
