/*
 * Describes the response shape of a mutation whose root field, removeHomeConnectTariffTask, takes
 * the input variable and returns the identifier of the removed tariffTask. The three lists nest
 * from the inside out, and they are declared in that order because object properties initialize
 * from top to bottom.
 */
package nl.daldevio.android.energy.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import nl.daldevio.android.energy.type.GraphQLString
import nl.daldevio.android.energy.type.HomeConnectTariffTask
import nl.daldevio.android.energy.type.RemoveHomeConnectTariffTaskPayload

// Generated selection sets for this mutation
internal object RemoveHomeConnectTariffTaskMutationSelections {
  private val __tariffTask: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "identifier",
      type = GraphQLString.type.notNull()
    ).build()
  )

  private val __removeHomeConnectTariffTask: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "tariffTask",
      type = HomeConnectTariffTask.type.notNull()
    ).selections(__tariffTask).build()
  )

  /**
   * Only this outermost payload is nullable; tariffTask and identifier are both marked notNull, so
   * a non-null payload always holds an identifier string.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "removeHomeConnectTariffTask",
      type = RemoveHomeConnectTariffTaskPayload.type
    )
    .arguments(listOf(
      CompiledArgument.Builder("input", CompiledVariable("input")).build()
    )).selections(__removeHomeConnectTariffTask).build()
  )
}
