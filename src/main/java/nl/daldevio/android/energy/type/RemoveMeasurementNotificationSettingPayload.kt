/*
 * Declares the schema object type for this payload, plus a builder-scope function that creates the
 * builder, sets its type name, runs the caller's block and returns the built map.
 */
package nl.daldevio.android.energy.type

import com.apollographql.apollo3.annotations.ApolloExperimental
import com.apollographql.apollo3.api.BuilderScope
import com.apollographql.apollo3.api.ObjectType

@ApolloExperimental
class RemoveMeasurementNotificationSettingPayload private constructor() {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "RemoveMeasurementNotificationSettingPayload")
    .build()
  }
}

@ApolloExperimental
inline fun BuilderScope.buildRemoveMeasurementNotificationSettingPayload(block:
    RemoveMeasurementNotificationSettingPayloadBuilder.() -> Unit):
    RemoveMeasurementNotificationSettingPayloadMap {
  val builder = RemoveMeasurementNotificationSettingPayloadBuilder(customScalarAdapters)
  // This is set before the block runs, so the block can overwrite it.
  builder.__typename = "RemoveMeasurementNotificationSettingPayload"
  return builder.apply(block).build()
}
