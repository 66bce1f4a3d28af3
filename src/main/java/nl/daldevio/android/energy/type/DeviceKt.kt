/*
 * Builds an OtherDeviceMap with the scope's custom scalar adapters; the caller must pass the
 * concrete typename.
 */
@file:JvmName("DeviceKt")

package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.BuilderScope

fun BuilderScope.buildOtherDevice(
  __typename: String,
  block: OtherDeviceBuilder.() -> Unit,
): OtherDeviceMap = OtherDeviceBuilder(this.customScalarAdapters).apply {
  // Set before block, so the block may still overwrite it.
  this.__typename = __typename
  block()
}.build()
