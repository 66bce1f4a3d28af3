/*
 * Describes, as a tree of Apollo compiled selections, which fields the rates fragment reads from a
 * response and which of them may be null. The public __root list is the entry point. Each nested
 * object points at one of the private lists declared above it, and money values reuse
 * ValueSelections.__root through a fragment guarded by __typename. Apollo walks this tree to read
 * and write response data, for example when storing records in its normalized cache, so the field
 * names and nullability here must match the fragment's query text.
 */
package nl.daldevio.android.energy.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import nl.daldevio.android.energy.type.AvailableMarketArea
import nl.daldevio.android.energy.type.AvailableVatPercentage
import nl.daldevio.android.energy.type.CurrencyCode
import nl.daldevio.android.energy.type.Decimal
import nl.daldevio.android.energy.type.GraphQLBoolean
import nl.daldevio.android.energy.type.GraphQLString
import nl.daldevio.android.energy.type.TariffMarketArea
import nl.daldevio.android.energy.type.TariffRateDynamic
import nl.daldevio.android.energy.type.TariffRateFixed
import nl.daldevio.android.energy.type.TariffValueMoney
import nl.daldevio.android.energy.type.TariffVatPercentage

/**
 * Properties of an object are initialized top to bottom, so every private list must appear above
 * the list that references it; otherwise the reference would be read before it is set.
 */
public object RatesSelections {
  /**
   * __typename is selected next to the fragment because the fragment applies only when the runtime
   * type name is in possibleTypes. Here that is just TariffValueMoney, so the ValueSelections
   * fields are read for that type and skipped for any other.
   */
  private val __regularRate: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
      ).build(),
    CompiledFragment.Builder(
      typeCondition = "TariffValueMoney",
      possibleTypes = listOf(
        "TariffValueMoney",
      )
    ).selections(
      selections = ValueSelections.__root
    ).build()
  )

  /**
   * Same shape as __regularRate, but the offPeakRate field that uses it is nullable, so this whole
   * selection is absent when the server sends null.
   */
  private val __offPeakRate: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
      ).build(),
    CompiledFragment.Builder(
      typeCondition = "TariffValueMoney",
      possibleTypes = listOf(
        "TariffValueMoney",
      )
    ).selections(
      selections = ValueSelections.__root
    ).build()
  )

  /**
   * Fixed tariff: regularRate must be present, while offPeakRate and footerText may be null.
   */
  private val __fixedRate: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "isSelected",
      type = GraphQLBoolean.type.notNull()
      ).build(),
    CompiledField.Builder(
      name = "displayName",
      type = GraphQLString.type.notNull()
      ).build(),
    CompiledField.Builder(
      name = "footerText",
      type = GraphQLString.type
      ).build(),
    CompiledField.Builder(
      name = "regularRate",
      type = TariffValueMoney.type.notNull()
      ).selections(__regularRate).build(),
    CompiledField.Builder(
      name = "offPeakRate",
      type = TariffValueMoney.type
      ).selections(__offPeakRate).build()
  )

  /**
   * One entry per market area option; marketArea is read as a plain string here, and isSelected
   * marks which option is chosen.
   */
  private val __values: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "marketArea",
      type = GraphQLString.type.notNull()
      ).build(),
    CompiledField.Builder(
      name = "isSelected",
      type = GraphQLBoolean.type.notNull()
      ).build()
  )

  /**
   * values is a non-null list of non-null entries, so an empty list is accepted but a null entry
   * is not.
   */
  private val __marketArea: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "isHidden",
      type = GraphQLBoolean.type.notNull()
      ).build(),
    CompiledField.Builder(
      name = "displayName",
      type = GraphQLString.type.notNull()
      ).build(),
    CompiledField.Builder(
      name = "displayValue",
      type = GraphQLString.type.notNull()
      ).build(),
    CompiledField.Builder(
      name = "values",
      type = AvailableMarketArea.type.notNull().list().notNull()
      ).selections(__values).build()
  )

  /**
   * Money fragment with the same shape as the rate selections above, used for the dynamic tariff's
   * extra costs.
   */
  private val __additionalCosts: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
      ).build(),
    CompiledFragment.Builder(
      typeCondition = "TariffValueMoney",
      possibleTypes = listOf(
        "TariffValueMoney",
      )
    ).selections(
      selections = ValueSelections.__root
    ).build()
  )

  /**
   * The 1 suffix keeps this apart from the market-area __values list. Here value is a required
   * Decimal, while displayValue may be null.
   */
  private val __values1: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "value",
      type = Decimal.type.notNull()
      ).build(),
    CompiledField.Builder(
      name = "displayValue",
      type = GraphQLString.type
      ).build(),
    CompiledField.Builder(
      name = "isSelected",
      type = GraphQLBoolean.type.notNull()
      ).build()
  )

  /**
   * value holds the current percentage as a Decimal, and values lists the selectable options, each
   * read through __values1.
   */
  private val __vatPercentage: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "isHidden",
      type = GraphQLBoolean.type.notNull()
      ).build(),
    CompiledField.Builder(
      name = "displayName",
      type = GraphQLString.type.notNull()
      ).build(),
    CompiledField.Builder(
      name = "displayValue",
      type = GraphQLString.type.notNull()
      ).build(),
    CompiledField.Builder(
      name = "value",
      type = Decimal.type.notNull()
      ).build(),
    CompiledField.Builder(
      name = "values",
      type = AvailableVatPercentage.type.notNull().list().notNull()
      ).selections(__values1).build()
  )

  /**
   * Selects the same five fields as ValueSelections.__root, but directly on the field rather than
   * through a __typename-guarded fragment, so no runtime type check decides whether they are read.
   */
  private val __currentHourlyRate: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "isHidden",
      type = GraphQLBoolean.type.notNull()
      ).build(),
    CompiledField.Builder(
      name = "displayName",
      type = GraphQLString.type.notNull()
      ).build(),
    CompiledField.Builder(
      name = "value",
      type = Decimal.type
      ).build(),
    CompiledField.Builder(
      name = "displayValue",
      type = GraphQLString.type
      ).build(),
    CompiledField.Builder(
      name = "currencyCode",
      type = CurrencyCode.type.notNull()
      ).build()
  )

  /**
   * Dynamic tariff: every sub-object and every field except footerText is required, but the
   * dynamicRate field that uses this list is itself nullable.
   */
  private val __dynamicRate: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "isSelected",
      type = GraphQLBoolean.type.notNull()
      ).build(),
    CompiledField.Builder(
      name = "displayName",
      type = GraphQLString.type.notNull()
      ).build(),
    CompiledField.Builder(
      name = "footerText",
      type = GraphQLString.type
      ).build(),
    CompiledField.Builder(
      name = "marketArea",
      type = TariffMarketArea.type.notNull()
      ).selections(__marketArea).build(),
    CompiledField.Builder(
      name = "additionalCosts",
      type = TariffValueMoney.type.notNull()
      ).selections(__additionalCosts).build(),
    CompiledField.Builder(
      name = "vatPercentage",
      type = TariffVatPercentage.type.notNull()
      ).selections(__vatPercentage).build(),
    CompiledField.Builder(
      name = "currentHourlyRate",
      type = TariffValueMoney.type.notNull()
      ).selections(__currentHourlyRate).build()
  )

  /**
   * Entry point referenced from outside this object. fixedRate is always expected, while
   * dynamicRate may be null, which drops the whole dynamic branch.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "displayName",
      type = GraphQLString.type.notNull()
      ).build(),
    CompiledField.Builder(
      name = "isHidden",
      type = GraphQLBoolean.type.notNull()
      ).build(),
    CompiledField.Builder(
      name = "fixedRate",
      type = TariffRateFixed.type.notNull()
      ).selections(__fixedRate).build(),
    CompiledField.Builder(
      name = "dynamicRate",
      type = TariffRateDynamic.type
      ).selections(__dynamicRate).build()
  )
}
