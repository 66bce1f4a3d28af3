/*
 * Creates a schedule window builder from the scope's customScalarAdapters, sets __typename,
 * applies block, then builds; since block runs after __typename is set, it can override it.
 */
@file:JvmName("HomeConnectSolarTaskScheduleWindowKt")

package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.BuilderScope

public inline fun BuilderScope.buildHomeConnectSolarTaskScheduleWindow(block: HomeConnectSolarTaskScheduleWindowBuilder.() -> Unit): HomeConnectSolarTaskScheduleWindowMap  {
  val builderInstance = HomeConnectSolarTaskScheduleWindowBuilder(customScalarAdapters)
  builderInstance.__typename = "HomeConnectSolarTaskScheduleWindow"
  builderInstance.block()
  return builderInstance.build()
}
