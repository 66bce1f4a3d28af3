/*
 * Describes the fields that the updateMeasurementTask mutation selects. The root field takes the
 * input variable and returns a payload with a non-null measurementTask, of which only identifier
 * is read. The lists nest innermost first, because each list is read while the next one is
 * initialized.
 */
package nl.daldevio.android.energy.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import nl.daldevio.android.energy.type.GraphQLString
import nl.daldevio.android.energy.type.MeasurementTask
import nl.daldevio.android.energy.type.UpdateMeasurementTaskPayload

public object UpdateMeasurementTaskMutationSelections {
  private val __measurementTask: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "identifier",
      type = GraphQLString.type.notNull()
    ).build()
  )

  private val __updateMeasurementTask: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "measurementTask",
      type = MeasurementTask.type.notNull()
    )
    .selections(__measurementTask)
    .build()
  )

  /**
   * The payload type is nullable here, so the mutation result can come back empty even though
   * measurementTask is required whenever the payload exists.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "updateMeasurementTask",
      type = UpdateMeasurementTaskPayload.type
    )
    .arguments(listOf(
      CompiledArgument.Builder(
        name = "input",
        value = CompiledVariable("input")
      )
      .build()
    ))
    .selections(__updateMeasurementTask)
    .build()
  )
}
