/*
 * Gathers tariff-rates fields in one shared map and wraps it as a TariffRatesMap. Each property
 * delegates to that map under its own name.
 */
package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectBuilder

class TariffRatesBuilder(customScalarAdapters: CustomScalarAdapters) : ObjectBuilder(customScalarAdapters) {
  /**
   * These four maps all refer to the same __fields instance.
   */
  private val displayNameMap: MutableMap<String, Any?> = this.__fields

  private val dynamicRateMap: MutableMap<String, Any?> = this.__fields

  private val fixedRateMap: MutableMap<String, Any?> = this.__fields

  private val isHiddenMap: MutableMap<String, Any?> = this.__fields

  var displayName: String by displayNameMap

  var dynamicRate: TariffRateDynamicMap? by dynamicRateMap

  /**
   * This is non-nullable, so reading it before assignment throws NoSuchElementException.
   */
  var fixedRate: TariffRateFixedMap by fixedRateMap

  var isHidden: Boolean by isHiddenMap

  fun build(): TariffRatesMap = TariffRatesMap(__fields)
}
