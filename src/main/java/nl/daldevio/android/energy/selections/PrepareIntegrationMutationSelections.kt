/*
 * Describes, as Apollo compiled selections, the response shape of a mutation that goes from home
 * through integration to prepareActivation and reads only activationUrl. The lists nest from the
 * inside out: __root holds home, home holds integration, and integration holds prepareActivation.
 * Kotlin initializes object properties from top to bottom, so each inner list must stay declared
 * above the list that uses it.
 */
package nl.daldevio.android.energy.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import nl.daldevio.android.energy.type.GraphQLString
import nl.daldevio.android.energy.type.HomeMutation
import nl.daldevio.android.energy.type.IntegrationMutation
import nl.daldevio.android.energy.type.IntegrationPrepareActivationResult

// Generated selection sets for this mutation
internal object PrepareIntegrationMutationSelections {
  /**
   * activationUrl is the only field here built without notNull, so a response may carry null for
   * it.
   */
  private val __prepareActivation: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "activationUrl",
      type = GraphQLString.type
    ).build()
  )

  private val __integration: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "prepareActivation",
      type = IntegrationPrepareActivationResult.type.notNull()
    ).selections(__prepareActivation).build()
  )

  /**
   * The type argument is bound to the operation variable named type rather than to a literal, so
   * its value comes from the variables supplied at execution.
   */
  private val __home: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "integration",
      type = IntegrationMutation.type.notNull()
    )
    .arguments(listOf(
      CompiledArgument.Builder("type", CompiledVariable("type")).build()
    )).selections(__integration).build()
  )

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
