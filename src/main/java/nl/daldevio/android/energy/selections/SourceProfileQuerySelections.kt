/*
 * Describes the response tree of the query that loads one energy source of a home, with its
 * device, area choice, measurement types, power profiles and graph composition. Data flows from
 * __root (home by homeId) through __home (source by sourceId) into __source. __source fans out to
 * __device, __measurementTypes, __powerProfiles and __graph, and __graph in turn nests __subgraphs
 * and __source1. Several branches reuse named fragment selections instead of listing fields
 * inline. Child lists sit above their parents because object properties initialize top to bottom.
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
import nl.daldevio.android.energy.fragment.selections.MeasurementTypeDetailsSelections
import nl.daldevio.android.energy.fragment.selections.PowerProfileDetailsSelections
import nl.daldevio.android.energy.type.Area
import nl.daldevio.android.energy.type.Device
import nl.daldevio.android.energy.type.Graph
import nl.daldevio.android.energy.type.GraphQLID
import nl.daldevio.android.energy.type.GraphQLString
import nl.daldevio.android.energy.type.GraphType
import nl.daldevio.android.energy.type.Home
import nl.daldevio.android.energy.type.Icon
import nl.daldevio.android.energy.type.MeasurementType
import nl.daldevio.android.energy.type.MeasurementTypeDetails
import nl.daldevio.android.energy.type.PowerProfile
import nl.daldevio.android.energy.type.PowerProfileDetails
import nl.daldevio.android.energy.type.SelectableArea
import nl.daldevio.android.energy.type.Source

object SourceProfileQuerySelections {
  /**
   * The selected area contributes only its non-null area value.
   */
  private val __selectedArea: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "area",
      type = Area.type.notNull()
    ).build()
  )

  /**
   * Each selectable area carries __typename so the runtime can match it to the AreaDetails
   * fragment. That fragment's fields come from AreaDetailsSelections.__root rather than being
   * repeated here.
   */
  private val __areas: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "SelectableArea",
      possibleTypes = listOf("SelectableArea")
    ).selections(
      selections = AreaDetailsSelections.__root
    ).build()
  )

  /**
   * Area choice for cloud devices: selectedArea is nullable, and areas is a nullable list whose
   * entries are non-null.
   */
  private val __onCloudDevice: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "selectedArea",
      type = SelectableArea.type
    ).selections(
      selections = __selectedArea
    ).build(),
    CompiledField.Builder(
      name = "areas",
      type = SelectableArea.type.notNull().list()
    ).selections(
      selections = __areas
    ).build()
  )

  /**
   * Two fragments share the CloudDevice condition. The first pulls the named CloudDeviceType
   * fields, and the second adds the inline area fields from __onCloudDevice. Both apply only when
   * __typename is CloudDevice; any other device yields just __typename and identifier.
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
    CompiledFragment.Builder(
      typeCondition = "CloudDevice",
      possibleTypes = listOf("CloudDevice")
    ).selections(
      selections = CloudDeviceTypeSelections.__root
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "CloudDevice",
      possibleTypes = listOf("CloudDevice")
    ).selections(
      selections = __onCloudDevice
    ).build()
  )

  /**
   * Uses the same pattern as __areas: __typename plus a named fragment whose only possible type is
   * the element type itself. Because of that, the fragment applies to every element of
   * measurementTypes.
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
   * Has the same shape as __measurementTypes but delegates the fields to
   * PowerProfileDetailsSelections.__root.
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

  /**
   * A subgraph's source contributes only its identifier, which is why it gets its own list instead
   * of reusing the much larger __source.
   */
  private val __source1: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "identifier",
      type = GraphQLID.type.notNull()
    ).build()
  )

  /**
   * Each subgraph pairs a non-null graph type with a non-null source.
   */
  private val __subgraphs: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "type",
      type = GraphType.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "source",
      type = Source.type.notNull()
    ).selections(
      selections = __source1
    ).build()
  )

  /**
   * subgraphs is [Graph!]!, so whenever graph is present it supplies a list with no null entries.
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
   * measurementType is non-null and powerProfile nullable, and both are read without
   * subselections. Their plural counterparts are lists resolved through fragments. device and
   * graph are nullable, so their whole subtrees may be absent while the flat fields above them
   * still resolve.
   */
  private val __source: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "type",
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
      name = "device",
      type = Device.type
    ).selections(
      selections = __device
    ).build(),
    CompiledField.Builder(
      name = "measurementType",
      type = MeasurementType.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "measurementTypes",
      type = MeasurementTypeDetails.type.notNull().list()
    ).selections(
      selections = __measurementTypes
    ).build(),
    CompiledField.Builder(
      name = "powerProfile",
      type = PowerProfile.type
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
   * source is nullable and chosen by the sourceId variable; a null source leaves the home object
   * with nothing else selected.
   */
  private val __home: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "source",
      type = Source.type
    ).arguments(
      listOf(
        CompiledArgument.Builder(
          name = "identifier",
          value = CompiledVariable("sourceId")
        ).build()
      )
    ).selections(
      selections = __source
    ).build()
  )

  /**
   * home is nullable and takes its id argument from the homeId variable.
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
