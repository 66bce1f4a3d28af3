/*
 * Selects the three fields of a display target: a required decimal value, a required unit and an
 * optional currency code. DisplayComponentSourceSelections applies it to both the default live and
 * the default today targets.
 */
package nl.daldevio.android.energy.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull

import nl.daldevio.android.energy.type.CurrencyCode
import nl.daldevio.android.energy.type.Decimal
import nl.daldevio.android.energy.type.DisplayValueUnit

internal object DisplayTargetSelections {
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "value",
      type = Decimal.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "unit",
      type = DisplayValueUnit.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "currencyCode",
      type = CurrencyCode.type
    ).build()
  )
}
