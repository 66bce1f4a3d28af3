package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.BuilderScope

fun BuilderScope.buildTariffRateFixed(block: TariffRateFixedBuilder.() -> Unit): TariffRateFixedMap =
    TariffRateFixedBuilder(customScalarAdapters).apply {
      // Typename is set before block runs, so block can still overwrite it.
      __typename = "TariffRateFixed"
      block()
    }.build()
