/*
 * Creates a builder from the scope's customScalarAdapters, sets __typename, runs the caller's
 * block on it and returns the built map.
 */
package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.BuilderScope

inline fun BuilderScope.buildAvailableMarketArea(block: AvailableMarketAreaBuilder.() -> Unit):
    AvailableMarketAreaMap {
  val builder = AvailableMarketAreaBuilder(this.customScalarAdapters)
  // This is set before the block runs, so the block can overwrite it.
  builder.__typename = "AvailableMarketArea"
  return builder.apply(block).build()
}
