/*
 * Provides the entry point for building PowerProfileDetails maps.
 */
@file:JvmName("PowerProfileDetailsKt")

package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.BuilderScope

@JvmName("buildPowerProfileDetails")
inline fun BuilderScope.buildPowerProfileDetails(block: PowerProfileDetailsBuilder.() -> Unit): PowerProfileDetailsMap {
  val builder = PowerProfileDetailsBuilder(customScalarAdapters)
  // Set before the block runs, so the block may overwrite it.
  builder.__typename = "PowerProfileDetails"
  builder.block()
  return builder.build()
}
