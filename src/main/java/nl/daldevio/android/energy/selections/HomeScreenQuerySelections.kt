/*
 * Describes the home-screen query: one home selected by the homeId variable, with its settings,
 * its graphs with one level of subgraphs, and its devices. Graphs and subgraphs both take their
 * fields from the shared HomeScreenGraphSelections fragment, while devices use
 * CloudDeviceTypeSelections for cloud devices and only name for integration devices. __subgraphs
 * feeds __graphs, __graphs and __devices feed __home, and __home feeds __root; Kotlin initialises
 * object properties in declaration order, so this leaf-first order must be kept.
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
import nl.daldevio.android.energy.fragment.selections.HomeScreenGraphSelections
import nl.daldevio.android.energy.type.CurrencyCode
import nl.daldevio.android.energy.type.Date
import nl.daldevio.android.energy.type.Device
import nl.daldevio.android.energy.type.Graph
import nl.daldevio.android.energy.type.GraphQLInt
import nl.daldevio.android.energy.type.GraphQLString
import nl.daldevio.android.energy.type.Home

object HomeScreenQuerySelections {
 	/**
 	 * Subgraphs select no subgraphs field of their own, so the tree stops two graph levels deep;
 	 * going deeper would need another selection list here.
 	 */
 	private val __subgraphs: List<CompiledSelection> = listOf(
  		CompiledField.Builder(
  				name = "__typename",
  				type = GraphQLString.type.notNull()
  				).build(),
  		CompiledFragment.Builder(
  				typeCondition = "Graph",
  				possibleTypes = listOf("Graph")
  				).selections(HomeScreenGraphSelections.__root).build()
  		)
 	private val __graphs: List<CompiledSelection> = listOf(
  		CompiledField.Builder(
  				name = "__typename",
  				type = GraphQLString.type.notNull()
  				).build(),
  		CompiledFragment.Builder(
  				typeCondition = "Graph",
  				possibleTypes = listOf("Graph")
  				).selections(HomeScreenGraphSelections.__root).build(),
  		CompiledField.Builder(
  				name = "subgraphs",
  				type = Graph.type.notNull().list().notNull()
  				).selections(__subgraphs).build()
  		)
 	private val __onIntegrationDevice: List<CompiledSelection> = listOf(
  		CompiledField.Builder(
  				name = "name",
  				type = GraphQLString.type
  				).build()
  		)
 	/**
 	 * A device whose __typename is neither CloudDevice nor IntegrationDevice comes back with
 	 * __typename alone, since neither fragment matches it.
 	 */
 	private val __devices: List<CompiledSelection> = listOf(
  		CompiledField.Builder(
  				name = "__typename",
  				type = GraphQLString.type.notNull()
  				).build(),
  		CompiledFragment.Builder(
  				typeCondition = "CloudDevice",
  				possibleTypes = listOf("CloudDevice")
  				).selections(CloudDeviceTypeSelections.__root).build(),
  		CompiledFragment.Builder(
  				typeCondition = "IntegrationDevice",
  				possibleTypes = listOf("IntegrationDevice")
  				).selections(__onIntegrationDevice).build()
  		)
 	/**
 	 * Every field here is declared non-null, so a returned home must carry each of them; graphs
 	 * and devices may still be empty lists.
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
  				name = "country",
  				type = GraphQLString.type.notNull()
  				).build(),
  		CompiledField.Builder(
  				name = "currency",
  				type = CurrencyCode.type.notNull()
  				).build(),
  		CompiledField.Builder(
  				name = "navigationStartDate",
  				type = Date.type.notNull()
  				).build(),
  		CompiledField.Builder(
  				name = "timezone",
  				type = GraphQLString.type.notNull()
  				).build(),
  		CompiledField.Builder(
  				name = "graphs",
  				type = Graph.type.notNull().list().notNull()
  				).selections(__graphs).build(),
  		CompiledField.Builder(
  				name = "devices",
  				type = Device.type.notNull().list().notNull()
  				).selections(__devices).build()
  		)
 	/**
 	 * Only this list is public, so the nested private lists are reachable only through it.
 	 */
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
