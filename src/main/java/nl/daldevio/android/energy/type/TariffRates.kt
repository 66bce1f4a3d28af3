/*
 * Holds the GraphQL object type descriptor named "TariffRates", built once in the companion.
 */
package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.ObjectType

class TariffRates {
  companion object {
    val type = ObjectType.Builder("TariffRates").build()
  }
}
