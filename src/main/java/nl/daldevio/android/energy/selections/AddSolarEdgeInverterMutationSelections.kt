/*
 * Gives Apollo the compiled selection tree for addSolarEdgeInverter, in the same shape as the
 * other inverter add mutations. It takes one argument, input, from the operation variable of the
 * same name. It returns a non-null AddSolarInverterPayload whose result must be present and whose
 * subject may be null. Reading walks from root to payload to subject.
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

// Selections for the AddSolarEdgeInverterMutation addSolarEdgeInverter(input: $input)
object AddSolarEdgeInverterMutationSelections {
    /**
     * Holds the single identifier field. Because of its non-null marker, a subject that arrives
     * without it does not match the declared shape.
     */
    private val __subject: List<CompiledSelection> = listOf(
        CompiledField.Builder(name = "identifier", type = GraphQLString.type.notNull()).build()
    )

    /**
     * Sits below __subject because object properties are set in order and this list passes
     * __subject to selections.
     */
    private val __addSolarEdgeInverter: List<CompiledSelection> = listOf(
        CompiledField.Builder(name = "result", type = SolarInverterAddResult.type.notNull()).build(),
        CompiledField.Builder(name = "subject", type = InverterDevice.type)
            .selections(__subject)
            .build()
    )

    /**
     * Binds input by variable reference, so the value is looked up in the operation's variables
     * rather than fixed here.
     */
    val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder(name = "addSolarEdgeInverter", type = AddSolarInverterPayload.type.notNull())
            .arguments(
                listOf(
                    CompiledArgument.Builder(name = "input", value = CompiledVariable("input"))
                        .build()
                )
            )
            .selections(__addSolarEdgeInverter)
            .build()
    )
}
