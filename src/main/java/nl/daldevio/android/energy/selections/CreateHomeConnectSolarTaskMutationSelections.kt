/*
 * Describes the response tree for the createHomeConnectSolarTask mutation. The root field takes
 * the input variable and returns a non-null payload. The payload holds a non-null
 * HomeConnectSolarTask, from which only actionDeviceIdentifier is read. Every field in the chain
 * is marked notNull, so no level of this response is optional.
 */
package nl.daldevio.android.energy.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import nl.daldevio.android.energy.type.CreateHomeConnectSolarTaskPayload
import nl.daldevio.android.energy.type.GraphQLString
import nl.daldevio.android.energy.type.HomeConnectSolarTask

// Selections for the CreateHomeConnectSolarTaskMutation createHomeConnectSolarTask(input: $input)
object CreateHomeConnectSolarTaskMutationSelections {
    /**
     * Reads a single non-null string, actionDeviceIdentifier.
     */
    private val __homeConnectSolarTask: List<CompiledSelection> = listOf(
        CompiledField.Builder(name = "actionDeviceIdentifier", type = GraphQLString.type.notNull()).build()
    )

    /**
     * The task object is required inside the payload, and its fields come from
     * __homeConnectSolarTask.
     */
    private val __createHomeConnectSolarTask: List<CompiledSelection> = listOf(
        CompiledField.Builder(name = "homeConnectSolarTask", type = HomeConnectSolarTask.type.notNull())
            .selections(__homeConnectSolarTask)
            .build()
    )

    /**
     * input is taken from the operation variable of the same name when the mutation runs.
     */
    val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder(name = "createHomeConnectSolarTask", type = CreateHomeConnectSolarTaskPayload.type.notNull())
            .arguments(
                listOf(
                    CompiledArgument.Builder(name = "input", value = CompiledVariable("input"))
                        .build()
                )
            )
            .selections(__createHomeConnectSolarTask)
            .build()
    )
}
