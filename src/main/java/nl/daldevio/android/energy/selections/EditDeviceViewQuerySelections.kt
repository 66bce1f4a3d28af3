/*
 * Reads a home's country and, by the deviceId variable, one device of that home whose fields come
 * entirely from the shared settings fragment. The fragment applies only to the three listed
 * concrete device types. The lists are declared leaf first, so each child exists before the list
 * that holds it is built.
 */
package nl.daldevio.android.energy.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import nl.daldevio.android.energy.fragment.selections.SettingsSelections
import nl.daldevio.android.energy.type.Device
import nl.daldevio.android.energy.type.GraphQLString
import nl.daldevio.android.energy.type.Home

object EditDeviceViewQuerySelections {
  /**
   * The settings fields are merged in only when __typename is CloudDevice, IntegrationDevice or
   * InverterDevice; any other type returns just __typename.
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
    ).build()
  )

  /**
   * country is a non-null string selected beside the nullable device, so the home still reports
   * its country when deviceId matches no device.
   */
  private val __home: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "country",
      type = GraphQLString.type.notNull()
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
