/*
 * Selects the fields of a money value: a visibility flag, a label, an optional display string, an
 * optional Decimal amount and a required currency code. RatesSelections reuses __root inside its
 * TariffValueMoney fragments.
 */
package nl.daldevio.android.energy.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import nl.daldevio.android.energy.type.CurrencyCode
import nl.daldevio.android.energy.type.Decimal
import nl.daldevio.android.energy.type.GraphQLBoolean
import nl.daldevio.android.energy.type.GraphQLString

public object ValueSelections {
  /**
   * value and displayValue may be null, while currencyCode is always expected, even when there is
   * no amount.
   */
  public val __root: List<CompiledSelection> = listOf(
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
      type = GraphQLString.type
      ).build(),
    CompiledField.Builder(
      name = "value",
      type = Decimal.type
      ).build(),
    CompiledField.Builder(
      name = "currencyCode",
      type = CurrencyCode.type.notNull()
      ).build()
  )
}
