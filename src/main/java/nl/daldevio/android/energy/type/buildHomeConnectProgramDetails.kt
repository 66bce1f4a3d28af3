/*
 * Builds program details the same way: __typename is set before the block runs, so the map carries
 * it unless the block overwrites it.
 */
@file:JvmName("HomeConnectProgramDetailsKt")

package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.BuilderScope

public inline fun BuilderScope.buildHomeConnectProgramDetails(block: HomeConnectProgramDetailsBuilder.() -> Unit): HomeConnectProgramDetailsMap {
  val builder = HomeConnectProgramDetailsBuilder(customScalarAdapters)
  builder.__typename = "HomeConnectProgramDetails"
  builder.block()
  return builder.build()
}
