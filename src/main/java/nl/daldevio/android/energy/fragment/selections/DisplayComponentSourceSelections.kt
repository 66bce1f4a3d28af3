/*
 * Defines which fields of a Source are fetched when a display component shows it: the identifier,
 * an optional graph type and name, the icon, and the list of display views with their default live
 * and today targets. Each default target is read through an inline fragment on DisplayTargetValue
 * that pulls in DisplayTargetSelections, so the value, unit and currency fields are defined in one
 * place. The private lists must stay above __root because object properties initialize in order.
 */
package nl.daldevio.android.energy.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

import nl.daldevio.android.energy.type.DisplayComponentView
import nl.daldevio.android.energy.type.DisplayTargetValue
import nl.daldevio.android.energy.type.DisplayViewForSource
import nl.daldevio.android.energy.type.GraphQLID
import nl.daldevio.android.energy.type.GraphQLString
import nl.daldevio.android.energy.type.GraphType
import nl.daldevio.android.energy.type.Icon

internal object DisplayComponentSourceSelections {
  /**
   * __typename is selected next to the fragment so the reader can match the object's type against
   * DisplayTargetValue before reading the target fields. __defaultTargetToday repeats the same
   * shape.
   */
  private val __defaultTargetLive: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "DisplayTargetValue",
      possibleTypes = listOf("DisplayTargetValue")
    ).selections(DisplayTargetSelections.__root).build()
  )

  private val __defaultTargetToday: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "DisplayTargetValue",
      possibleTypes = listOf("DisplayTargetValue")
    ).selections(DisplayTargetSelections.__root).build()
  )

  /**
   * For each view entry, selects the view (aliased to mode) plus nullable default targets for the
   * live and today readings.
   */
  private val __availableDisplayViews: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "view",
      type = DisplayComponentView.type
    ).alias("mode").build(),
    CompiledField.Builder(
      name = "defaultTargetLive",
      type = DisplayTargetValue.type
    ).selections(__defaultTargetLive).build(),
    CompiledField.Builder(
      name = "defaultTargetToday",
      type = DisplayTargetValue.type
    ).selections(__defaultTargetToday).build()
  )

  /**
   * availableDisplayViews comes back under the key availableDisplayModes. It must be present as a
   * list with no null items, although the list may be empty.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "identifier",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "graphType",
      type = GraphType.type
    ).build(),
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "icon",
      type = Icon.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "availableDisplayViews",
      type = DisplayViewForSource.type.notNull().list().notNull()
    ).alias("availableDisplayModes").selections(__availableDisplayViews).build()
  )
}
