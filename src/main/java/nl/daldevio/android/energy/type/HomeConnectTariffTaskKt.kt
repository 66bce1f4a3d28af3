/*
 * Gives a builder-scope entry point that makes a fresh builder, presets __typename, runs the
 * caller's block on it and returns the built map.
 */
@file:JvmName("HomeConnectTariffTaskKt")

package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.BuilderScope

inline fun BuilderScope.buildHomeConnectTariffTask(block: HomeConnectTariffTaskBuilder.() -> Unit):
    HomeConnectTariffTaskMap {
  val builder = HomeConnectTariffTaskBuilder(this.customScalarAdapters)
  builder.__typename = "HomeConnectTariffTask"
  block(builder)
  return builder.build()
}
