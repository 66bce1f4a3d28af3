/*
 * Declares the TariffRate interface type, which TariffRateDynamic and TariffRateFixed list as an
 * interface, plus a builder that takes its typename from the caller.
 */
package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.BuilderScope
import com.apollographql.apollo3.api.InterfaceType

class TariffRate {
  companion object {
    public val type: InterfaceType = InterfaceType.Builder("TariffRate").build()
  }
}

fun BuilderScope.buildOtherTariffRate(__typename: String, block: OtherTariffRateBuilder.() -> Unit): OtherTariffRateMap =
    OtherTariffRateBuilder(customScalarAdapters).apply {
      // Set before block runs, so an assignment inside block replaces it.
      this.__typename = __typename
      block()
    }.build()
