/*
 * Declares the measurement task payload's object type and an inline builder function, which
 * presets __typename on a fresh builder, runs the caller's block on it and returns the built map.
 */
package nl.daldevio.android.energy.type

import com.apollographql.apollo3.annotations.ApolloExperimental
import com.apollographql.apollo3.api.BuilderScope
import com.apollographql.apollo3.api.ObjectType

@ApolloExperimental
class RemoveMeasurementTaskPayload private constructor() {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "RemoveMeasurementTaskPayload").build()
  }
}

@ApolloExperimental
inline fun BuilderScope.buildRemoveMeasurementTaskPayload(block:
    RemoveMeasurementTaskPayloadBuilder.() -> Unit): RemoveMeasurementTaskPayloadMap {
  val builder = RemoveMeasurementTaskPayloadBuilder(customScalarAdapters)
  builder.__typename = "RemoveMeasurementTaskPayload"
  // apply runs block with the builder as receiver and returns that same builder.
  return builder.apply(block).build()
}
