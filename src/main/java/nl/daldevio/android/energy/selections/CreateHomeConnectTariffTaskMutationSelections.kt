/*
 * Describes the deepest tree in this group. It runs from the createHomeConnectTariffTask root,
 * through its payload and the created tariffTask, down to the task's optional end time condition.
 * The root takes the input variable. The task yields its action device identifier, its own
 * identifier, an enabled flag and the condition. The lists are declared innermost first because
 * each one is passed to the selections of the list above it.
 */
package nl.daldevio.android.energy.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import nl.daldevio.android.energy.type.CreateHomeConnectTariffTaskPayload
import nl.daldevio.android.energy.type.GraphQLBoolean
import nl.daldevio.android.energy.type.GraphQLString
import nl.daldevio.android.energy.type.HomeConnectTariffTask
import nl.daldevio.android.energy.type.TimeCondition
import nl.daldevio.android.energy.type.TimerEvent

// Selections for the CreateHomeConnectTariffTaskMutation createHomeConnectTariffTask(input: $input)
object CreateHomeConnectTariffTaskMutationSelections {
    /**
     * event is a required TimerEvent and time is a nullable string. For example, a condition with
     * an event but no time still matches this shape.
     */
    private val __endTimeCondition: List<CompiledSelection> = listOf(
        CompiledField.Builder(name = "event", type = TimerEvent.type.notNull()).build(),
        CompiledField.Builder(name = "time", type = GraphQLString.type).build()
    )

    /**
     * Three of the four fields are non-null. Only endTimeCondition may be null, and when it is,
     * its nested event and time are not read.
     */
    private val __tariffTask: List<CompiledSelection> = listOf(
        CompiledField.Builder(name = "actionDeviceIdentifier", type = GraphQLString.type.notNull()).build(),
        CompiledField.Builder(name = "endTimeCondition", type = TimeCondition.type)
            .selections(__endTimeCondition)
            .build(),
        CompiledField.Builder(name = "identifier", type = GraphQLString.type.notNull()).build(),
        CompiledField.Builder(name = "isEnabled", type = GraphQLBoolean.type.notNull()).build()
    )

    /**
     * tariffTask is required in the payload, so a successful response always carries the task.
     */
    private val __createHomeConnectTariffTask: List<CompiledSelection> = listOf(
        CompiledField.Builder(name = "tariffTask", type = HomeConnectTariffTask.type.notNull())
            .selections(__tariffTask)
            .build()
    )

    /**
     * Top of the tree. The single root field is non-null and receives its input argument from the
     * variable named input.
     */
    val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder(name = "createHomeConnectTariffTask", type = CreateHomeConnectTariffTaskPayload.type.notNull())
            .arguments(
                listOf(
                    CompiledArgument.Builder(name = "input", value = CompiledVariable("input"))
                        .build()
                )
            )
            .selections(__createHomeConnectTariffTask)
            .build()
    )
}
