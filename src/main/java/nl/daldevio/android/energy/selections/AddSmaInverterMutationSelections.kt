/*
 * Describes, as a tree of Apollo compiled fields, the response shape of the addSmaInverter
 * mutation. The mutation returns a non-null payload that holds a required result and an optional
 * subject, and only the subject's identifier string is read. The three lists nest innermost first,
 * so __root reaches __addSmaInverter, which reaches __subject.
 */
package nl.daldevio.android.energy.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import nl.daldevio.android.energy.type.AddSolarInverterPayload
import nl.daldevio.android.energy.type.GraphQLString
import nl.daldevio.android.energy.type.InverterDevice
import nl.daldevio.android.energy.type.SolarInverterAddResult

// Selections for the AddSmaInverterMutation addSmaInverter(input: $input)
object AddSmaInverterMutationSelections {
    /**
     * This is the innermost level. Because identifier is marked non-null, any subject that arrives
     * must carry it.
     */
    private val __subject: List<CompiledSelection> = listOf(
        CompiledField.Builder(name = "identifier", type = GraphQLString.type.notNull()).build()
    )

    /**
     * subject has no notNull wrapper, so a response whose payload has no subject still fits this
     * shape.
     */
    private val __addSmaInverter: List<CompiledSelection> = listOf(
        CompiledField.Builder(name = "result", type = SolarInverterAddResult.type.notNull()).build(),
        CompiledField.Builder(name = "subject", type = InverterDevice.type)
            .selections(__subject)
            .build()
    )

    /**
     * The input argument is bound to the operation variable named input, which is filled from the
     * variables supplied when the mutation runs.
     */
    val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder(name = "addSmaInverter", type = AddSolarInverterPayload.type.notNull())
            .arguments(
                listOf(
                    CompiledArgument.Builder(name = "input", value = CompiledVariable("input"))
                        .build()
                )
            )
            .selections(__addSmaInverter)
            .build()
    )
}
