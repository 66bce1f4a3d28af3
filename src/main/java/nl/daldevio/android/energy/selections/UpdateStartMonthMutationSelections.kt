/*
 * Describes, as Apollo compiled selections, the response shape of a mutation that calls
 * updateStartMonth on one home and reads back a message and a success flag. __root nests home,
 * which nests updateStartMonth. Kotlin initializes object properties top to bottom, so each inner
 * list must stay declared above the list that uses it.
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

public object UpdateStartMonthMutationSelections {

  private val updateStartMonth: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "message",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "isSuccessful",
      type = GraphQLBoolean.type.notNull()
    ).build()
  )

  private val home: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "updateStartMonth",
      type = HomeMutationResult.type.notNull()
    )
    .arguments(listOf(
      CompiledArgument.Builder("input", CompiledVariable("input")).build()
    ))
    .selections(updateStartMonth)
    .build()
  )

  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "home",
      type = HomeMutation.type.notNull()
    )
    .arguments(listOf(
      CompiledArgument.Builder("id", CompiledVariable("homeId")).build()
    ))
    .selections(home)
    .build()
  )
}
