/*
 * Runs the caller's block on a fresh builder that shares the scope's scalar adapters and has its
 * type name already set, then returns the built map.
 */
@file:JvmName("MeasurementNotificationSettingKt")

package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.BuilderScope

fun BuilderScope.buildMeasurementNotificationSetting(block: MeasurementNotificationSettingBuilder.() -> Unit): MeasurementNotificationSettingMap {
  val builder = MeasurementNotificationSettingBuilder(customScalarAdapters)
  builder.__typename = "MeasurementNotificationSetting"
  block(builder)
  return builder.build()
}
