/*
 * Describes, as Apollo Kotlin compiled selections, the response shape of a query for one Home
 * Connect solar task and the device it uses, so that the normalized cache can read and write that
 * response. Data nests down from __root: home(id: $homeId) holds device(identifier: $identifier)
 * and task(filter: $filter), and each private list is the child selection set of the field that
 * names it. Kotlin initializes object properties from top to bottom, so every child list is
 * declared above the parent that uses it. Moving a list below its parent would leave that parent
 * referencing null.
 */
package nl.daldevio.android.energy.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import nl.daldevio.android.energy.fragment.selections.StartEndTimeConditionSelections
import nl.daldevio.android.energy.type.DateTimeISO
import nl.daldevio.android.energy.type.Device
import nl.daldevio.android.energy.type.GraphQLBoolean
import nl.daldevio.android.energy.type.GraphQLString
import nl.daldevio.android.energy.type.Home
import nl.daldevio.android.energy.type.HomeConnectProgramDetails
import nl.daldevio.android.energy.type.HomeConnectSolarTaskScheduleWindow
import nl.daldevio.android.energy.type.ITask
import nl.daldevio.android.energy.type.IntegrationDeviceDetails
import nl.daldevio.android.energy.type.TimeCondition

public object FetchHomeConnectSolarTaskQuerySelections {
  /**
   * Child set of selectedProgram. Only displayDuration is nullable, so a program may come back
   * without a duration but never without its display string or name.
   */
  private val selectedProgram: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = "displayString",
        type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
        name = "displayName",
        type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
        name = "displayDuration",
        type = GraphQLString.type
    ).build()
  )

  /**
   * Read only when the device details resolve to HomeConnectDeviceDetails. selectedProgram is
   * itself nullable, so a device with no program yields null here rather than an object.
   */
  private val onHomeConnectDeviceDetails: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = "displayStatus",
        type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
        name = "selectedProgram",
        type = HomeConnectProgramDetails.type
    )
    .selections(selectedProgram)
    .build()
  )

  /**
   * __typename is selected beside the inline fragment so the concrete type of details can be
   * matched against possibleTypes. Without it, a reader could not tell whether the
   * HomeConnectDeviceDetails fields apply.
   */
  private val details: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
        typeCondition = "HomeConnectDeviceDetails",
        possibleTypes = listOf("HomeConnectDeviceDetails")
    )
    .selections(onHomeConnectDeviceDetails)
    .build()
  )

  /**
   * Applies only when the device is an IntegrationDevice. Any other device type contributes just
   * __typename and name from the list below.
   */
  private val onIntegrationDevice: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = "details",
        type = IntegrationDeviceDetails.type
    )
    .selections(details)
    .build()
  )

  private val device: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
        name = "name",
        type = GraphQLString.type
    ).build(),
    CompiledFragment.Builder(
        typeCondition = "IntegrationDevice",
        possibleTypes = listOf("IntegrationDevice")
    )
    .selections(onIntegrationDevice)
    .build()
  )

  /**
   * Has the same content as endTimeCondition. Both reuse the shared
   * StartEndTimeConditionSelections fragment, so changing that fragment changes the fields for the
   * start and end conditions together.
   */
  private val startTimeCondition: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
        typeCondition = "TimeCondition",
        possibleTypes = listOf("TimeCondition")
    )
    .selections(StartEndTimeConditionSelections.__root)
    .build()
  )

  private val endTimeCondition: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
        typeCondition = "TimeCondition",
        possibleTypes = listOf("TimeCondition")
    )
    .selections(StartEndTimeConditionSelections.__root)
    .build()
  )

  /**
   * Both bounds of the window are nullable DateTimeISO values, so either one may be missing
   * independently of the other.
   */
  private val scheduleWindow: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = "finishesAtMax",
        type = DateTimeISO.type
    ).build(),
    CompiledField.Builder(
        name = "finishesAtMin",
        type = DateTimeISO.type
    ).build()
  )

  /**
   * Fields of the solar task itself. identifier, isEnabled, actionDeviceIdentifier and subtitle
   * are non-null, while the two time conditions and scheduleWindow may each be null.
   */
  private val onHomeConnectSolarTask: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = "identifier",
        type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
        name = "isEnabled",
        type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
        name = "actionDeviceIdentifier",
        type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
        name = "startTimeCondition",
        type = TimeCondition.type
    )
    .selections(startTimeCondition)
    .build(),
    CompiledField.Builder(
        name = "endTimeCondition",
        type = TimeCondition.type
    )
    .selections(endTimeCondition)
    .build(),
    CompiledField.Builder(
        name = "scheduleWindow",
        type = HomeConnectSolarTaskScheduleWindow.type
    )
    .selections(scheduleWindow)
    .build(),
    CompiledField.Builder(
        name = "subtitle",
        type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * If the filtered task is not a HomeConnectSolarTask, only its __typename is selected.
   */
  private val task: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
        typeCondition = "HomeConnectSolarTask",
        possibleTypes = listOf("HomeConnectSolarTask")
    )
    .selections(onHomeConnectSolarTask)
    .build()
  )

  /**
   * The arguments are CompiledVariable references, resolved by name from the operation's
   * variables. Apollo's normalized cache folds field arguments into the cache key, so device
   * entries with different identifiers are stored as separate records.
   */
  private val home: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = "device",
        type = Device.type
    )
    .arguments(
      listOf(
        CompiledArgument.Builder(
            name = "identifier",
            value = CompiledVariable("identifier")
        ).build()
      )
    )
    .selections(device)
    .build(),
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
    .selections(task)
    .build()
  )

  /**
   * Entry point of the tree. home is looked up by the homeId variable and is nullable, so
   * everything below it may be absent.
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
    .selections(home)
    .build()
  )
}
