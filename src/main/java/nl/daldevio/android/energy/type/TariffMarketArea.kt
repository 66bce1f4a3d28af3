/*
 * Holds the TariffMarketArea schema object type, which is declared as implementing the TariffValue
 * interface.
 */
package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.ObjectType

class TariffMarketArea {
  companion object {
    val type: ObjectType = ObjectType.Builder("TariffMarketArea")
          .interfaces(listOf(TariffValue.type))
      .build()
  }
}
