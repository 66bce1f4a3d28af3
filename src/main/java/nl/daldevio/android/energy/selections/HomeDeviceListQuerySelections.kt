/*
 * Describes, as Apollo compiled selections, the field tree of a query that loads one home by the
 * homeId variable and lists its devices, with fields common to every device plus extra fields
 * picked by the device's concrete type. The private lists are built from the leaves up: each
 * inline-fragment list feeds __devices, which feeds __home, which feeds the public __root. Kotlin
 * initialises object properties in declaration order, so every list must stay declared before the
 * one that references it, or it would still be null when read.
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
import nl.daldevio.android.energy.type.Device
import nl.daldevio.android.energy.type.DeviceOnlineState
import nl.daldevio.android.energy.type.GraphQLString
import nl.daldevio.android.energy.type.GraphType
import nl.daldevio.android.energy.type.Home
import nl.daldevio.android.energy.type.SolarInverterPlatform

object HomeDeviceListQuerySelections {
 	/**
 	 * Applied only when the device's __typename is CloudDevice; it nests the shared
 	 * CloudDeviceTypeSelections fragment and adds the nullable model field.
 	 */
 	private val __onCloudDevice: List<CompiledSelection> = listOf(
  		CompiledField.Builder(
  				name = "__typename",
  				type = GraphQLString.type.notNull()
  				).build(),
  		CompiledFragment.Builder(
  				typeCondition = "CloudDevice",
  				possibleTypes = listOf("CloudDevice")
  				).selections(CloudDeviceTypeSelections.__root).build(),
  		CompiledField.Builder(
  				name = "model",
  				type = GraphQLString.type
  				).build()
  		)
 	private val __onInverterDevice: List<CompiledSelection> = listOf(
  		CompiledField.Builder(
  				name = "platform",
  				type = SolarInverterPlatform.type.notNull()
  				).build()
  		)
 	private val __onIntegrationDevice: List<CompiledSelection> = listOf(
  		CompiledField.Builder(
  				name = "graphType",
  				type = GraphType.type
  				).build()
  		)
 	/**
 	 * The five common fields come first, and the three inline fragments then add type-specific
 	 * fields: an InverterDevice entry also carries platform, an IntegrationDevice entry carries
 	 * graphType, and a type matching none of the conditions gets only the common five.
 	 */
 	private val __devices: List<CompiledSelection> = listOf(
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
  		CompiledField.Builder(
  				name = "type",
  				type = GraphQLString.type.notNull()
  				).build(),
  		CompiledFragment.Builder(
  				typeCondition = "CloudDevice",
  				possibleTypes = listOf("CloudDevice")
  				).selections(__onCloudDevice).build(),
  		CompiledFragment.Builder(
  				typeCondition = "InverterDevice",
  				possibleTypes = listOf("InverterDevice")
  				).selections(__onInverterDevice).build(),
  		CompiledFragment.Builder(
  				typeCondition = "IntegrationDevice",
  				possibleTypes = listOf("IntegrationDevice")
  				).selections(__onIntegrationDevice).build()
  		)
 	/**
 	 * The devices type reads as [Device!]!, so neither the list nor any entry may be null, though
 	 * the home around it may be.
 	 */
 	private val __home: List<CompiledSelection> = listOf(
  		CompiledField.Builder(
  				name = "devices",
  				type = Device.type.notNull().list().notNull()
  				).selections(__devices).build()
  		)
 	val __root: List<CompiledSelection> = listOf(
  		CompiledField.Builder(
  				name = "home",
  				type = Home.type
  				).arguments(listOf(
    			CompiledArgument.Builder(
    					name = "id",
    					value = CompiledVariable("homeId")
    					).build()
    			)).selections(__home).build()
  		)
}
