/*
 * Describes a query that reads the homes field with each home's non-null id and nullable name. It
 * takes no arguments, unlike the single-home queries, so __root binds no variable, and __homes
 * must stay before __root for Kotlin's in-order property initialisation.
 */
package nl.daldevio.android.energy.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import nl.daldevio.android.energy.type.GraphQLInt
import nl.daldevio.android.energy.type.GraphQLString
import nl.daldevio.android.energy.type.Home

object HomesQuerySelections {
 	private val __homes: List<CompiledSelection> = listOf(
  		CompiledField.Builder(
  				name = "id",
  				type = GraphQLInt.type.notNull()
  				).build(),
  		CompiledField.Builder(
  				name = "name",
  				type = GraphQLString.type
  				).build()
  		)
 	val __root: List<CompiledSelection> = listOf(
  		CompiledField.Builder(
  				name = "homes",
  				type = Home.type.notNull().list().notNull()
  				).selections(__homes).build()
  		)
}
