/*
 * Describes the response shape of a mutation whose root field, removeMeasurementTask, takes the
 * input variable and returns the identifier of the removed measurementTask. The lists nest from
 * the inside out: __root holds __removeMeasurementTask, which holds __measurementTask. They stay
 * declared in that order because object properties initialize from top to bottom.
 */
package nl.daldevio.android.energy.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import nl.daldevio.android.energy.type.GraphQLString
import nl.daldevio.android.energy.type.MeasurementTask
import nl.daldevio.android.energy.type.RemoveMeasurementTaskPayload

// Generated selection sets for this mutation
internal object RemoveMeasurementTaskMutationSelections {
  private val __measurementTask: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "identifier",
      type = GraphQLString.type.notNull()
    ).build()
  )

  private val __removeMeasurementTask: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "measurementTask",
      type = MeasurementTask.type.notNull()
    ).selections(__measurementTask).build()
  )

  /**
   * The payload is nullable, while the nested task and its identifier are non-null whenever the
   * payload is present.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "removeMeasurementTask",
      type = RemoveMeasurementTaskPayload.type
    )
    .arguments(listOf(
      CompiledArgument.Builder("input", CompiledVariable("input")).build()
    )).selections(__removeMeasurementTask).build()
  )
}
