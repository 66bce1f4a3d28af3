/*
 * Describes the selections for a Graph object: a nullable name, a required type and, through a
 * nested fragment on Graph, the identifier from GraphIdentifierSelections.
 * HomeScreenGraphSelections embeds this list in turn, so a change here alters what the home screen
 * graph fragment reads.
 */
package nl.daldevio.android.energy.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import nl.daldevio.android.energy.type.GraphQLString
import nl.daldevio.android.energy.type.GraphType

object GraphSelections {
  /**
   * __typename is selected first so the object's type can be checked against the Graph condition
   * before the nested identifier selections are applied.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull())
    .build(),
    CompiledFragment.Builder(
      typeCondition = "Graph",
      possibleTypes = listOf("Graph")
    ).selections(
      selections = GraphIdentifierSelections.__root
    ).build(),
    CompiledField.Builder("name", GraphQLString.type)
    .build(),
    CompiledField.Builder("type", GraphType.type.notNull())
    .build()
  )
}
