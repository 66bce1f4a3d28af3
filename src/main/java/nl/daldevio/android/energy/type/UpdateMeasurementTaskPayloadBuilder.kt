package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectBuilder

/**
 * Reading measurementTask before assigning it throws, since the delegated map has no such key yet.
 */
class UpdateMeasurementTaskPayloadBuilder(customScalarAdapters: CustomScalarAdapters) :
    ObjectBuilder(customScalarAdapters) {

  // Stored in the builder's field map under the property name
  var measurementTask: MeasurementTaskMap by __fields

  fun build(): UpdateMeasurementTaskPayloadMap = UpdateMeasurementTaskPayloadMap(__fields)
}
