/*
 * Describes the response shape of a query that picks one graph of one home and reads its header
 * through the shared GraphHeader fragment. Variables feed each level on the way down: homeId
 * selects the home, graphIdentifier selects the graph, and flags and period are passed to the
 * header.
 */
package nl.daldevio.android.energy.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import nl.daldevio.android.energy.fragment.selections.GraphHeaderSelections
import nl.daldevio.android.energy.type.Graph
import nl.daldevio.android.energy.type.GraphHeader
import nl.daldevio.android.energy.type.GraphQLString
import nl.daldevio.android.energy.type.Home

public object GraphHeaderQuerySelections {
  private val __header: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "GraphHeader",
      possibleTypes = listOf("GraphHeader")
    ).selections(
      selections = GraphHeaderSelections.__root
    ).build()
  )

  /**
   * The header is nullable, and its flags and period arguments are bound to operation variables of
   * the same names. __header pairs __typename with the fragment so that the GraphHeader condition
   * can be matched.
   */
  private val __graph: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "header",
      type = GraphHeader.type
    ).arguments(listOf(
      CompiledArgument.Builder("flags", CompiledVariable("flags")).build(),
      CompiledArgument.Builder("period", CompiledVariable("period")).build()
    )).selections(
      selections = __header
    ).build()
  )

  /**
   * The schema argument is named identifier but is fed from the variable graphIdentifier. Because
   * graph is nullable, a null graph leaves no header to read.
   */
  private val __home: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "graph",
      type = Graph.type
    ).arguments(listOf(
      CompiledArgument.Builder("identifier", CompiledVariable("graphIdentifier")).build()
    )).selections(
      selections = __graph
    ).build()
  )

  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "home",
      type = Home.type
    ).arguments(listOf(
      CompiledArgument.Builder("id", CompiledVariable("homeId")).build()
    )).selections(
      selections = __home
    ).build()
  )
}
