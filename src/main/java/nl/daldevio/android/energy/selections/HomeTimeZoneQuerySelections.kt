/*
 * Describes the smallest home query here: it looks up the home by the homeId variable and selects
 * only its non-null timezone string. __home is declared before __root because Kotlin initialises
 * object properties in order and __root reads it.
 */
package nl.daldevio.android.energy.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import nl.daldevio.android.energy.type.GraphQLString
import nl.daldevio.android.energy.type.Home

object HomeTimeZoneQuerySelections {
 	private val __home: List<CompiledSelection> = listOf(
  		CompiledField.Builder(
  				name = "timezone",
  				type = GraphQLString.type.notNull()
  				).build()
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
