/*
 * Gives the field tree for the timer-task creation mutation, createTimerTask(input: $input) {
 * timerTask { identifier } }, so only the new task's identifier comes back.
 */
package nl.daldevio.android.energy.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import nl.daldevio.android.energy.type.CreateTimerTaskPayload
import nl.daldevio.android.energy.type.GraphQLString
import nl.daldevio.android.energy.type.TimerTask

public object CreateTimerTaskMutationSelections {
  private val timerTask: List<CompiledSelection> = listOf(
     CompiledField.Builder(
      name = "identifier",
    type = GraphQLString.type.notNull()
      ).build()
  )

  private val createTimerTask: List<CompiledSelection> = listOf(
     CompiledField.Builder(
      name = "timerTask",
    type = TimerTask.type.notNull()
      ).selections(timerTask).build()
  )

  /**
   * The root field is non-null. It is declared after timerTask and createTimerTask because Kotlin
   * runs object initializers from top to bottom, and an earlier reference would see null.
   */
  public val __root: List<CompiledSelection> = listOf(
     CompiledField.Builder(
      name = "createTimerTask",
    type = CreateTimerTaskPayload.type.notNull()
      ).arguments(listOf(
      CompiledArgument.Builder("input",CompiledVariable("input")).build()
      )).selections(createTimerTask).build()
  )
}
