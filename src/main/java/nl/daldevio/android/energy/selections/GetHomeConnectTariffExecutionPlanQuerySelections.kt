/*
 * Describes, as Apollo compiled selections, a query for a home's currency plus one device and its
 * tariff task template. The device's own fields come from HomeConnectTariffDeviceSelections.__root
 * and apply to any of the three listed device types. The template's fields come from
 * HomeConnectTariffTaskSelections.__root, reached through two nested HomeConnectTariffTask
 * fragments. The lists are declared leaf-first so each is initialized before its parent uses it.
 */
package nl.daldevio.android.energy.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import nl.daldevio.android.energy.fragment.selections.HomeConnectTariffDeviceSelections
import nl.daldevio.android.energy.fragment.selections.HomeConnectTariffTaskSelections
import nl.daldevio.android.energy.type.CurrencyCode
import nl.daldevio.android.energy.type.Device
import nl.daldevio.android.energy.type.GraphQLString
import nl.daldevio.android.energy.type.Home
import nl.daldevio.android.energy.type.ITask

object GetHomeConnectTariffExecutionPlanQuerySelections {
  /**
   * Inner level of the nesting. It is reached only inside an object already matched as
   * HomeConnectTariffTask, so its identical type condition matches too and the shared task
   * selections apply there.
   */
  private val __onHomeConnectTariffTask: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "HomeConnectTariffTask",
      possibleTypes = listOf(
        "HomeConnectTariffTask"
      )
    ).selections(
      selections = HomeConnectTariffTaskSelections.__root
    ).build()
  )

  /**
   * Outer level: a template whose __typename is not HomeConnectTariffTask returns only __typename.
   */
  private val __taskTemplate: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "HomeConnectTariffTask",
      possibleTypes = listOf(
        "HomeConnectTariffTask"
      )
    ).selections(
      selections = __onHomeConnectTariffTask
    ).build()
  )

  /**
   * The Device fragment lists CloudDevice, IntegrationDevice and InverterDevice, so a device of
   * any of these types gets the shared device selections. taskTemplate is selected for every
   * device type regardless of the fragment.
   */
  private val __device: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Device",
      possibleTypes = listOf(
        "CloudDevice",
        "IntegrationDevice",
        "InverterDevice"
      )
    ).selections(
      selections = HomeConnectTariffDeviceSelections.__root
    ).build(),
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
   * currency is non-null, so under GraphQL null propagation a null currency from the server nulls
   * the whole home object.
   */
  private val __home: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "currency",
      type = CurrencyCode.type.notNull()
    ).build(),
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
