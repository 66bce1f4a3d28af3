/*
 * Holds the selections for the tariff deletion mutation, nested under home(id: $homeId). There,
 * deleteTariff(input: $input) yields a HomeMutationResult with isSuccessful and message.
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

public object DeleteTariffMutationSelections {
  private val deleteTariff: List<CompiledSelection> = listOf(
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
   * deleteTariff takes its own input argument while the home level takes id, so the operation
   * needs both the homeId and input variables.
   */
  private val home: List<CompiledSelection> = listOf(
     CompiledField.Builder(
      name = "deleteTariff",
    type = HomeMutationResult.type.notNull()
      ).arguments(listOf(
      CompiledArgument.Builder("input",CompiledVariable("input")).build()
      )).selections(deleteTariff).build()
  )

  /**
   * Unlike the create mutations, the root here is the home object rather than the mutation field
   * itself.
   */
  public val __root: List<CompiledSelection> = listOf(
     CompiledField.Builder(
      name = "home",
    type = HomeMutation.type.notNull()
      ).arguments(listOf(
      CompiledArgument.Builder("id",CompiledVariable("homeId")).build()
      )).selections(home).build()
  )
}
