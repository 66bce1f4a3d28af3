/*
 * Lists, for the Apollo runtime, the three fields an area-details fragment selects: the area, its
 * display name and its icon. All three are marked non-null in their compiled types.
 */
package nl.daldevio.android.energy.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull

import nl.daldevio.android.energy.type.Area
import nl.daldevio.android.energy.type.GraphQLString
import nl.daldevio.android.energy.type.Icon

internal object AreaDetailsSelections {
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "area",
      type = Area.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "displayName",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "icon",
      type = Icon.type.notNull()
    ).build()
  )
}
