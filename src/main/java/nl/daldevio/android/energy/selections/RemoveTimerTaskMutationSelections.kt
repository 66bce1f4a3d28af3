/*
 * Describes the response shape of a mutation whose root field, removeTimerTask, takes the input
 * variable and returns the identifier of the removed timerTask. The inner lists precede __root
 * because object properties initialize in declaration order, and each outer list reads the list
 * declared above it.
 */
package nl.daldevio.android.energy.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import nl.daldevio.android.energy.type.GraphQLString
import nl.daldevio.android.energy.type.RemoveTimerTaskPayload
import nl.daldevio.android.energy.type.TimerTask

// Generated selection sets for this mutation
internal object RemoveTimerTaskMutationSelections {
  private val __timerTask: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "identifier",
      type = GraphQLString.type.notNull()
    ).build()
  )

  private val __removeTimerTask: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "timerTask",
      type = TimerTask.type.notNull()
    ).selections(__timerTask).build()
  )

  /**
   * The payload type is nullable, while timerTask and identifier inside it are both marked
   * notNull.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "removeTimerTask",
      type = RemoveTimerTaskPayload.type
    )
    .arguments(listOf(
      CompiledArgument.Builder("input", CompiledVariable("input")).build()
    )).selections(__removeTimerTask).build()
  )
}
