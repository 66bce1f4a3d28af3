/*
 * Builds an update-measurement-task payload map by making a builder, setting its type name,
 * applying the caller's block and wrapping the collected fields.
 */
@file:JvmName("UpdateMeasurementTaskPayloadKt")

package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.BuilderScope

fun BuilderScope.buildUpdateMeasurementTaskPayload(block: UpdateMeasurementTaskPayloadBuilder.() -> Unit): UpdateMeasurementTaskPayloadMap {
  val builder = UpdateMeasurementTaskPayloadBuilder(customScalarAdapters)
  builder.__typename = "UpdateMeasurementTaskPayload"
  return builder.apply(block).build()
}
