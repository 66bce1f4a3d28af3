/*
 * Describes the response shape of the query that loads a home's hasEnergyPlus flag and currency,
 * plus one device's task-support flags and existing tasks, as a tree of Apollo compiled
 * selections. Each private list holds the child selections of one field and is passed to its
 * parent's builder. The chain runs from __tasks into __onTaskDevice, then __device and __home,
 * ending at the public __root. Object properties initialize top to bottom, so each child list is
 * declared above the parent that references it.
 */
package nl.daldevio.android.energy.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

import nl.daldevio.android.energy.type.CurrencyCode
import nl.daldevio.android.energy.type.Device
import nl.daldevio.android.energy.type.GraphQLBoolean
import nl.daldevio.android.energy.type.GraphQLString
import nl.daldevio.android.energy.type.Home
import nl.daldevio.android.energy.type.ITask
import nl.daldevio.android.energy.type.TaskType

object SelectNewTaskQuerySelections {
  /**
   * Each task in the device's list contributes only its identifier and type, and both are declared
   * non-null.
   */
  private val __tasks: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "identifier",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "type",
      type = TaskType.type.notNull()
    ).build()
  )

  /**
   * These fields are read only when the device matches the TaskDevice fragment in __device: six
   * non-null capability booleans plus the task list. The tasks type built as
   * notNull().list().notNull() is [ITask!]!, so the list and every element in it are non-null.
   */
  private val __onTaskDevice: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "supportsTimerTask",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "supportsSolarTask",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "supportsMeasurementTask",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "supportsHomeConnectTariffTask",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "supportsHomeConnectSolarTask",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "supportsTariffTask",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "tasks",
      type = ITask.type.notNull().list().notNull()
    ).selections(
      selections = __tasks
    ).build()
  )

  /**
   * __typename is selected so the runtime can compare it against possibleTypes and decide whether
   * the TaskDevice fragment applies. For a device whose typename is not CloudDevice,
   * IntegrationDevice or InverterDevice, only __typename and the nullable name are filled.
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
      typeCondition = "TaskDevice",
      possibleTypes = listOf("CloudDevice", "IntegrationDevice", "InverterDevice")
    ).selections(
      selections = __onTaskDevice
    ).build()
  )

  /**
   * device is nullable and keyed by the deviceId variable, so a null device leaves the two
   * non-null home fields, hasEnergyPlus and currency, unaffected.
   */
  private val __home: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "hasEnergyPlus",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "currency",
      type = CurrencyCode.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "device",
      type = Device.type
    ).arguments(
      listOf(
        CompiledArgument.Builder(
          name = "identifier",
          value = CompiledVariable("deviceId")
        ).build()
      )
    ).selections(
      selections = __device
    ).build()
  )

  /**
   * Entry point of the tree: home is nullable and takes its id argument from the operation's
   * homeId variable, which is resolved when the query runs rather than fixed here.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "home",
      type = Home.type
    ).arguments(
      listOf(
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
