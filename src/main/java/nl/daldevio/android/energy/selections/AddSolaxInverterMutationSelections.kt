/*
 * Builds the response field tree for the addSolaxInverter mutation from three nested lists. The
 * root is a non-null payload reached with the input variable. The payload carries a required
 * result and a nullable subject, and only a required identifier is read from the subject. The
 * lists are declared innermost first because each one is handed to the selections of the next.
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

// Selections for the AddSolaxInverterMutation addSolaxInverter(input: $input)
object AddSolaxInverterMutationSelections {
    /**
     * A subject that is present must supply identifier as a non-null string.
     */
    private val __subject: List<CompiledSelection> = listOf(
        CompiledField.Builder(name = "identifier", type = GraphQLString.type.notNull()).build()
    )

    /**
     * Only result is non-null at this level. If subject is null, nothing below it is read.
     */
    private val __addSolaxInverter: List<CompiledSelection> = listOf(
        CompiledField.Builder(name = "result", type = SolarInverterAddResult.type.notNull()).build(),
        CompiledField.Builder(name = "subject", type = InverterDevice.type)
            .selections(__subject)
            .build()
    )

    /**
     * The argument name and the variable name are both input, so renaming the variable in the
     * operation requires matching it here.
     */
    val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder(name = "addSolaxInverter", type = AddSolarInverterPayload.type.notNull())
            .arguments(
                listOf(
                    CompiledArgument.Builder(name = "input", value = CompiledVariable("input"))
                        .build()
                )
            )
            .selections(__addSolaxInverter)
            .build()
    )
}
