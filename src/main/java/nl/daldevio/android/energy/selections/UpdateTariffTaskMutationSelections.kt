/*
 * Describes, as Apollo compiled selections, the response of a mutation that calls updateTariffTask
 * with the input variable and reads only the returned tariff task's identifier. The lists nest
 * from __root inward and initialize in declaration order, so inner lists stay above outer ones.
 */
package nl.daldevio.android.energy.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import nl.daldevio.android.energy.type.GraphQLString
import nl.daldevio.android.energy.type.TariffTask
import nl.daldevio.android.energy.type.UpdateTariffTaskPayload

public object UpdateTariffTaskMutationSelections {

  private val tariffTask: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "identifier",
      type = GraphQLString.type.notNull()
    ).build()
  )

  private val updateTariffTask: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "tariffTask",
      type = TariffTask.type.notNull()
    )
    .selections(tariffTask)
    .build()
  )

  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "updateTariffTask",
      type = UpdateTariffTaskPayload.type
    )
    .arguments(listOf(
      CompiledArgument.Builder("input", CompiledVariable("input")).build()
    ))
    .selections(updateTariffTask)
    .build()
  )
}
