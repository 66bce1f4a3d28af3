package nl.daldevio.android.energy.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledGraphQL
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
   * Only onlineState is read for subgraph devices. The top-level graph's usedDevices does not
   * select the device at all.
   */
  private val __device: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "onlineState",
      type = DeviceOnlineState.type
    ).build()
  )

  private val __usedDevices: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "identifier",
      type = CompiledGraphQL._notNull(GraphQLString.type)
    ).build(),
    CompiledField.Builder(
      name = "measurementType",
      type = MeasurementType.type
    ).build(),
    CompiledField.Builder(
      name = "device",
      type = CompiledGraphQL._notNull(Device.type)
    ).selections(__device).build()
  )

  /**
   * Subgraph sources ask for three capability flags, while the top-level source (__source1) asks
   * only for supportsLiveData. That difference is why the two lists are kept apart.
   */
  private val __source: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "supportsLiveData",
      type = CompiledGraphQL._notNull(GraphQLBoolean.type)
    ).build(),
    CompiledField.Builder(
      name = "supportsDataExport",
      type = CompiledGraphQL._notNull(GraphQLBoolean.type)
    ).build(),
    CompiledField.Builder(
      name = "supportsThreePhases",
      type = CompiledGraphQL._notNull(GraphQLBoolean.type)
    ).build()
  )

  /**
   * Subgraphs select plain fields rather than the Graph fragment, and they select no nested
   * subgraphs, so only one level below the top graph is fetched.
   */
  private val __subgraphs: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "identifier",
      type = CompiledGraphQL._notNull(GraphQLID.type)
    ).build(),
    CompiledField.Builder(
      name = "type",
      type = CompiledGraphQL._notNull(GraphType.type)
    ).build(),
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "isEnabled",
      type = CompiledGraphQL._notNull(GraphQLBoolean.type)
    ).build(),
    CompiledField.Builder(
      name = "usedDevices",
      type = CompiledGraphQL._notNull(CompiledGraphQL._list_2(CompiledGraphQL._notNull(UsedSourceDevice.type)))
    ).selections(__usedDevices).build(),
    CompiledField.Builder(
      name = "source",
      type = CompiledGraphQL._notNull(Source.type)
    ).selections(__source).build()
  )

  private val __source1: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "supportsLiveData",
      type = CompiledGraphQL._notNull(GraphQLBoolean.type)
    ).build()
  )

  private val __usedDevices1: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "identifier",
      type = CompiledGraphQL._notNull(GraphQLString.type)
    ).build(),
    CompiledField.Builder(
      name = "measurementType",
      type = MeasurementType.type
    ).build()
  )

  /**
   * __typename is needed to apply the Graph fragment. GraphSelections.__root is merged with the
   * fields below, so any field named in both must agree in type and arguments, as GraphQL field
   * merging requires.
   */
  private val __graph: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = CompiledGraphQL._notNull(GraphQLString.type)
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Graph",
      possibleTypes = listOf("Graph")
    ).selections(GraphSelections.__root).build(),
    CompiledField.Builder(
      name = "isEnabled",
      type = CompiledGraphQL._notNull(GraphQLBoolean.type)
    ).build(),
    CompiledField.Builder(
      name = "icon",
      type = CompiledGraphQL._notNull(Icon.type)
    ).build(),
    CompiledField.Builder(
      name = "subgraphs",
      type = CompiledGraphQL._notNull(CompiledGraphQL._list_2(CompiledGraphQL._notNull(Graph.type)))
    ).selections(__subgraphs).build(),
    CompiledField.Builder(
      name = "source",
      type = CompiledGraphQL._notNull(Source.type)
    ).selections(__source1).build(),
    CompiledField.Builder(
      name = "usedDevices",
      type = CompiledGraphQL._notNull(CompiledGraphQL._list_2(CompiledGraphQL._notNull(UsedSourceDevice.type)))
    ).selections(__usedDevices1).build()
  )

  /**
   * Every home field here is non-null except graph, which is looked up by the "graphId" variable
   * and may be null.
   */
  private val __home: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = CompiledGraphQL._notNull(GraphQLInt.type)
    ).build(),
    CompiledField.Builder(
      name = "startMonth",
      type = CompiledGraphQL._notNull(GraphQLInt.type)
    ).build(),
    CompiledField.Builder(
      name = "currency",
      type = CompiledGraphQL._notNull(CurrencyCode.type)
    ).build(),
    CompiledField.Builder(
      name = "country",
      type = CompiledGraphQL._notNull(GraphQLString.type)
    ).build(),
    CompiledField.Builder(
      name = "hasEnergyPlus",
      type = CompiledGraphQL._notNull(GraphQLBoolean.type)
    ).build(),
    CompiledField.Builder(
      name = "navigationStartDate",
      type = CompiledGraphQL._notNull(Date.type)
    ).build(),
    CompiledField.Builder(
      name = "graph",
      type = Graph.type
    ).arguments(listOf(
      CompiledArgument.Builder("identifier", CompiledVariable("graphId")).build()
    )).selections(__graph).build()
  )

  /**
   * This is built last because object properties initialize top to bottom, and each list must
   * exist before a later one refers to it.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "home",
      type = Home.type
    ).arguments(listOf(
      CompiledArgument.Builder("id", CompiledVariable("homeId")).build()
    )).selections(__home).build()
  )
}
