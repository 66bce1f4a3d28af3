/*
 * Holds a dynamic tariff rate's fields, each under its property name in the inherited map, until
 * build wraps them.
 */
package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectBuilder

class TariffRateDynamicBuilder(
  customScalarAdapters: CustomScalarAdapters,
) : ObjectBuilder(customScalarAdapters) {
  public var additionalCosts: TariffValueMoneyMap by __fields

  public var currentHourlyRate: TariffValueMoneyMap by __fields

  public var displayName: String by __fields

  /**
   * The only nullable field: it may hold null, but like the others it throws if read before being
   * assigned.
   */
  public var footerText: String? by __fields

  public var isSelected: Boolean by __fields

  public var marketArea: TariffMarketAreaMap by __fields

  public var vatPercentage: TariffVatPercentageMap by __fields

  @PublishedApi
  internal fun build(): TariffRateDynamicMap = TariffRateDynamicMap(__fields)
}
