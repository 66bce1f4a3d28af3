/*
 * Describes the response shape of a mutation whose root field, removeHomeConnectSolarTask, takes
 * one input argument and returns the removed task's actionDeviceIdentifier. __root nests
 * __removeHomeConnectSolarTask, which in turn nests __homeConnectSolarTask. Object properties
 * initialize in declaration order, so both inner lists must stay above __root.
 */
package nl.daldevio.android.energy.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import nl.daldevio.android.energy.type.GraphQLString
import nl.daldevio.android.energy.type.HomeConnectSolarTask
import nl.daldevio.android.energy.type.RemoveHomeConnectSolarTaskPayload

// Generated selection sets for this mutation
internal object RemoveHomeConnectSolarTaskMutationSelections {
  private val __homeConnectSolarTask: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "actionDeviceIdentifier",
      type = GraphQLString.type.notNull()
    ).build()
  )

  private val __removeHomeConnectSolarTask: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "homeConnectSolarTask",
      type = HomeConnectSolarTask.type.notNull()
    ).selections(__homeConnectSolarTask).build()
  )

  /**
   * The payload type has no notNull wrapper, so the whole field may be null in a response, while
   * the task inside it is non-null when the payload is present.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "removeHomeConnectSolarTask",
      type = RemoveHomeConnectSolarTaskPayload.type
    )
    .arguments(listOf(
      CompiledArgument.Builder("input", CompiledVariable("input")).build()
    )).selections(__removeHomeConnectSolarTask).build()
  )
}
