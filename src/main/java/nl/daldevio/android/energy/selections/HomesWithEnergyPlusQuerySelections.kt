/*
 * Describes a query for the homes list that returns each home's id and hasEnergyPlus flag, both
 * non-null, inside a non-null list of non-null homes. No arguments are passed, and __homes is
 * declared first so that __root finds it already initialised.
 */
package nl.daldevio.android.energy.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import nl.daldevio.android.energy.type.GraphQLBoolean
import nl.daldevio.android.energy.type.GraphQLInt
import nl.daldevio.android.energy.type.Home

object HomesWithEnergyPlusQuerySelections {
 	private val __homes: List<CompiledSelection> = listOf(
  		CompiledField.Builder(
  				name = "id",
  				type = GraphQLInt.type.notNull()
  				).build(),
  		CompiledField.Builder(
  				name = "hasEnergyPlus",
  				type = GraphQLBoolean.type.notNull()
  				).build()
  		)
 	val __root: List<CompiledSelection> = listOf(
  		CompiledField.Builder(
  				name = "homes",
  				type = Home.type.notNull().list().notNull()
  				).selections(__homes).build()
  		)
}
