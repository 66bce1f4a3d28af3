/*
 * Describes the query shape for listing a home's displays, where the home is looked up by the
 * homeId variable and each display returns model, name, onlineState and identifier with no
 * type-specific fragments. The properties stay declared leaf first because Kotlin initialises
 * object properties in order.
 */
package nl.daldevio.android.energy.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import nl.daldevio.android.energy.type.DeviceOnlineState
import nl.daldevio.android.energy.type.Display
import nl.daldevio.android.energy.type.GraphQLString
import nl.daldevio.android.energy.type.Home

object HomeDisplayListQuerySelections {
 	/**
 	 * Unlike the device list, name here is declared non-null, while model and onlineState may be
 	 * null.
 	 */
 	private val __displays: List<CompiledSelection> = listOf(
  		CompiledField.Builder(
  				name = "model",
  				type = GraphQLString.type
  				).build(),
  		CompiledField.Builder(
  				name = "name",
  				type = GraphQLString.type.notNull()
  				).build(),
  		CompiledField.Builder(
  				name = "onlineState",
  				type = DeviceOnlineState.type
  				).build(),
  		CompiledField.Builder(
  				name = "identifier",
  				type = GraphQLString.type.notNull()
  				).build()
  		)
 	private val __home: List<CompiledSelection> = listOf(
  		CompiledField.Builder(
  				name = "displays",
  				type = Display.type.notNull().list().notNull()
  				).selections(__displays).build()
  		)
 	/**
 	 * home is declared nullable, so a result may lack it entirely; displays, when present, is a
 	 * non-null list of non-null entries.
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
