/*
 * Builds an OtherTaskDeviceMap for any concrete TaskDevice type, named by the caller's __typename.
 */
package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.BuilderScope

fun BuilderScope.buildOtherTaskDevice(__typename: String, block: OtherTaskDeviceBuilder.() -> Unit):
    OtherTaskDeviceMap = OtherTaskDeviceBuilder(customScalarAdapters).apply {
  // Set before block, so block may override it.
  this.__typename = __typename
  block()
}.build()
