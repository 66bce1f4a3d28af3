/*
 * Describes the query shape for a home's graph list, where each graph carries the fields of the
 * shared Graph fragment plus icon, isEnabled and requiresEnergyPlus, all declared non-null. The
 * home is chosen by the homeId variable. __root wraps __home, which wraps __graphs, so the lists
 * must keep that leaf-first declaration order for Kotlin's in-order object initialisation.
 */
package nl.daldevio.android.energy.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import nl.daldevio.android.energy.fragment.selections.GraphSelections
import nl.daldevio.android.energy.type.Graph
import nl.daldevio.android.energy.type.GraphQLBoolean
import nl.daldevio.android.energy.type.GraphQLString
import nl.daldevio.android.energy.type.Home
import nl.daldevio.android.energy.type.Icon

object HomeGraphsQuerySelections {
 	/**
 	 * __typename is selected so the runtime can test the Graph type condition; the shared
 	 * GraphSelections fields are applied only when it equals Graph.
 	 */
 	private val __graphs: List<CompiledSelection> = listOf(
  		CompiledField.Builder(
  				name = "__typename",
  				type = GraphQLString.type.notNull()
  				).build(),
  		CompiledFragment.Builder(
  				typeCondition = "Graph",
  				possibleTypes = listOf("Graph")
  				).selections(GraphSelections.__root).build(),
  		CompiledField.Builder(
  				name = "icon",
  				type = Icon.type.notNull()
  				).build(),
  		CompiledField.Builder(
  				name = "isEnabled",
  				type = GraphQLBoolean.type.notNull()
  				).build(),
  		CompiledField.Builder(
  				name = "requiresEnergyPlus",
  				type = GraphQLBoolean.type.notNull()
  				).build()
  		)
 	private val __home: List<CompiledSelection> = listOf(
  		CompiledField.Builder(
  				name = "graphs",
  				type = Graph.type.notNull().list().notNull()
  				).selections(__graphs).build()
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
