/*
 * Collects the fields of a tariff template object into the inherited __fields map and hands them
 * to a TariffTemplateMap on build. Plain properties are stored under their own property name
 * through Kotlin map delegation, while category and startDate go through BuilderProperty instances
 * bound to their adapters.
 */
package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.BuilderProperty
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectBuilder
import nl.daldevio.android.energy.io.graphql.adapters.DateAdapter
import nl.daldevio.android.energy.type.adapter.TariffCategory_ResponseAdapter
import org.joda.time.DateTime

class TariffTemplateBuilder(
  customScalarAdapters: CustomScalarAdapters,
) : ObjectBuilder(customScalarAdapters) {
  private val categoryProperty: BuilderProperty<TariffCategory> = BuilderProperty(TariffCategory_ResponseAdapter)

  /**
   * Same map as __fields, so exportRates, importRates and name each read and write the key equal
   * to their property name; reading one that was never set throws NoSuchElementException.
   */
  private val exportRatesFields: MutableMap<String, Any?> = __fields

  private val importRatesFields: MutableMap<String, Any?> = __fields

  private val nameFields: MutableMap<String, Any?> = __fields

  private val startDateProperty: BuilderProperty<DateTime> = BuilderProperty(DateAdapter())

  /**
   * Category of the tariff
   */
  var category: TariffCategory by categoryProperty

  /**
   * Export rates of the tariff
   */
  var exportRates: TariffRatesMap? by exportRatesFields

  /**
   * Import rates of the tariff
   */
  var importRates: TariffRatesMap by importRatesFields

  /**
   * Name of tariff
   */
  var name: String? by nameFields

  /**
   * Start date of the tariff
   */
  var startDate: DateTime by startDateProperty

  /**
   * Wraps the map holding every property set so far, so set importRates, category and startDate
   * before calling this.
   */
  fun build(): TariffTemplateMap = TariffTemplateMap(__fields)
}
