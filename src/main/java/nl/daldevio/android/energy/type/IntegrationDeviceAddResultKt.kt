/*
 * Builds an IntegrationDeviceAddResultMap in an Apollo builder scope, setting __typename before
 * the caller's block fills the other fields.
 */
package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.BuilderScope

inline fun BuilderScope.buildIntegrationDeviceAddResult(block: IntegrationDeviceAddResultBuilder.() -> Unit):
    IntegrationDeviceAddResultMap {
  val builder = IntegrationDeviceAddResultBuilder(customScalarAdapters)
  builder.__typename = "IntegrationDeviceAddResult"
  builder.block()
  return builder.build()
}
