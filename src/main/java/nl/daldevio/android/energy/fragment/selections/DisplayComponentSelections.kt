/*
 * Builds the selection tree for a display component: its index, the list of selectable sources, an
 * optional selected source, two optional decimal targets and its view. Both source branches take
 * their fields from DisplayComponentSourceSelections through an inline fragment on Source, so any
 * change there affects both. The private lists are referenced by __root and must be declared above
 * it, because Kotlin initializes object properties in declaration order.
 */
package nl.daldevio.android.energy.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

import nl.daldevio.android.energy.type.Decimal
import nl.daldevio.android.energy.type.DisplayComponentView
import nl.daldevio.android.energy.type.GraphQLInt
import nl.daldevio.android.energy.type.GraphQLString
import nl.daldevio.android.energy.type.SelectableSource
import nl.daldevio.android.energy.type.Source

internal object DisplayComponentSelections {
  /**
   * Sub-selection for the source nested in each selectable entry. __typename lets the reader
   * decide whether the Source fragment applies.
   */
  private val __source: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Source",
      possibleTypes = listOf("Source")
    ).selections(DisplayComponentSourceSelections.__root).build()
  )

  /**
   * Each element of sources is a SelectableSource that wraps a required source object.
   */
  private val __sources: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "source",
      type = Source.type.notNull()
    ).selections(__source).build()
  )

  /**
   * Holds the same fields as __source and is used by the aliased selectedSource field.
   */
  private val __source1: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Source",
      possibleTypes = listOf("Source")
    ).selections(DisplayComponentSourceSelections.__root).build()
  )

  /**
   * Aliases rename fields in the response: the schema field source arrives under selectedSource
   * and view arrives under mode, so parsers must read those keys. The sources field is a non-null
   * list of non-null entries.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "index",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "sources",
      type = SelectableSource.type.notNull().list().notNull()
    ).selections(__sources).build(),
    CompiledField.Builder(
      name = "source",
      type = Source.type
    ).alias("selectedSource").selections(__source1).build(),
    CompiledField.Builder(
      name = "targetValueLive",
      type = Decimal.type
    ).build(),
    CompiledField.Builder(
      name = "targetValueToday",
      type = Decimal.type
    ).build(),
    CompiledField.Builder(
      name = "view",
      type = DisplayComponentView.type
    ).alias("mode").build()
  )
}
