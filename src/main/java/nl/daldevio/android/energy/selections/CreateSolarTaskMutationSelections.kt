/*
 * Holds the field tree for the solar-task creation mutation, createSolarTask(input: $input) {
 * solarTask { identifier } }. The tree is built from the innermost list outward so that each
 * parent passes an already initialized child to selections().
 */
package nl.daldevio.android.energy.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import nl.daldevio.android.energy.type.CreateSolarTaskPayload
import nl.daldevio.android.energy.type.GraphQLString
import nl.daldevio.android.energy.type.SolarTask

public object CreateSolarTaskMutationSelections {
  private val solarTask: List<CompiledSelection> = listOf(
     CompiledField.Builder(
      name = "identifier",
    type = GraphQLString.type.notNull()
      ).build()
  )

  private val createSolarTask: List<CompiledSelection> = listOf(
     CompiledField.Builder(
      name = "solarTask",
    type = SolarTask.type.notNull()
      ).selections(solarTask).build()
  )

  /**
   * The argument named input is bound to an operation variable also named input, so callers must
   * supply a variable with exactly that name.
   */
  public val __root: List<CompiledSelection> = listOf(
     CompiledField.Builder(
      name = "createSolarTask",
    type = CreateSolarTaskPayload.type.notNull()
      ).arguments(listOf(
      CompiledArgument.Builder("input",CompiledVariable("input")).build()
      )).selections(createSolarTask).build()
  )
}
