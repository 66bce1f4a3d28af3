/*
 * Offers a builder-scope helper that creates a SolarTask map with its typename already set.
 */
@file:JvmName("SolarTaskKt")

package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.BuilderScope

inline fun BuilderScope.buildSolarTask(block: SolarTaskBuilder.() -> Unit): SolarTaskMap {
  val builder = SolarTaskBuilder(customScalarAdapters)
  // The typename is set before block runs, so the block can still overwrite it.
  builder.__typename = "SolarTask"
  return builder.apply(block).build()
}
