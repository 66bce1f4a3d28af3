/*
 * Describes the field tree that the settings fragment reads for a device: its identifier and name,
 * extra details that apply only when the object is a CloudDevice, and its energy sources with
 * their graphs. __root mixes plain fields with two fragments on CloudDevice. One comes from
 * CloudDeviceTypeSelections and one is defined here through __onCloudDevice, and both are chosen
 * at run time by comparing __typename with possibleTypes. Nested objects point at the private
 * lists declared above them, and Apollo uses the whole tree to read and write response data such
 * as cached records.
 */
package nl.daldevio.android.energy.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import nl.daldevio.android.energy.type.CloudDevice
import nl.daldevio.android.energy.type.DeviceOnlineState
import nl.daldevio.android.energy.type.DeviceStatusMessage
import nl.daldevio.android.energy.type.EmsBatteryGroupMode
import nl.daldevio.android.energy.type.EmsDetails
import nl.daldevio.android.energy.type.Graph
import nl.daldevio.android.energy.type.GraphQLBoolean
import nl.daldevio.android.energy.type.GraphQLID
import nl.daldevio.android.energy.type.GraphQLInt
import nl.daldevio.android.energy.type.GraphQLString
import nl.daldevio.android.energy.type.Icon
import nl.daldevio.android.energy.type.MeasurementValue
import nl.daldevio.android.energy.type.Source

/**
 * Initializers run in declaration order, so each private list sits above the list that refers to
 * it.
 */
public object SettingsSelections {
  /**
   * Only action may be null; each status message otherwise always carries an error flag, a message
   * and a title.
   */
  private val __statusMessages: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "action",
      type = GraphQLString.type
      ).build(),
    CompiledField.Builder(
      name = "isError",
      type = GraphQLBoolean.type.notNull()
      ).build(),
    CompiledField.Builder(
      name = "message",
      type = GraphQLString.type.notNull()
      ).build(),
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type.notNull()
      ).build()
  )

  /**
   * maxCharge and maxDischarge each read only a preformatted display string, so this selection
   * exposes no raw numeric limit.
   */
  private val __maxCharge: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "displayString",
      type = GraphQLString.type.notNull()
      ).build()
  )

  private val __maxDischarge: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "displayString",
      type = GraphQLString.type.notNull()
      ).build()
  )

  /**
   * All four fields are required whenever emsDetails itself is present.
   */
  private val __emsDetails: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "isSafetyRestricted",
      type = GraphQLBoolean.type.notNull()
      ).build(),
    CompiledField.Builder(
      name = "maxCharge",
      type = MeasurementValue.type.notNull()
      ).selections(__maxCharge).build(),
    CompiledField.Builder(
      name = "maxDischarge",
      type = MeasurementValue.type.notNull()
      ).selections(__maxDischarge).build(),
    CompiledField.Builder(
      name = "batteryGroupMode",
      type = EmsBatteryGroupMode.type.notNull()
      ).build()
  )

  /**
   * The controlling device. Its emsDetails is nullable and brings in the safety flag and battery
   * limits only when the server sends it.
   */
  private val __controlledBy: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type
      ).build(),
    CompiledField.Builder(
      name = "identifier",
      type = GraphQLString.type.notNull()
      ).build(),
    CompiledField.Builder(
      name = "onlineState",
      type = DeviceOnlineState.type
      ).build(),
    CompiledField.Builder(
      name = "emsDetails",
      type = EmsDetails.type
      ).selections(__emsDetails).build()
  )

  /**
   * statusMessages may be null as a whole but cannot contain null entries, and controlledBy may be
   * null as well.
   */
  private val __onCloudDevice: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "wifiSSID",
      type = GraphQLString.type
      ).build(),
    CompiledField.Builder(
      name = "wifiStrength",
      type = GraphQLInt.type
      ).build(),
    CompiledField.Builder(
      name = "onlineState",
      type = DeviceOnlineState.type
      ).build(),
    CompiledField.Builder(
      name = "model",
      type = GraphQLString.type
      ).build(),
    CompiledField.Builder(
      name = "version",
      type = GraphQLString.type
      ).build(),
    CompiledField.Builder(
      name = "statusMessages",
      type = DeviceStatusMessage.type.notNull().list()
      ).selections(__statusMessages).build(),
    CompiledField.Builder(
      name = "controlledBy",
      type = CloudDevice.type
      ).selections(__controlledBy).build()
  )

  /**
   * Subgraphs are read by identifier only and go one level deep; their own subgraphs are not
   * selected.
   */
  private val __subgraphs: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "identifier",
      type = GraphQLID.type.notNull()
      ).build()
  )

  private val __graph: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "identifier",
      type = GraphQLID.type.notNull()
      ).build(),
    CompiledField.Builder(
      name = "subgraphs",
      type = Graph.type.notNull().list().notNull()
      ).selections(__subgraphs).build()
  )

  /**
   * graph is nullable, so a source without one yields neither a graph identifier nor subgraphs.
   */
  private val __sources: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type
      ).build(),
    CompiledField.Builder(
      name = "identifier",
      type = GraphQLID.type.notNull()
      ).build(),
    CompiledField.Builder(
      name = "icon",
      type = Icon.type.notNull()
      ).build(),
    CompiledField.Builder(
      name = "graph",
      type = Graph.type
      ).selections(__graph).build()
  )

  /**
   * __typename is read so that the two CloudDevice fragments can be matched. For any other type,
   * only identifier, name and sources are read.
   */
  public val __root: List<CompiledSelection> = listOf(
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
    CompiledFragment.Builder(
      typeCondition = "CloudDevice",
      possibleTypes = listOf(
        "CloudDevice",
      )
    ).selections(
      selections = CloudDeviceTypeSelections.__root
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "CloudDevice",
      possibleTypes = listOf(
        "CloudDevice",
      )
    ).selections(
      selections = __onCloudDevice
    ).build(),
    CompiledField.Builder(
      name = "sources",
      type = Source.type.notNull().list().notNull()
      ).selections(__sources).build()
  )
}
