/*
 * Selects the fields of one graph header value: optional value and unit strings, an optional arrow
 * enum and a required color string. GraphHeaderSelections applies it through its GraphHeaderValue
 * fragment.
 */
package nl.daldevio.android.energy.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull

import nl.daldevio.android.energy.type.GraphHeaderValueArrow
import nl.daldevio.android.energy.type.GraphQLString

internal object GraphHeaderValueSelections {
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "value",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "unit",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "arrow",
      type = GraphHeaderValueArrow.type
    ).build(),
    CompiledField.Builder(
      name = "color",
      type = GraphQLString.type.notNull()
    ).build()
  )
}
