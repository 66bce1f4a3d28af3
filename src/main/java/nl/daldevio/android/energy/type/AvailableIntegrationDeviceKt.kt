/*
 * Builds an AvailableIntegrationDevice map inside a BuilderScope, with the typename fixed before
 * the caller's block runs.
 */
@file:JvmName("AvailableIntegrationDeviceKt")

package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.BuilderScope

fun BuilderScope.buildAvailableIntegrationDevice(block: AvailableIntegrationDeviceBuilder.() ->
    Unit): AvailableIntegrationDeviceMap {
  val builder = AvailableIntegrationDeviceBuilder(customScalarAdapters)
  builder.__typename = "AvailableIntegrationDevice"
  builder.block()
  return builder.build()
}
