package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.ObjectType

class TariffRateFixed {
  companion object {
    /**
     * Like TariffRateDynamic, registered as an implementation of the TariffRate interface.
     */
    public val type: ObjectType = ObjectType.Builder("TariffRateFixed").interfaces(listOf(TariffRate.type)).build()
  }
}
