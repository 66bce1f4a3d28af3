/*
 * Describes the response tree of the createMeasurementTask mutation. The root field takes the
 * input variable and returns a non-null payload. The payload holds a non-null MeasurementTask,
 * from which only the identifier is read. The three lists nest innermost first, in the order their
 * initializers run.
 */
package nl.daldevio.android.energy.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import nl.daldevio.android.energy.type.CreateMeasurementTaskPayload
import nl.daldevio.android.energy.type.GraphQLString
import nl.daldevio.android.energy.type.MeasurementTask

// Selections for the CreateMeasurementTaskMutation createMeasurementTask(input: $input)
object CreateMeasurementTaskMutationSelections {
    /**
     * Reads only identifier, which is typed as a non-null string.
     */
    private val __measurementTask: List<CompiledSelection> = listOf(
        CompiledField.Builder(name = "identifier", type = GraphQLString.type.notNull()).build()
    )

    /**
     * measurementTask is required, so the payload must always include the created task.
     */
    private val __createMeasurementTask: List<CompiledSelection> = listOf(
        CompiledField.Builder(name = "measurementTask", type = MeasurementTask.type.notNull())
            .selections(__measurementTask)
            .build()
    )

    /**
     * The root is the list exposed to callers. Its input argument refers to the operation variable
     * input rather than a fixed value.
     */
    val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder(name = "createMeasurementTask", type = CreateMeasurementTaskPayload.type.notNull())
            .arguments(
                listOf(
                    CompiledArgument.Builder(name = "input", value = CompiledVariable("input"))
                        .build()
                )
            )
            .selections(__createMeasurementTask)
            .build()
    )
}
