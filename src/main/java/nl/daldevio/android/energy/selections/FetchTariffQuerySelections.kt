/*
 * Describes the fields the tariff query reads: the home picked by homeId, its navigation start
 * date, and, under extendedTariffs, the single tariff named by the tariffIdentifier variable. Only
 * __root is public; it nests __home, then __extendedTariffs and __tariff, and finally the import
 * and export rate lists. Each list is declared above its user, since an object's vals initialize
 * in order. The rate values themselves come from the shared RatesSelections fragment.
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
import nl.daldevio.android.energy.type.GraphQLID
import nl.daldevio.android.energy.type.GraphQLString
import nl.daldevio.android.energy.type.Home
import nl.daldevio.android.energy.type.Tariff
import nl.daldevio.android.energy.type.TariffCategory
import nl.daldevio.android.energy.type.TariffOverview
import nl.daldevio.android.energy.type.TariffRates

public object FetchTariffQuerySelections {
  /**
   * __typename lets the TariffRates fragment be matched before its fields are read. The rate
   * fields come from RatesSelections.__root, which __exportRates also uses, so a change there
   * reaches both.
   */
  private val __importRates: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "TariffRates",
      possibleTypes = listOf("TariffRates")
    )
    .selections(
      selections = RatesSelections.__root
    ).build()
  )

  private val __exportRates: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "TariffRates",
      possibleTypes = listOf("TariffRates")
    )
    .selections(
      selections = RatesSelections.__root
    ).build()
  )

  /**
   * importRates, tariffIdentifier, category and startDate are non-null, while exportRates and name
   * may be null. As a result, a tariff without export rates still resolves.
   */
  private val __tariff: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "tariffIdentifier",
      type = GraphQLID.type.notNull()
    ).build(),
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
    )
    .selections(
      selections = __importRates
    ).build(),
    CompiledField.Builder(
      name = "exportRates",
      type = TariffRates.type
    )
    .selections(
      selections = __exportRates
    ).build()
  )

  /**
   * tariff is non-null and looked up by the tariffIdentifier variable. If it comes back null,
   * GraphQL null rules carry the null up through the non-null extendedTariffs to the nearest
   * nullable field, here home.
   */
  private val __extendedTariffs: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "tariff",
      type = Tariff.type.notNull()
    )
    .arguments(
      listOf(
        CompiledArgument.Builder(
          name = "tariffIdentifier",
          value = CompiledVariable("tariffIdentifier")
        ).build()
      )
    )
    .selections(
      selections = __tariff
    ).build()
  )

  /**
   * Both fields are non-null, so a null in either one also nulls the whole home.
   */
  private val __home: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "navigationStartDate",
      type = Date.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "extendedTariffs",
      type = TariffOverview.type.notNull()
    )
    .selections(
      selections = __extendedTariffs
    ).build()
  )

  /**
   * Entry point: a single nullable home field chosen by the homeId variable.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "home",
      type = Home.type
    )
    .arguments(
      listOf(
        CompiledArgument.Builder(
          name = "id",
          value = CompiledVariable("homeId")
        ).build()
      )
    )
    .selections(
      selections = __home
    ).build()
  )
}
