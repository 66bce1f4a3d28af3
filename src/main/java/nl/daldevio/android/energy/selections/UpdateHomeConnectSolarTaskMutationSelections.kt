/*
 * Describes the fields that the updateHomeConnectSolarTask mutation asks for, as a tree of Apollo
 * compiled fields. The root field receives the operation's input variable and returns a payload.
 * Inside the payload is the task object, and the only field read from it is
 * actionDeviceIdentifier. Each level holds the list beneath it through selections, so the lists
 * are declared innermost first.
 */
package nl.daldevio.android.energy.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import nl.daldevio.android.energy.type.GraphQLString
import nl.daldevio.android.energy.type.HomeConnectSolarTask
import nl.daldevio.android.energy.type.UpdateHomeConnectSolarTaskPayload

public object UpdateHomeConnectSolarTaskMutationSelections {
  private val __homeConnectSolarTask: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "actionDeviceIdentifier",
      type = GraphQLString.type.notNull()
    ).build()
  )

  private val __updateHomeConnectSolarTask: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "homeConnectSolarTask",
      type = HomeConnectSolarTask.type.notNull()
    )
    .selections(__homeConnectSolarTask)
    .build()
  )

  /**
   * Object properties initialize in declaration order, and __root reads
   * __updateHomeConnectSolarTask while it is built, so __root must stay last. The payload type
   * itself is nullable, while the task inside it is declared non-null.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "updateHomeConnectSolarTask",
      type = UpdateHomeConnectSolarTaskPayload.type
    )
    .arguments(listOf(
      CompiledArgument.Builder(
        name = "input",
        value = CompiledVariable("input")
      )
      .build()
    ))
    .selections(__updateHomeConnectSolarTask)
    .build()
  )
}
