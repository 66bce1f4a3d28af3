/*
 * Holds measurementTask in the inherited __fields map, keyed by property name, and wraps that map
 * in RemoveMeasurementTaskPayloadMap on build.
 */
package nl.daldevio.android.energy.type

import com.apollographql.apollo3.annotations.ApolloExperimental
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectBuilder

@ApolloExperimental
class RemoveMeasurementTaskPayloadBuilder(customScalarAdapters: CustomScalarAdapters) : ObjectBuilder(customScalarAdapters) {
  var measurementTask: MeasurementTaskMap by __fields

  fun build(): RemoveMeasurementTaskPayloadMap = RemoveMeasurementTaskPayloadMap(__fields)
}
