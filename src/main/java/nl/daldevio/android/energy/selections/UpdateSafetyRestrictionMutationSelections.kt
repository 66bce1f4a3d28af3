/*
 * Describes the selection tree for updating a home's safety restriction. The home field is chosen
 * by the homeId variable, which is passed as its id argument. updateSafetyRestriction is called on
 * that home with the input variable and returns a non-null result. Only isSuccessful is read from
 * that result, so no message comes back, unlike the location update.
 */
package nl.daldevio.android.energy.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import nl.daldevio.android.energy.type.GraphQLBoolean
import nl.daldevio.android.energy.type.HomeMutation
import nl.daldevio.android.energy.type.HomeMutationResult

public object UpdateSafetyRestrictionMutationSelections {
  private val __updateSafetyRestriction: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "isSuccessful",
      type = GraphQLBoolean.type.notNull()
    ).build()
  )

  private val __home: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "updateSafetyRestriction",
      type = HomeMutationResult.type.notNull()
    )
    .arguments(listOf(
      CompiledArgument.Builder(
        name = "input",
        value = CompiledVariable("input")
      )
      .build()
    ))
    .selections(__updateSafetyRestriction)
    .build()
  )

  /**
   * Because __root reads __home as it initializes, and __home in turn reads
   * __updateSafetyRestriction, this declaration order must be kept. The id argument is bound to
   * the variable named homeId, not to one named id.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "home",
      type = HomeMutation.type.notNull()
    )
    .arguments(listOf(
      CompiledArgument.Builder(
        name = "id",
        value = CompiledVariable("homeId")
      )
      .build()
    ))
    .selections(__home)
    .build()
  )
}
