/*
 * Wraps the inherited __fields map as an OtherTariffRateMap; this builder declares no typed
 * properties.
 */
package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectBuilder

class OtherTariffRateBuilder(customScalarAdapters: CustomScalarAdapters) :
    ObjectBuilder(customScalarAdapters) {
  fun build(): OtherTariffRateMap = OtherTariffRateMap(__fields)
}
