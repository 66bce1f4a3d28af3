/*
 * Lists the fields fetched by the solar-inverter deletion mutation: deleteSolarInverter(input:
 * $input) returns the affected home, and only its non-null id is selected.
 */
package nl.daldevio.android.energy.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import nl.daldevio.android.energy.type.DeleteSolarInverterPayload
import nl.daldevio.android.energy.type.GraphQLInt
import nl.daldevio.android.energy.type.Home

public object DeleteSolarInverterMutationSelections {
  /**
   * The home id is selected as an Int, unlike the string identifiers selected in the other
   * mutations.
   */
  private val home: List<CompiledSelection> = listOf(
     CompiledField.Builder(
      name = "id",
    type = GraphQLInt.type.notNull()
      ).build()
  )

  private val deleteSolarInverter: List<CompiledSelection> = listOf(
     CompiledField.Builder(
      name = "home",
    type = Home.type.notNull()
      ).selections(home).build()
  )

  /**
   * This is the root of the tree. It is built last so that home and deleteSolarInverter are
   * already set when selections() receives them.
   */
  public val __root: List<CompiledSelection> = listOf(
     CompiledField.Builder(
      name = "deleteSolarInverter",
    type = DeleteSolarInverterPayload.type.notNull()
      ).arguments(listOf(
      CompiledArgument.Builder("input",CompiledVariable("input")).build()
      )).selections(deleteSolarInverter).build()
  )
}
