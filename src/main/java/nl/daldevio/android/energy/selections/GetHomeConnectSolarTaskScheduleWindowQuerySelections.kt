/*
 * Describes, as Apollo compiled selections, a query that fetches one device of a home together
 * with the solar-task schedule window for it. Which parts apply depends on __typename: the
 * IntegrationDevice fragment adds device details, and the TaskDevice fragment adds a taskTemplate.
 * That template's HomeConnectSolarTask fragment carries scheduleWindow and the start and end time
 * conditions. Four operation variables feed the arguments: homeId, identifier, input and
 * scheduleWindowInput. The lists are declared leaf-first so each is initialized before a parent
 * refers to it.
 */
package nl.daldevio.android.energy.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import nl.daldevio.android.energy.type.DateTimeISO
import nl.daldevio.android.energy.type.Device
import nl.daldevio.android.energy.type.GraphQLString
import nl.daldevio.android.energy.type.Home
import nl.daldevio.android.energy.type.HomeConnectProgramDetails
import nl.daldevio.android.energy.type.HomeConnectSolarTaskScheduleWindow
import nl.daldevio.android.energy.type.ITask
import nl.daldevio.android.energy.type.IntegrationDeviceDetails
import nl.daldevio.android.energy.type.TaskType
import nl.daldevio.android.energy.type.TimeCondition

object GetHomeConnectSolarTaskScheduleWindowQuerySelections {
  /**
   * displayString and displayName must be present whenever selectedProgram is non-null, while
   * displayDuration may be null.
   */
  private val __selectedProgram: List<CompiledSelection> = listOf(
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
   * Applied only when details has __typename HomeConnectDeviceDetails; details of any other type
   * return just their __typename.
   */
  private val __onHomeConnectDeviceDetails: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "displayStatus",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "selectedProgram",
      type = HomeConnectProgramDetails.type
    ).selections(
      selections = __selectedProgram
    ).build()
  )

  private val __details: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "HomeConnectDeviceDetails",
      possibleTypes = listOf(
        "HomeConnectDeviceDetails"
      )
    ).selections(
      selections = __onHomeConnectDeviceDetails
    ).build()
  )

  /**
   * details is nullable, so an IntegrationDevice without details yields null here.
   */
  private val __onIntegrationDevice: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "details",
      type = IntegrationDeviceDetails.type
    ).selections(
      selections = __details
    ).build()
  )

  /**
   * Both bounds are nullable DateTimeISO values, so either side of the window may be absent.
   */
  private val __scheduleWindow: List<CompiledSelection> = listOf(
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
   * time is a nullable string, so a condition object can exist without a time.
   */
  private val __startTimeCondition: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "time",
      type = GraphQLString.type
    ).build()
  )

  /**
   * Selects the same single nullable time field as __startTimeCondition, held separately for
   * endTimeCondition.
   */
  private val __endTimeCondition: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "time",
      type = GraphQLString.type
    ).build()
  )

  /**
   * scheduleWindow takes its own variable, scheduleWindowInput, which is distinct from the input
   * variable used by taskTemplate. The two inputs are therefore set independently when the query
   * runs.
   */
  private val __onHomeConnectSolarTask: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "actionDeviceIdentifier",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "scheduleWindow",
      type = HomeConnectSolarTaskScheduleWindow.type
    ).arguments(
      arguments = listOf(
        CompiledArgument.Builder(
          name = "input",
          value = CompiledVariable("scheduleWindowInput")
        ).build()
      )
    ).selections(
      selections = __scheduleWindow
    ).build(),
    CompiledField.Builder(
      name = "startTimeCondition",
      type = TimeCondition.type
    ).selections(
      selections = __startTimeCondition
    ).build(),
    CompiledField.Builder(
      name = "endTimeCondition",
      type = TimeCondition.type
    ).selections(
      selections = __endTimeCondition
    ).build()
  )

  /**
   * type is read for every task template. actionDeviceIdentifier and the schedule fields arrive
   * only when __typename is HomeConnectSolarTask.
   */
  private val __taskTemplate: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "type",
      type = TaskType.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "HomeConnectSolarTask",
      possibleTypes = listOf(
        "HomeConnectSolarTask"
      )
    ).selections(
      selections = __onHomeConnectSolarTask
    ).build()
  )

  /**
   * taskTemplate(input: $input) is a nullable ITask, so a device may return no template at all.
   */
  private val __onTaskDevice: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "taskTemplate",
      type = ITask.type
    ).arguments(
      arguments = listOf(
        CompiledArgument.Builder(
          name = "input",
          value = CompiledVariable("input")
        ).build()
      )
    ).selections(
      selections = __taskTemplate
    ).build()
  )

  /**
   * Two fragments can match at once. For __typename IntegrationDevice, the IntegrationDevice
   * fragment and the TaskDevice fragment (whose possibleTypes include it) both apply, so the
   * object carries details and taskTemplate together. For CloudDevice or InverterDevice only
   * taskTemplate is added, and any other type gets only __typename and name.
   */
  private val __device: List<CompiledSelection> = listOf(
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
      possibleTypes = listOf(
        "IntegrationDevice"
      )
    ).selections(
      selections = __onIntegrationDevice
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "TaskDevice",
      possibleTypes = listOf(
        "CloudDevice",
        "IntegrationDevice",
        "InverterDevice"
      )
    ).selections(
      selections = __onTaskDevice
    ).build()
  )

  /**
   * The device argument here is bound to a variable named identifier, unlike the queries in this
   * document that pass deviceId.
   */
  private val __home: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "device",
      type = Device.type
    ).arguments(
      arguments = listOf(
        CompiledArgument.Builder(
          name = "identifier",
          value = CompiledVariable("identifier")
        ).build()
      )
    ).selections(
      selections = __device
    ).build()
  )

  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "home",
      type = Home.type
    ).arguments(
      arguments = listOf(
        CompiledArgument.Builder(
          name = "id",
          value = CompiledVariable("homeId")
        ).build()
      )
    ).selections(
      selections = __home
    ).build()
  )
}
