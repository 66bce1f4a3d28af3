/*
 * Collects tariff fields in the map that ObjectBuilder keeps, then build wraps that same map as a
 * TariffMap. Most properties read and write their own key directly.
 */
package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.BuilderProperty
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectBuilder
import nl.daldevio.android.energy.io.graphql.adapters.DateAdapter
import nl.daldevio.android.energy.type.adapter.TariffCategory_ResponseAdapter
import org.joda.time.DateTime

class TariffBuilder(customScalarAdapters: CustomScalarAdapters) : ObjectBuilder(customScalarAdapters) {
  /**
   * Category and startDate instead go through the given adapters, so the map holds their adapted
   * form rather than the enum or DateTime itself.
   */
  var category: TariffCategory by BuilderProperty(TariffCategory_ResponseAdapter)

  var exportRates: TariffRatesMap? by __fields

  var importRates: TariffRatesMap by __fields

  var name: String? by __fields

  var startDate: DateTime by BuilderProperty(DateAdapter())

  var tariffIdentifier: String by __fields

  fun build(): TariffMap = TariffMap(__fields)
}
