/*
 * Collects a tariff overview's fields in the builder's map and wraps them as a TariffOverviewMap.
 */
package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectBuilder

class TariffOverviewBuilder(
  customScalarAdapters: CustomScalarAdapters,
) : ObjectBuilder(customScalarAdapters) {
  /**
   * Stored under the key "all", taken from the property name; reading it before any assignment
   * throws.
   */
  public var all: List<TariffMap> by __fields

  public var tariff: TariffMap by __fields

  @PublishedApi
  internal fun build(): TariffOverviewMap = TariffOverviewMap(__fields)
}
