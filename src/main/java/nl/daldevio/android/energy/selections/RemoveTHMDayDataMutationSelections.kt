/*
 * Describes the response shape of a mutation that selects home by the homeId variable and, inside
 * it, calls deleteThermoHygrometerDataForDay with the input variable. The mutation reads back the
 * isSuccessful flag and the message. There are only two levels, so the operation needs two
 * variables. Inner lists are declared first because object properties initialize in declaration
 * order.
 */
package nl.daldevio.android.energy.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import nl.daldevio.android.energy.type.GraphQLBoolean
import nl.daldevio.android.energy.type.GraphQLString
import nl.daldevio.android.energy.type.HomeMutation
import nl.daldevio.android.energy.type.HomeMutationResult

// Generated selection sets for this mutation
internal object RemoveTHMDayDataMutationSelections {
  /**
   * Both result fields are non-null, so every result holds a success flag and a message string.
   */
  private val __deleteThermoHygrometerDataForDay: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "isSuccessful",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "message",
      type = GraphQLString.type.notNull()
    ).build()
  )

  private val __home: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "deleteThermoHygrometerDataForDay",
      type = HomeMutationResult.type.notNull()
    )
    .arguments(listOf(
      CompiledArgument.Builder("input", CompiledVariable("input")).build()
    )).selections(__deleteThermoHygrometerDataForDay).build()
  )

  /**
   * home is marked notNull, and its id argument reads the homeId variable instead of a variable
   * named id.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "home",
      type = HomeMutation.type.notNull()
    )
    .arguments(listOf(
      CompiledArgument.Builder("id", CompiledVariable("homeId")).build()
    )).selections(__home).build()
  )
}
