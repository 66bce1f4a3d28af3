/*
 * Builds a payload map in a BuilderScope: a new builder takes the scope's scalar adapters and the
 * type name, then runs the caller's block and builds.
 */
@file:JvmName("CreateMeasurementNotificationSettingPayloadKt")

package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.BuilderScope

inline fun BuilderScope.buildCreateMeasurementNotificationSettingPayload(block:
    CreateMeasurementNotificationSettingPayloadBuilder.() -> Unit):
    CreateMeasurementNotificationSettingPayloadMap =
    CreateMeasurementNotificationSettingPayloadBuilder(customScalarAdapters).apply {
    // This is set before the caller's block runs, so the block can still overwrite it.
    __typename = "CreateMeasurementNotificationSettingPayload"
    }.apply(block).build()
