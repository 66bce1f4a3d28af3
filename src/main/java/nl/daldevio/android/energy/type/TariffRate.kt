package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.InterfaceType

class TariffRate {
  companion object {
    /**
     * Interface type that TariffRateDynamic and TariffRateFixed both list as implemented.
     */
    public val type: InterfaceType = InterfaceType.Builder("TariffRate").build()
  }
}
