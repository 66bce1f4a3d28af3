/*
 * Creates the builder, sets __typename before running block so block can still replace it, then
 * returns the built map.
 */
@file:JvmName("HomeConnectSolarTaskKt")

package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.BuilderScope

public inline fun BuilderScope.buildHomeConnectSolarTask(block: HomeConnectSolarTaskBuilder.() -> Unit): HomeConnectSolarTaskMap  {
  val builderInstance = HomeConnectSolarTaskBuilder(customScalarAdapters)
  builderInstance.__typename = "HomeConnectSolarTask"
  builderInstance.block()
  return builderInstance.build()
}
