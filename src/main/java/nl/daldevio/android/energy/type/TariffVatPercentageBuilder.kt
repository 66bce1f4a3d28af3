/*
 * Collects TariffVatPercentage fields into the __fields map inherited from ObjectBuilder, and
 * build wraps that same map as a TariffVatPercentageMap.
 */
package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.BuilderProperty
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectBuilder

class TariffVatPercentageBuilder(customScalarAdapters: CustomScalarAdapters) : ObjectBuilder(customScalarAdapters) {
  /**
   * Map-delegated properties throw when read before being set, because the map then has no such
   * key.
   */
  var displayName: String by __fields

  var displayValue: String by __fields

  var isHidden: Boolean by __fields

  /**
   * Unlike the other properties, value goes through BuilderProperty with StringAdapter instead of
   * plain map delegation.
   */
  var value: String by BuilderProperty(StringAdapter)

  var values: List<AvailableVatPercentageMap> by __fields

  fun build(): TariffVatPercentageMap = TariffVatPercentageMap(__fields)
}
