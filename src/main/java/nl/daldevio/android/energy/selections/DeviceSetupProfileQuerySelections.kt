/*
 * Describes, as nested lists of compiled fields and fragments, the selection tree of a query that
 * takes a home by the homeId variable and, inside it, one device by the deviceId variable. For
 * that device it reads the name and its sources, and for each source it reads the identifier,
 * measurement types, power profiles and a graph. Each private list is the child selection of one
 * field in the list declared below it, so the tree is built leaf first and closes in __root, the
 * only public member. Kotlin initializes an object's properties top to bottom, so a parent list
 * moved above its child would capture a child that is not yet set.
 */
package nl.daldevio.android.energy.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import nl.daldevio.android.energy.fragment.selections.MeasurementTypeDetailsSelections
import nl.daldevio.android.energy.fragment.selections.PowerProfileDetailsSelections
import nl.daldevio.android.energy.type.Device
import nl.daldevio.android.energy.type.Graph
import nl.daldevio.android.energy.type.GraphQLID
import nl.daldevio.android.energy.type.GraphQLString
import nl.daldevio.android.energy.type.Home
import nl.daldevio.android.energy.type.MeasurementTypeDetails
import nl.daldevio.android.energy.type.PowerProfileDetails
import nl.daldevio.android.energy.type.Source

object DeviceSetupProfileQuerySelections {
  /**
   * __typename is selected beside the fragment so that the MeasurementTypeDetails fields are
   * applied only when the returned object's type name matches the one listed possible type.
   */
  private val __measurementTypes: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "MeasurementTypeDetails",
      possibleTypes = listOf("MeasurementTypeDetails")
    ).selections(
      selections = MeasurementTypeDetailsSelections.__root
    ).build()
  )

  /**
   * Follows the same pattern as the measurement types: the shared power profile fields apply only
   * when __typename is PowerProfileDetails.
   */
  private val __powerProfiles: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "PowerProfileDetails",
      possibleTypes = listOf("PowerProfileDetails")
    ).selections(
      selections = PowerProfileDetailsSelections.__root
    ).build()
  )

  private val __source: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "identifier",
      type = GraphQLID.type.notNull()
    ).build()
  )

  private val __subgraphs: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "source",
      type = Source.type.notNull()
    ).selections(
      selections = __source
    ).build()
  )

  /**
   * subgraphs is a non-null list of non-null graphs, but it is reached through the nullable graph
   * field of a source, so a source without a graph gives null before this list is read.
   */
  private val __graph: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "subgraphs",
      type = Graph.type.notNull().list().notNull()
    ).selections(
      selections = __subgraphs
    ).build()
  )

  /**
   * measurementTypes and powerProfiles use notNull().list() with no outer notNull, so the list
   * itself may be null while its items may not, and graph is nullable as a whole.
   */
  private val __sources: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "identifier",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "measurementTypes",
      type = MeasurementTypeDetails.type.notNull().list()
    ).selections(
      selections = __measurementTypes
    ).build(),
    CompiledField.Builder(
      name = "powerProfiles",
      type = PowerProfileDetails.type.notNull().list()
    ).selections(
      selections = __powerProfiles
    ).build(),
    CompiledField.Builder(
      name = "graph",
      type = Graph.type
    ).selections(
      selections = __graph
    ).build()
  )

  /**
   * sources is a non-null list of non-null items, so a device without sources shows up as an empty
   * list rather than null, while name may be null.
   */
  private val __device: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "sources",
      type = Source.type.notNull().list().notNull()
    ).selections(
      selections = __sources
    ).build()
  )

  /**
   * The device argument is bound to the deviceId variable, so its value comes from the operation's
   * variables; device is nullable, so an unmatched identifier can resolve to null.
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
   * The home argument takes homeId, so the query needs both homeId and deviceId as variables.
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
