/*
 * Builds a TariffMarketAreaMap in one call. The type name is set before the caller's block runs,
 * so the block can still overwrite it.
 */
@file:JvmName("TariffMarketAreaKt")

package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.BuilderScope

inline fun BuilderScope.buildTariffMarketArea(block: TariffMarketAreaBuilder.() -> Unit): TariffMarketAreaMap {
  val builder = TariffMarketAreaBuilder(customScalarAdapters)
  builder.__typename = "TariffMarketArea"
  builder.apply(block)
  return builder.build()
}
