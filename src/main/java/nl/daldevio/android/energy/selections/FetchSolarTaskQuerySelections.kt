/*
 * Describes the fields the solar task query reads: under the home picked by homeId, one device
 * chosen by deviceId and one task matched by the filter variable. __root is the only public list;
 * it nests __home, which nests the device and task selections. Each list is declared above its
 * user because an object's vals initialize in order and a forward reference would read null. The
 * task is read through ITask: the common fields apply to any task, and the solar-specific fields
 * are read only through the SolarTask fragment.
 */
package nl.daldevio.android.energy.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import nl.daldevio.android.energy.type.Device
import nl.daldevio.android.energy.type.GraphQLBoolean
import nl.daldevio.android.energy.type.GraphQLInt
import nl.daldevio.android.energy.type.GraphQLString
import nl.daldevio.android.energy.type.GraphType
import nl.daldevio.android.energy.type.Home
import nl.daldevio.android.energy.type.ITask
import nl.daldevio.android.energy.type.TaskType

public object FetchSolarTaskQuerySelections {
  /**
   * identifier is non-null, while name and graphType may be null.
   */
  private val __device: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "identifier",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "graphType",
      type = GraphType.type
    ).build()
  )

  /**
   * Read only when the task's __typename is SolarTask. All three values are non-null: the action
   * device's identifier, its required watts and its minimum on-time in seconds.
   */
  private val __onSolarTask: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "actionDeviceIdentifier",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "actionDeviceRequiredWatts",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "actionDeviceMinimumOnTimeSeconds",
      type = GraphQLInt.type.notNull()
    ).build()
  )

  /**
   * __typename is selected so the SolarTask fragment can be matched. identifier, isEnabled and
   * type are read for a task of any type, so a non-solar task still returns these four fields.
   */
  private val __task: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "identifier",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "isEnabled",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "type",
      type = TaskType.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "SolarTask",
      possibleTypes = listOf("SolarTask")
    )
    .selections(
      selections = __onSolarTask
    ).build()
  )

  /**
   * device and task are both nullable and take separate variables, deviceId and filter, so either
   * one can come back null without affecting the other.
   */
  private val __home: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "device",
      type = Device.type
    )
    .arguments(
      listOf(
        CompiledArgument.Builder(
          name = "identifier",
          value = CompiledVariable("deviceId")
        ).build()
      )
    )
    .selections(
      selections = __device
    ).build(),
    CompiledField.Builder(
      name = "task",
      type = ITask.type
    )
    .arguments(
      listOf(
        CompiledArgument.Builder(
          name = "filter",
          value = CompiledVariable("filter")
        ).build()
      )
    )
    .selections(
      selections = __task
    ).build()
  )

  /**
   * Entry point: one nullable home field selected by the homeId variable, with the device and task
   * selections beneath it.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "home",
      type = Home.type
    )
    .arguments(
      listOf(
        CompiledArgument.Builder(
          name = "id",
          value = CompiledVariable("homeId")
        ).build()
      )
    )
    .selections(
      selections = __home
    ).build()
  )
}
