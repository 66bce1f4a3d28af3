/*
 * Describes a two-level mutation tree. The home field is selected by id, and addTariff is called
 * on it with its own argument. Two operation variables are used: homeId at the outer level and
 * input at the inner level. The innermost selection reads a non-null success flag and a non-null
 * message from the HomeMutationResult.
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

// Selections for the AddTariffMutation home(id: $homeId) { addTariff(input: $input) }
object AddTariffMutationSelections {
    /**
     * Both fields are non-null, so every result must carry a boolean and a string message.
     */
    private val __addTariff: List<CompiledSelection> = listOf(
        CompiledField.Builder(name = "isSuccessful", type = GraphQLBoolean.type.notNull()).build(),
        CompiledField.Builder(name = "message", type = GraphQLString.type.notNull()).build()
    )

    /**
     * The input variable is bound here, at the second level, rather than on the root field.
     */
    private val __home: List<CompiledSelection> = listOf(
        CompiledField.Builder(name = "addTariff", type = HomeMutationResult.type.notNull())
            .arguments(
                listOf(
                    CompiledArgument.Builder(name = "input", value = CompiledVariable("input"))
                        .build()
                )
            )
            .selections(__addTariff)
            .build()
    )

    /**
     * The argument is named id but takes the variable homeId, so the two names differ and must
     * each match what the operation declares.
     */
    val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder(name = "home", type = HomeMutation.type.notNull())
            .arguments(
                listOf(
                    CompiledArgument.Builder(name = "id", value = CompiledVariable("homeId"))
                        .build()
                )
            )
            .selections(__home)
            .build()
    )
}
