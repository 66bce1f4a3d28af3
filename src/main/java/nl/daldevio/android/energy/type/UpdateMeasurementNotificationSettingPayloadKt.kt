/*
 * Creates an UpdateMeasurementNotificationSettingPayload map: a builder that uses the scope's
 * scalar adapters runs the caller's block, then builds.
 */
@file:JvmName("UpdateMeasurementNotificationSettingPayloadKt")

package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.BuilderScope

fun BuilderScope.buildUpdateMeasurementNotificationSettingPayload(block: UpdateMeasurementNotificationSettingPayloadBuilder.() -> Unit): UpdateMeasurementNotificationSettingPayloadMap {
  val builder = UpdateMeasurementNotificationSettingPayloadBuilder(customScalarAdapters)
  // This is set before the block runs, so the block can overwrite it.
  builder.__typename = "UpdateMeasurementNotificationSettingPayload"
  builder.block()
  return builder.build()
}
