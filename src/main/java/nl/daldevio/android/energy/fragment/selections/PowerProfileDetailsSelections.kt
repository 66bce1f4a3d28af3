/*
 * Selects one power profile option: its required profile value, selected flag, display name and
 * icon. It has the same shape as MeasurementTypeDetailsSelections plus a display name, and every
 * field is non-null; with no nested fragment, it selects no __typename.
 */
package nl.daldevio.android.energy.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import nl.daldevio.android.energy.type.GraphQLBoolean
import nl.daldevio.android.energy.type.GraphQLString
import nl.daldevio.android.energy.type.Icon
import nl.daldevio.android.energy.type.PowerProfile

object PowerProfileDetailsSelections {
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder("powerProfile", PowerProfile.type.notNull())
    .build(),
    CompiledField.Builder("isSelected", GraphQLBoolean.type.notNull())
    .build(),
    CompiledField.Builder("displayName", GraphQLString.type.notNull())
    .build(),
    CompiledField.Builder("icon", Icon.type.notNull())
    .build()
  )
}
