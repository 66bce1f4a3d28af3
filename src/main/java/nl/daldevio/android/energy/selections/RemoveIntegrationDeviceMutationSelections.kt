/*
 * Describes the response shape of a mutation that goes from home, picked by the homeId variable,
 * to integration, picked by the type variable, and from there to removeDevice, which takes the
 * input variable. The operation therefore needs three variables, one for each argument level. The
 * innermost list, __removeDevice, is declared first because object properties initialize in
 * declaration order and each outer list reads the inner one.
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
import nl.daldevio.android.energy.type.IntegrationDeviceAddResult
import nl.daldevio.android.energy.type.IntegrationMutation

// Generated selection sets for this mutation
internal object RemoveIntegrationDeviceMutationSelections {
  /**
   * Both fields are marked notNull, so each result carries a success flag together with a message
   * string.
   */
  private val __removeDevice: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "isSuccessful",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "message",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * removeDevice is the only field in this chain that takes input, and it returns its result
   * directly with no further nested object.
   */
  private val __integration: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "removeDevice",
      type = IntegrationDeviceAddResult.type.notNull()
    )
    .arguments(listOf(
      CompiledArgument.Builder("input", CompiledVariable("input")).build()
    )).selections(__removeDevice).build()
  )

  private val __home: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "integration",
      type = IntegrationMutation.type.notNull()
    )
    .arguments(listOf(
      CompiledArgument.Builder("type", CompiledVariable("type")).build()
    )).selections(__integration).build()
  )

  /**
   * The argument is named id while the variable is named homeId, so the variables map has to use
   * the homeId key.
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
