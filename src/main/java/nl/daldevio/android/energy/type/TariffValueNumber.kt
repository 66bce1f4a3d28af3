/*
 * Declares the GraphQL interface type TariffValueNumber, which itself implements the TariffValue
 * interface.
 */
package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.InterfaceType

class TariffValueNumber {
  companion object {
    val type: InterfaceType = InterfaceType.Builder("TariffValueNumber").interfaces(listOf(TariffValue.type)).build()
  }
}
