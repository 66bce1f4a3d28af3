/*
 * Describes, as Apollo compiled selections, the response of a mutation that calls updateTimerTask
 * with the input variable and reads only the returned timer task's identifier. The lists nest from
 * __root inward and initialize in declaration order, so inner lists stay above outer ones.
 */
package nl.daldevio.android.energy.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import nl.daldevio.android.energy.type.GraphQLString
import nl.daldevio.android.energy.type.TimerTask
import nl.daldevio.android.energy.type.UpdateTimerTaskPayload

public object UpdateTimerTaskMutationSelections {

  private val timerTask: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "identifier",
      type = GraphQLString.type.notNull()
    ).build()
  )

  private val updateTimerTask: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "timerTask",
      type = TimerTask.type.notNull()
    )
    .selections(timerTask)
    .build()
  )

  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "updateTimerTask",
      type = UpdateTimerTaskPayload.type
    )
    .arguments(listOf(
      CompiledArgument.Builder("input", CompiledVariable("input")).build()
    ))
    .selections(updateTimerTask)
    .build()
  )
}
