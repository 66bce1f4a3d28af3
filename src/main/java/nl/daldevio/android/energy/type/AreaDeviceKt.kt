/*
 * Builds a map for an area device of a caller-chosen typename inside a BuilderScope.
 */
@file:JvmName("AreaDeviceKt")

package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.BuilderScope

fun BuilderScope.buildOtherAreaDevice(__typename: String, block: OtherAreaDeviceBuilder.() -> Unit):
    OtherAreaDeviceMap {
  val builder = OtherAreaDeviceBuilder(customScalarAdapters)
  // The typename is set before the block runs, so the block can still overwrite it.
  builder.__typename = __typename
  builder.block()
  return builder.build()
}
