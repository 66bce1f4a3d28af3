/*
 * Describes the response shape of a mutation whose root field, removeTariffTask, takes the input
 * variable and returns the identifier of the removed tariffTask. The lists are declared from the
 * innermost outward because object properties initialize from top to bottom, and __root reads the
 * lists above it.
 */
package nl.daldevio.android.energy.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import nl.daldevio.android.energy.type.GraphQLString
import nl.daldevio.android.energy.type.RemoveTariffTaskPayload
import nl.daldevio.android.energy.type.TariffTask

// Generated selection sets for this mutation
internal object RemoveTariffTaskMutationSelections {
  private val __tariffTask: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "identifier",
      type = GraphQLString.type.notNull()
    ).build()
  )

  private val __removeTariffTask: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "tariffTask",
      type = TariffTask.type.notNull()
    ).selections(__tariffTask).build()
  )

  /**
   * The payload is nullable, while tariffTask and its identifier are marked notNull.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "removeTariffTask",
      type = RemoveTariffTaskPayload.type
    )
    .arguments(listOf(
      CompiledArgument.Builder("input", CompiledVariable("input")).build()
    )).selections(__removeTariffTask).build()
  )
}
