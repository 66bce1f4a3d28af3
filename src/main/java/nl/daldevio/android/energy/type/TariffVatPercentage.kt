/*
 * Declares the object type TariffVatPercentage, which implements both the TariffValue and
 * TariffValueNumber interfaces.
 */
package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.ObjectType

class TariffVatPercentage {
  companion object {
    val type: ObjectType = ObjectType.Builder("TariffVatPercentage").interfaces(listOf(TariffValue.type,
        TariffValueNumber.type)).build()
  }
}
