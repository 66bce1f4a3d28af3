/*
 * Describes the fields that the updateHomeConnectTariffTask mutation selects. The root field takes
 * the operation's input variable and returns a payload holding tariffTask, from which only
 * actionDeviceIdentifier is read. The lists nest innermost first, because each one is referenced
 * by the list declared after it.
 */
package nl.daldevio.android.energy.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import nl.daldevio.android.energy.type.GraphQLString
import nl.daldevio.android.energy.type.HomeConnectTariffTask
import nl.daldevio.android.energy.type.UpdateHomeConnectTariffTaskPayload

public object UpdateHomeConnectTariffTaskMutationSelections {
  private val __tariffTask: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "actionDeviceIdentifier",
      type = GraphQLString.type.notNull()
    ).build()
  )

  private val __updateHomeConnectTariffTask: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "tariffTask",
      type = HomeConnectTariffTask.type.notNull()
    )
    .selections(__tariffTask)
    .build()
  )

  /**
   * The input argument is a CompiledVariable, so its value comes from the variables the mutation
   * runs with, not from a literal. The payload type carries no notNull, although tariffTask inside
   * it does.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "updateHomeConnectTariffTask",
      type = UpdateHomeConnectTariffTaskPayload.type
    )
    .arguments(listOf(
      CompiledArgument.Builder(
        name = "input",
        value = CompiledVariable("input")
      )
      .build()
    ))
    .selections(__updateHomeConnectTariffTask)
    .build()
  )
}
