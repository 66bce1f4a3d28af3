/*
 * Describes the fields that the updateSolarTask mutation selects. The root field passes the
 * operation's input variable and returns a payload, of which only the solarTask identifier is
 * read. The inner lists are declared before __root so that they are initialized by the time it
 * reads them.
 */
package nl.daldevio.android.energy.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import nl.daldevio.android.energy.type.GraphQLString
import nl.daldevio.android.energy.type.SolarTask
import nl.daldevio.android.energy.type.UpdateSolarTaskPayload

public object UpdateSolarTaskMutationSelections {
  private val __solarTask: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "identifier",
      type = GraphQLString.type.notNull()
    ).build()
  )

  private val __updateSolarTask: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "solarTask",
      type = SolarTask.type.notNull()
    )
    .selections(__solarTask)
    .build()
  )

  /**
   * The payload type has no notNull, but solarTask within it does. The input argument is bound to
   * the operation variable of the same name.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "updateSolarTask",
      type = UpdateSolarTaskPayload.type
    )
    .arguments(listOf(
      CompiledArgument.Builder(
        name = "input",
        value = CompiledVariable("input")
      )
      .build()
    ))
    .selections(__updateSolarTask)
    .build()
  )
}
