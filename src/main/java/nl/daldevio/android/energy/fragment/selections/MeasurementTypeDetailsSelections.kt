/*
 * Selects one measurement type option: its required measurement type, selected flag and icon. All
 * three fields are non-null, and the list has no nested fragment, so no __typename is selected.
 */
package nl.daldevio.android.energy.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import nl.daldevio.android.energy.type.GraphQLBoolean
import nl.daldevio.android.energy.type.Icon
import nl.daldevio.android.energy.type.MeasurementType

object MeasurementTypeDetailsSelections {
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder("measurementType", MeasurementType.type.notNull())
    .build(),
    CompiledField.Builder("isSelected", GraphQLBoolean.type.notNull())
    .build(),
    CompiledField.Builder("icon", Icon.type.notNull())
    .build()
  )
}
