/*
 * Builds a HomeConnectDeviceDetailsMap inside a BuilderScope: it sets __typename first, then runs
 * the caller's block, which may set further fields.
 */
@file:JvmName("HomeConnectDeviceDetailsKt")

package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.BuilderScope

public inline fun BuilderScope.buildHomeConnectDeviceDetails(block: HomeConnectDeviceDetailsBuilder.() -> Unit): HomeConnectDeviceDetailsMap {
  val builder = HomeConnectDeviceDetailsBuilder(customScalarAdapters)
  builder.__typename = "HomeConnectDeviceDetails"
  builder.block()
  return builder.build()
}
