/*
 * Reads one device of a home, chosen by deviceId within homeId, through two fragments: the shared
 * settings fields on Device and the task settings fields on TaskDevice. Both fragments list the
 * same three concrete device types, so such a device gets both field sets together. The lists are
 * built leaf first, as each is read by the one declared after it.
 */
package nl.daldevio.android.energy.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import nl.daldevio.android.energy.fragment.selections.SettingsSelections
import nl.daldevio.android.energy.fragment.selections.TaskSettingsSelections
import nl.daldevio.android.energy.type.Device
import nl.daldevio.android.energy.type.GraphQLString
import nl.daldevio.android.energy.type.Home

object EnergySocketSettingsQuerySelections {
  /**
   * Both fragments share the possible types CloudDevice, IntegrationDevice and InverterDevice, so
   * a device of one of those types receives settings and task settings merged, and any other
   * __typename receives neither.
   */
  private val __device: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Device",
      possibleTypes = listOf("CloudDevice","IntegrationDevice","InverterDevice")
    ).selections(
      selections = SettingsSelections.__root
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "TaskDevice",
      possibleTypes = listOf("CloudDevice","IntegrationDevice","InverterDevice")
    ).selections(
      selections = TaskSettingsSelections.__root
    ).build()
  )

  /**
   * device is nullable and bound to the deviceId variable, so an unmatched identifier gives null
   * instead of an error.
   */
  private val __home: List<CompiledSelection> = listOf(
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
   * home is chosen by homeId, so the query needs the homeId and deviceId variables.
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
