/*
 * Builds an OtherIntegrationDeviceDetailsMap; unlike the builders with a fixed name, it takes
 * __typename from the caller and sets it before the block runs.
 */
package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.BuilderScope

inline fun BuilderScope.buildOtherIntegrationDeviceDetails(__typename: String,
    block: OtherIntegrationDeviceDetailsBuilder.() -> Unit): OtherIntegrationDeviceDetailsMap {
  val builder = OtherIntegrationDeviceDetailsBuilder(customScalarAdapters)
  builder.__typename = __typename
  builder.block()
  return builder.build()
}
