/*
 * Describes the integration deactivation mutation as nested selections: home(id: $homeId), then
 * integration(type: $type), then deactivate, which reports isSuccessful and message. Two operation
 * variables, homeId and type, feed arguments at different levels, and each level's list is passed
 * to its parent's selections().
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
import nl.daldevio.android.energy.type.IntegrationDeactivateResult
import nl.daldevio.android.energy.type.IntegrationMutation

public object DeactivateIntegrationMutationSelections {
  /**
   * Both result fields are declared non-null, so a valid response carries a success flag and a
   * message together.
   */
  private val deactivate: List<CompiledSelection> = listOf(
     CompiledField.Builder(
      name = "isSuccessful",
    type = GraphQLBoolean.type.notNull()
      ).build(),
     CompiledField.Builder(
      name = "message",
    type = GraphQLString.type.notNull()
      ).build()
  )

  private val integration: List<CompiledSelection> = listOf(
     CompiledField.Builder(
      name = "deactivate",
    type = IntegrationDeactivateResult.type.notNull()
      ).selections(deactivate).build()
  )

  /**
   * The integration argument named type takes the variable of the same name. The home id instead
   * comes from homeId at the root.
   */
  private val home: List<CompiledSelection> = listOf(
     CompiledField.Builder(
      name = "integration",
    type = IntegrationMutation.type.notNull()
      ).arguments(listOf(
      CompiledArgument.Builder("type",CompiledVariable("type")).build()
      )).selections(integration).build()
  )

  public val __root: List<CompiledSelection> = listOf(
     CompiledField.Builder(
      name = "home",
    type = HomeMutation.type.notNull()
      ).arguments(listOf(
      CompiledArgument.Builder("id",CompiledVariable("homeId")).build()
      )).selections(home).build()
  )
}
