/*
 * Entry point for building a TariffVatPercentageMap inside a BuilderScope.
 */
package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.BuilderScope

fun BuilderScope.buildTariffVatPercentage(block: TariffVatPercentageBuilder.() -> Unit): TariffVatPercentageMap =
    TariffVatPercentageBuilder(customScalarAdapters).apply {
  // The fixed typename is set before block, so block can still replace it.
  __typename = "TariffVatPercentage"
  block()
}.build()
