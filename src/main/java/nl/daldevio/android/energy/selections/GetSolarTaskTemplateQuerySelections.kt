/*
 * Builds the selection tree for a query that loads one device of a home: home(id: $homeId), then
 * device(identifier: $deviceId), then __typename, identifier and name. peakUsageWatts is added
 * only when the device is a CloudDevice. Lists are declared leaf-first because object properties
 * initialize in order, and referring to a later one would capture null. __root is the only public
 * member.
 */
package nl.daldevio.android.energy.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.notNull
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import nl.daldevio.android.energy.type.Device
import nl.daldevio.android.energy.type.GraphQLInt
import nl.daldevio.android.energy.type.GraphQLString
import nl.daldevio.android.energy.type.Home

public object GetSolarTaskTemplateQuerySelections {
  /**
   * Reached only through the CloudDevice fragment below, so peakUsageWatts is read only for that
   * concrete type.
   */
  private val __onCloudDevice: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "peakUsageWatts",
      type = GraphQLInt.type
    ).build()
  )

  /**
   * __typename is selected so the fragment's type condition can be matched against the concrete
   * type returned for the device.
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
    CompiledFragment.Builder(
      typeCondition = "CloudDevice",
      possibleTypes = listOf("CloudDevice")
    ).selections(__onCloudDevice).build()
  )

  private val __home: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "device",
      type = Device.type
    ).arguments(listOf(
      CompiledArgument.Builder("identifier", CompiledVariable("deviceId")).build()
    )).selections(__device).build()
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
