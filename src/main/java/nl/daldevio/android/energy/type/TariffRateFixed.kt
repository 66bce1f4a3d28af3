/*
 * Declares TariffRateFixed as an object type implementing TariffRate, and a non-inline helper that
 * builds a TariffRateFixedMap with the typename preset.
 */
package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.BuilderScope
import com.apollographql.apollo3.api.ObjectType

class TariffRateFixed {
  companion object {
    public val type: ObjectType = ObjectType.Builder("TariffRateFixed").interfaces(listOf(TariffRate.type)).build()
  }
}

fun BuilderScope.buildTariffRateFixed(block: TariffRateFixedBuilder.() -> Unit): TariffRateFixedMap =
    TariffRateFixedBuilder(customScalarAdapters).apply {
      // Set before block, so block may override it.
      __typename = "TariffRateFixed"
      block()
    }.build()
