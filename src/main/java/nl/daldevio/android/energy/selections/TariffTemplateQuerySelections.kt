/*
 * Describes the response tree of the query that loads a home's tariff template for one category,
 * together with the home's navigation start date. homeId picks the home at __root, and category
 * picks the template in __home. The template's import and export rates both resolve through the
 * shared Rates fragment, so rate fields are defined once in RatesSelections. Child lists sit above
 * their parents because object properties initialize top to bottom.
 */
package nl.daldevio.android.energy.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull

import nl.daldevio.android.energy.fragment.selections.RatesSelections
import nl.daldevio.android.energy.type.Date
import nl.daldevio.android.energy.type.GraphQLString
import nl.daldevio.android.energy.type.Home
import nl.daldevio.android.energy.type.TariffCategory
import nl.daldevio.android.energy.type.TariffRates
import nl.daldevio.android.energy.type.TariffTemplate

object TariffTemplateQuerySelections {
  /**
   * Selects __typename plus the Rates fragment on TariffRates, whose only possible type is
   * TariffRates, so the fragment applies to every rates object. Changes to the rate fields belong
   * in RatesSelections, not here.
   */
  private val __importRates: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "TariffRates",
      possibleTypes = listOf("TariffRates")
    ).selections(
      selections = RatesSelections.__root
    ).build()
  )

  /**
   * Identical to __importRates but kept as its own list for the exportRates field.
   */
  private val __exportRates: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "TariffRates",
      possibleTypes = listOf("TariffRates")
    ).selections(
      selections = RatesSelections.__root
    ).build()
  )

  /**
   * importRates is non-null and exportRates nullable, so a template without export rates still
   * fits this shape. category and startDate are non-null, while name may be null.
   */
  private val __tariffTemplate: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "category",
      type = TariffCategory.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "startDate",
      type = Date.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "importRates",
      type = TariffRates.type.notNull()
    ).selections(
      selections = __importRates
    ).build(),
    CompiledField.Builder(
      name = "exportRates",
      type = TariffRates.type
    ).selections(
      selections = __exportRates
    ).build()
  )

  /**
   * tariffTemplate is non-null and takes its category argument from the category variable. The
   * non-null navigationStartDate is read at home level next to it.
   */
  private val __home: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "navigationStartDate",
      type = Date.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "tariffTemplate",
      type = TariffTemplate.type.notNull()
    ).arguments(
      listOf(
        CompiledArgument.Builder(
          name = "category",
          value = CompiledVariable("category")
        ).build()
      )
    ).selections(
      selections = __tariffTemplate
    ).build()
  )

  /**
   * home is nullable and takes its id argument from the homeId variable, resolved when the query
   * runs.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "home",
      type = Home.type
    ).arguments(
      listOf(
        CompiledArgument.Builder(
          name = "id",
          value = CompiledVariable("homeId")
        ).build()
      )
    ).selections(
      selections = __home
    ).build()
  )
}
