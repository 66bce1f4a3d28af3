/*
 * Describes the query that loads a device for area setup: home(id: $homeId), then
 * device(identifier: $deviceId), then the device's name and identifier. It also fetches the
 * device's sources, each with a graph of subgraph sources, and for cloud devices their fragment
 * fields and selectable areas. Lists are declared from the deepest level up, and __typename is
 * selected beside every fragment so Apollo can match its type condition.
 */
package nl.daldevio.android.energy.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import nl.daldevio.android.energy.fragment.selections.AreaDetailsSelections
import nl.daldevio.android.energy.fragment.selections.CloudDeviceTypeSelections
import nl.daldevio.android.energy.type.Device
import nl.daldevio.android.energy.type.Graph
import nl.daldevio.android.energy.type.GraphQLID
import nl.daldevio.android.energy.type.GraphQLString
import nl.daldevio.android.energy.type.Home
import nl.daldevio.android.energy.type.SelectableArea
import nl.daldevio.android.energy.type.Source

public object DeviceSetupAreaQuerySelections {
  /**
   * Deepest level, where each subgraph's source contributes only its ID.
   */
  private val source: List<CompiledSelection> = listOf(
     CompiledField.Builder(
      name = "identifier",
    type = GraphQLID.type.notNull()
      ).build()
  )

  private val subgraphs: List<CompiledSelection> = listOf(
     CompiledField.Builder(
      name = "source",
    type = Source.type.notNull()
      ).selections(source).build()
  )

  private val graph: List<CompiledSelection> = listOf(
     CompiledField.Builder(
      name = "subgraphs",
    type = Graph.type.notNull().list().notNull()
      ).selections(subgraphs).build()
  )

  /**
   * graph is nullable, so a source without one yields null and its subgraphs are not read.
   */
  private val sources: List<CompiledSelection> = listOf(
     CompiledField.Builder(
      name = "identifier",
    type = GraphQLID.type.notNull()
      ).build(),
     CompiledField.Builder(
      name = "graph",
    type = Graph.type
      ).selections(graph).build()
  )

  /**
   * The __typename field and a SelectableArea fragment pull in AreaDetailsSelections.__root for
   * each area.
   */
  private val areas: List<CompiledSelection> = listOf(
     CompiledField.Builder(
      name = "__typename",
    type = GraphQLString.type.notNull()
      ).build(),
     CompiledFragment.Builder(
      typeCondition = "SelectableArea",
    possibleTypes = listOf("SelectableArea")
      ).selections(AreaDetailsSelections.__root).build()
  )

  /**
   * areas is [SelectableArea!], so the list itself may be null but its entries may not.
   */
  private val onCloudDevice: List<CompiledSelection> = listOf(
     CompiledField.Builder(
      name = "areas",
    type = SelectableArea.type.notNull().list()
      ).selections(areas).build()
  )

  /**
   * Two separate fragments share the CloudDevice condition: one reuses
   * CloudDeviceTypeSelections.__root and one adds areas. Both apply only when __typename equals
   * CloudDevice. For other device types, only __typename, name, identifier and sources are
   * present.
   */
  private val device: List<CompiledSelection> = listOf(
     CompiledField.Builder(
      name = "__typename",
    type = GraphQLString.type.notNull()
      ).build(),
     CompiledField.Builder(
      name = "name",
    type = GraphQLString.type
      ).build(),
     CompiledField.Builder(
      name = "identifier",
    type = GraphQLString.type.notNull()
      ).build(),
     CompiledField.Builder(
      name = "sources",
    type = Source.type.notNull().list().notNull()
      ).selections(sources).build(),
     CompiledFragment.Builder(
      typeCondition = "CloudDevice",
    possibleTypes = listOf("CloudDevice")
      ).selections(CloudDeviceTypeSelections.__root).build(),
     CompiledFragment.Builder(
      typeCondition = "CloudDevice",
    possibleTypes = listOf("CloudDevice")
      ).selections(onCloudDevice).build()
  )

  /**
   * device and home are both nullable, so an unknown device or home yields null at that level
   * instead of breaking a required field.
   */
  private val home: List<CompiledSelection> = listOf(
     CompiledField.Builder(
      name = "device",
    type = Device.type
      ).arguments(listOf(
      CompiledArgument.Builder("identifier",CompiledVariable("deviceId")).build()
      )).selections(device).build()
  )

  public val __root: List<CompiledSelection> = listOf(
     CompiledField.Builder(
      name = "home",
    type = Home.type
      ).arguments(listOf(
      CompiledArgument.Builder("id",CompiledVariable("homeId")).build()
      )).selections(home).build()
  )
}
