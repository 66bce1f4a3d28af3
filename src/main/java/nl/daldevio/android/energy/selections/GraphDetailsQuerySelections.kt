/*
 * Describes what a graph detail query loads for one home: the home's settings plus
 * graph(identifier: $graphId). The graph merges the shared GraphSelections fields, applied through
 * a Graph fragment, with its own isEnabled, icon, source, usedDevices and a subgraphs list. Each
 * subgraph carries a fuller set of fields, including the online state of its used devices and
 * three source capability flags. Inner lists are declared first and wrapped outward up to __root,
 * the only public member, because object properties initialize in order.
 */
package nl.daldevio.android.energy.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import nl.daldevio.android.energy.fragment.selections.GraphSelections
import nl.daldevio.android.energy.type.CurrencyCode
import nl.daldevio.android.energy.type.Date
import nl.daldevio.android.energy.type.Device
import nl.daldevio.android.energy.type.DeviceOnlineState
import nl.daldevio.android.energy.type.Graph
import nl.daldevio.android.energy.type.GraphQLBoolean
import nl.daldevio.android.energy.type.GraphQLID
import nl.daldevio.android.energy.type.GraphQLInt
import nl.daldevio.android.energy.type.GraphQLString
import nl.daldevio.android.energy.type.GraphType
import nl.daldevio.android.energy.type.Home
import nl.daldevio.android.energy.type.Icon
import nl.daldevio.android.energy.type.MeasurementType
import nl.daldevio.android.energy.type.Source
import nl.daldevio.android.energy.type.UsedSourceDevice

public object GraphDetailsQuerySelections {
  /**
   * Reached only through each subgraph's usedDevices; the top-level graph's usedDevices do not
   * select a device at all.
   */
  private val __device: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "onlineState",
      type = DeviceOnlineState.type
    ).build()
  )

  /**
   * Device entries for each subgraph. Unlike __usedDevices1, they also select the non-null device
   * together with its onlineState.
   */
  private val __usedDevices: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "identifier",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "measurementType",
      type = MeasurementType.type
    ).build(),
    CompiledField.Builder(
      name = "device",
      type = Device.type.notNull()
    ).selections(__device).build()
  )

  /**
   * Source flags for each subgraph; the top-level graph asks only for supportsLiveData, through
   * __source1. All three flags are non-null, so each must be present in the result.
   */
  private val __source: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "supportsLiveData",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "supportsDataExport",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "supportsThreePhases",
      type = GraphQLBoolean.type.notNull()
    ).build()
  )

  /**
   * Each subgraph is itself a Graph, but this selection does not spread GraphSelections. Only the
   * fields listed here are read for a subgraph.
   */
  private val __subgraphs: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "identifier",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "type",
      type = GraphType.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "isEnabled",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "usedDevices",
      type = UsedSourceDevice.type.notNull().list().notNull()
    ).selections(__usedDevices).build(),
    CompiledField.Builder(
      name = "source",
      type = Source.type.notNull()
    ).selections(__source).build()
  )

  /**
   * The suffix 1 keeps these lists apart from the subgraph lists for the same field names, because
   * one object cannot hold two properties called __source or __usedDevices.
   */
  private val __source1: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "supportsLiveData",
      type = GraphQLBoolean.type.notNull()
    ).build()
  )

  private val __usedDevices1: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "identifier",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "measurementType",
      type = MeasurementType.type
    ).build()
  )

  /**
   * The Graph fragment's possibleTypes holds only Graph, the field's own type, so its fields apply
   * to every returned graph; __typename is selected so the match can be made. subgraphs, source
   * and usedDevices are all non-null, so a graph without subgraphs yields an empty list.
   */
  private val __graph: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Graph",
      possibleTypes = listOf("Graph")
    ).selections(GraphSelections.__root).build(),
    CompiledField.Builder(
      name = "isEnabled",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "icon",
      type = Icon.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "subgraphs",
      type = Graph.type.notNull().list().notNull()
    ).selections(__subgraphs).build(),
    CompiledField.Builder(
      name = "source",
      type = Source.type.notNull()
    ).selections(__source1).build(),
    CompiledField.Builder(
      name = "usedDevices",
      type = UsedSourceDevice.type.notNull().list().notNull()
    ).selections(__usedDevices1).build()
  )

  /**
   * graph is the only nullable field of the home, so the home's settings stay readable when graph
   * is null.
   */
  private val __home: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "startMonth",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "currency",
      type = CurrencyCode.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "country",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "hasEnergyPlus",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "navigationStartDate",
      type = Date.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "graph",
      type = Graph.type
    ).arguments(listOf(
      CompiledArgument.Builder("identifier", CompiledVariable("graphId")).build()
    )).selections(__graph).build()
  )

  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "home",
      type = Home.type
    ).arguments(listOf(
      CompiledArgument.Builder("id", CompiledVariable("homeId")).build()
    )).selections(__home).build()
  )
}
