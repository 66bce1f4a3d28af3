/*
 * Describes the selection tree for updating a home's location. The mutation first selects the home
 * field, passing the homeId variable as its id argument. It then calls updateLocation on that home
 * with the input variable, and reads back a non-null result holding isSuccessful and message. The
 * two arguments sit at different levels, and each is bound to its own operation variable.
 */
package nl.daldevio.android.energy.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import nl.daldevio.android.energy.type.GraphQLBoolean
import nl.daldevio.android.energy.type.GraphQLString
import nl.daldevio.android.energy.type.HomeMutation
import nl.daldevio.android.energy.type.HomeMutationResult

public object UpdateHomeLocationMutationSelections {
  private val __updateLocation: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "isSuccessful",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "message",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * updateLocation is nested under home, so its input argument applies to the home chosen by the
   * id argument in __root.
   */
  private val __home: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "updateLocation",
      type = HomeMutationResult.type.notNull()
    )
    .arguments(listOf(
      CompiledArgument.Builder(
        name = "input",
        value = CompiledVariable("input")
      )
      .build()
    ))
    .selections(__updateLocation)
    .build()
  )

  /**
   * The argument name id differs from the variable name homeId, and both strings must stay as they
   * are to match the schema argument and the operation variable.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "home",
      type = HomeMutation.type.notNull()
    )
    .arguments(listOf(
      CompiledArgument.Builder(
        name = "id",
        value = CompiledVariable("homeId")
      )
      .build()
    ))
    .selections(__home)
    .build()
  )
}
