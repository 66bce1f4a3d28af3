/*
 * Describes the response shape of a mutation whose root field, removeSolarTask, takes the input
 * variable and returns the identifier of the removed solarTask. The inner lists come before __root
 * because object properties initialize from top to bottom, and each outer list reads the list
 * beneath it.
 */
package nl.daldevio.android.energy.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import nl.daldevio.android.energy.type.GraphQLString
import nl.daldevio.android.energy.type.RemoveSolarTaskPayload
import nl.daldevio.android.energy.type.SolarTask

// Generated selection sets for this mutation
internal object RemoveSolarTaskMutationSelections {
  private val __solarTask: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "identifier",
      type = GraphQLString.type.notNull()
    ).build()
  )

  private val __removeSolarTask: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "solarTask",
      type = SolarTask.type.notNull()
    ).selections(__solarTask).build()
  )

  /**
   * The payload is nullable, but solarTask and identifier inside it are both marked notNull.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "removeSolarTask",
      type = RemoveSolarTaskPayload.type
    )
    .arguments(listOf(
      CompiledArgument.Builder("input", CompiledVariable("input")).build()
    )).selections(__removeSolarTask).build()
  )
}
