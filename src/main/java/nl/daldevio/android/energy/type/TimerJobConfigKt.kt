/*
 * Creates a TimerJobConfigBuilder from the scope's adapters, tags its __typename, runs the
 * caller's block, then builds the map.
 */
@file:JvmName("TimerJobConfigKt")

package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.BuilderScope

inline fun BuilderScope.buildTimerJobConfig(block: TimerJobConfigBuilder.() -> Unit): TimerJobConfigMap {
  val builder = TimerJobConfigBuilder(this.customScalarAdapters)
  // Set before block runs, so block can still overwrite it.
  builder.__typename = "TimerJobConfig"
  builder.block()
  return builder.build()
}
