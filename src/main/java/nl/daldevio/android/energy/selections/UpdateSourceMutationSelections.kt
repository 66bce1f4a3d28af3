/*
 * Describes the fields that the updateSource mutation selects. The root field takes the input
 * variable and returns a ConfigureSourcePayload holding a source, from which only identifier is
 * read. That identifier uses the GraphQLID type, where the task mutations use GraphQLString.
 */
package nl.daldevio.android.energy.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import nl.daldevio.android.energy.type.ConfigureSourcePayload
import nl.daldevio.android.energy.type.GraphQLID
import nl.daldevio.android.energy.type.Source

public object UpdateSourceMutationSelections {
  private val __source: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "identifier",
      type = GraphQLID.type.notNull()
    ).build()
  )

  /**
   * The nullability is the reverse of the task mutations: the source field may be null here, while
   * the payload in __root is marked non-null.
   */
  private val __updateSource: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "source",
      type = Source.type
    )
    .selections(__source)
    .build()
  )

  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "updateSource",
      type = ConfigureSourcePayload.type.notNull()
    )
    .arguments(listOf(
      CompiledArgument.Builder(
        name = "input",
        value = CompiledVariable("input")
      )
      .build()
    ))
    .selections(__updateSource)
    .build()
  )
}
