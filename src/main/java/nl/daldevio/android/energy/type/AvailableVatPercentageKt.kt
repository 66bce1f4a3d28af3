/*
 * Creates a builder from the scope's customScalarAdapters, sets __typename, applies the caller's
 * block and returns the built map.
 */
package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.BuilderScope

inline fun BuilderScope.buildAvailableVatPercentage(block: AvailableVatPercentageBuilder.() ->
    Unit): AvailableVatPercentageMap {
  val builder = AvailableVatPercentageBuilder(this.customScalarAdapters)
  // This is set before the block runs, so the block can replace it.
  builder.__typename = "AvailableVatPercentage"
  return builder.apply(block).build()
}
