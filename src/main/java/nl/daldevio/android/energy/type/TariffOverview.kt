package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.ObjectType

class TariffOverview {
  companion object {
    /**
     * Declares no interfaces, unlike TariffMarketArea; only the type name is registered.
     */
    val type: ObjectType = ObjectType.Builder("TariffOverview").build()
  }
}
