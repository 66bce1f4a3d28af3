/*
 * Builds a DeviceStatusMessageMap: it makes a builder from the scope's adapters, fixes the
 * typename, then runs the caller's block.
 */
@file:JvmName("DeviceStatusMessageKt")

package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.BuilderScope

fun BuilderScope.buildDeviceStatusMessage(
  block: DeviceStatusMessageBuilder.() -> Unit,
): DeviceStatusMessageMap = DeviceStatusMessageBuilder(this.customScalarAdapters).apply {
  // The typename is assigned first, so the block can override it.
  __typename = "DeviceStatusMessage"
  block()
}.build()
