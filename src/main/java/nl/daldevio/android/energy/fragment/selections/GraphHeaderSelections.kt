/*
 * Describes the selection for a graph header: a required list of header values, an optional costs
 * string and a required isSingleValue flag. Each value entry is read through an inline fragment on
 * GraphHeaderValue, whose fields come from GraphHeaderValueSelections.
 */
package nl.daldevio.android.energy.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

import nl.daldevio.android.energy.type.GraphHeaderValue
import nl.daldevio.android.energy.type.GraphQLBoolean
import nl.daldevio.android.energy.type.GraphQLString

internal object GraphHeaderSelections {
  /**
   * __typename is requested beside the fragment so the reader can check each value's concrete type
   * against GraphHeaderValue before reading its fields.
   */
  private val __values: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "GraphHeaderValue",
      possibleTypes = listOf("GraphHeaderValue")
    ).selections(GraphHeaderValueSelections.__root).build()
  )

  /**
   * values is a non-null list of non-null entries, so an empty list is allowed but null items are
   * not.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "values",
      type = GraphHeaderValue.type.notNull().list().notNull()
    ).selections(__values).build(),
    CompiledField.Builder(
      name = "costs",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "isSingleValue",
      type = GraphQLBoolean.type.notNull()
    ).build()
  )
}
