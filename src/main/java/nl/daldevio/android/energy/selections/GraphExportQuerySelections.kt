/*
 * Describes the response shape of a query that reads one home, chosen by the homeId variable, as
 * nested lists of compiled field and fragment selections. For each graph it reads the shared Graph
 * fragment and the graph's source, which carries export support and the devices it uses. Each
 * private list is the sub-selection of one field, so the tree runs from __root through __home,
 * __graphs, __source and __usedDevices down to __device. The lists are declared leaf first because
 * object properties initialize in textual order, and a parent built before its child would capture
 * a null list.
 */
package nl.daldevio.android.energy.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import nl.daldevio.android.energy.fragment.selections.CloudDeviceTypeSelections
import nl.daldevio.android.energy.fragment.selections.GraphSelections
import nl.daldevio.android.energy.type.Date
import nl.daldevio.android.energy.type.Device
import nl.daldevio.android.energy.type.Graph
import nl.daldevio.android.energy.type.GraphQLBoolean
import nl.daldevio.android.energy.type.GraphQLString
import nl.daldevio.android.energy.type.Home
import nl.daldevio.android.energy.type.Source
import nl.daldevio.android.energy.type.UsedSourceDevice

public object GraphExportQuerySelections {
  /**
   * Only objects whose __typename is CloudDevice get the fragment's fields. Any other device type
   * yields just __typename, which is selected so that the type condition can be checked against
   * it.
   */
  private val __device: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "CloudDevice",
      possibleTypes = listOf("CloudDevice")
    ).selections(
      selections = CloudDeviceTypeSelections.__root
    ).build()
  )

  private val __usedDevices: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "identifier",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "device",
      type = Device.type.notNull()
    ).selections(
      selections = __device
    ).build()
  )

  /**
   * usedDevices is a non-null list of non-null entries, so a source with no devices comes back as
   * an empty list, not as null.
   */
  private val __source: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "usedDevices",
      type = UsedSourceDevice.type.notNull().list().notNull()
    ).selections(
      selections = __usedDevices
    ).build(),
    CompiledField.Builder(
      name = "supportsDataExport",
      type = GraphQLBoolean.type.notNull()
    ).build()
  )

  /**
   * Each graph merges the shared Graph fragment with its own source field. The fragment's possible
   * types list only Graph, and this field's type is Graph, so the fragment applies to every object
   * here.
   */
  private val __graphs: List<CompiledSelection> = listOf(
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
      name = "source",
      type = Source.type.notNull()
    ).selections(
      selections = __source
    ).build()
  )

  private val __home: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "timezone",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "navigationStartDate",
      type = Date.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "graphs",
      type = Graph.type.notNull().list().notNull()
    ).selections(
      selections = __graphs
    ).build()
  )

  /**
   * Home is left nullable, so the result may hold a null home. The id argument is fed from the
   * homeId variable.
   */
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
