/*
 * Builds an IntegrationDeviceMap: it sets __typename to IntegrationDevice, runs the caller's block
 * on a new builder, then calls build.
 */
package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.BuilderScope

inline fun BuilderScope.buildIntegrationDevice(block: IntegrationDeviceBuilder.() -> Unit):
    IntegrationDeviceMap {
  val builder = IntegrationDeviceBuilder(customScalarAdapters)
  builder.__typename = "IntegrationDevice"
  builder.block()
  return builder.build()
}
