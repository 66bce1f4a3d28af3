/*
 * Describes the response shape of a graph settings query. For one home (homeId) it reads the
 * country and one graph (graphId), including the shared Graph fragment, enabled flag, icon, source
 * capabilities, used devices and subgraphs. Parents reference child lists declared above them,
 * because object properties initialize in declaration order and a forward reference would capture
 * null. Devices are polymorphic: common fields are selected for every device, while inline
 * fragments add fields only when __typename is CloudDevice or InverterDevice.
 */
package nl.daldevio.android.energy.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import nl.daldevio.android.energy.fragment.selections.CloudDeviceSelections
import nl.daldevio.android.energy.fragment.selections.GraphSelections
import nl.daldevio.android.energy.type.Device
import nl.daldevio.android.energy.type.DeviceOnlineState
import nl.daldevio.android.energy.type.Graph
import nl.daldevio.android.energy.type.GraphQLBoolean
import nl.daldevio.android.energy.type.GraphQLID
import nl.daldevio.android.energy.type.GraphQLString
import nl.daldevio.android.energy.type.Home
import nl.daldevio.android.energy.type.Icon
import nl.daldevio.android.energy.type.SolarInverterPlatform
import nl.daldevio.android.energy.type.Source
import nl.daldevio.android.energy.type.UsedSourceDevice

public object GraphSettingsQuerySelections {
  private val __source: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "identifier",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "supportsThreePhases",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "supportsDataExport",
      type = GraphQLBoolean.type.notNull()
    ).build()
  )

  /**
   * Nested inside the CloudDevice condition, this list adds its own __typename and the shared
   * CloudDevice fragment, so the cloud device's fields come from CloudDeviceSelections rather than
   * being listed here.
   */
  private val __onCloudDevice: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "CloudDevice",
      possibleTypes = listOf("CloudDevice")
    ).selections(
      selections = CloudDeviceSelections.__root
    ).build()
  )

  /**
   * name is nullable here just as in __device, so the repeated selection merges into one field of
   * the same type. platform and subtitle are read only for inverters.
   */
  private val __onInverterDevice: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "platform",
      type = SolarInverterPlatform.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "subtitle",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * identifier, name and onlineState are read for every device type. name and onlineState are
   * nullable, so a device may lack either one, while identifier is always present.
   */
  private val __device: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "identifier",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "onlineState",
      type = DeviceOnlineState.type
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "CloudDevice",
      possibleTypes = listOf("CloudDevice")
    ).selections(
      selections = __onCloudDevice
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "InverterDevice",
      possibleTypes = listOf("InverterDevice")
    ).selections(
      selections = __onInverterDevice
    ).build()
  )

  /**
   * In this query usedDevices sits directly on the graph, not under its source, and each entry
   * selects only its device.
   */
  private val __usedDevices: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "device",
      type = Device.type.notNull()
    ).selections(
      selections = __device
    ).build()
  )

  /**
   * Subgraphs get only the shared Graph fragment. The extra fields that __graph adds on top of
   * that fragment are not read for them.
   */
  private val __subgraphs: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Graph",
      possibleTypes = listOf("Graph")
    ).selections(
      selections = GraphSelections.__root
    ).build()
  )

  private val __graph: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Graph",
      possibleTypes = listOf("Graph")
    ).selections(
      selections = GraphSelections.__root
    ).build(),
    CompiledField.Builder(
      name = "isEnabled",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "icon",
      type = Icon.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "source",
      type = Source.type.notNull()
    ).selections(
      selections = __source
    ).build(),
    CompiledField.Builder(
      name = "usedDevices",
      type = UsedSourceDevice.type.notNull().list().notNull()
    ).selections(
      selections = __usedDevices
    ).build(),
    CompiledField.Builder(
      name = "subgraphs",
      type = Graph.type.notNull().list().notNull()
    ).selections(
      selections = __subgraphs
    ).build()
  )

  /**
   * The graph argument identifier is fed from the variable graphId. Because graph is nullable, a
   * home can come back with a null graph while country, which is non-null, is still returned.
   */
  private val __home: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "country",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "graph",
      type = Graph.type
    ).arguments(listOf(
      CompiledArgument.Builder("identifier", CompiledVariable("graphId")).build()
    )).selections(
      selections = __graph
    ).build()
  )

  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "home",
      type = Home.type
    ).arguments(listOf(
      CompiledArgument.Builder("id", CompiledVariable("homeId")).build()
    )).selections(
      selections = __home
    ).build()
  )
}
