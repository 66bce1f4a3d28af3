/*
 * Wraps the inherited __fields map as an OtherTariffValueMap; this builder declares no typed
 * properties.
 */
package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectBuilder

class OtherTariffValueBuilder(customScalarAdapters: CustomScalarAdapters) :
    ObjectBuilder(customScalarAdapters) {
  fun build(): OtherTariffValueMap = OtherTariffValueMap(__fields)
}
