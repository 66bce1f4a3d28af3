/*
 * Lays out the field tree Apollo uses for the addSolarEdgeAppInverter mutation response. The root
 * field takes the input variable and returns a non-null payload. Inside the payload, result is
 * required, while the subject device may be absent and, when present, yields only its identifier.
 * Object properties initialize top to bottom, so each inner list is declared above the list that
 * nests it.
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

// Selections for the AddSolarEdgeAppInverterMutation addSolarEdgeAppInverter(input: $input)
object AddSolarEdgeAppInverterMutationSelections {
    /**
     * One field deep: the device identifier, typed as a non-null string.
     */
    private val __subject: List<CompiledSelection> = listOf(
        CompiledField.Builder(name = "identifier", type = GraphQLString.type.notNull()).build()
    )

    /**
     * Pairs the required result with the optional subject, whose children come from __subject.
     */
    private val __addSolarEdgeAppInverter: List<CompiledSelection> = listOf(
        CompiledField.Builder(name = "result", type = SolarInverterAddResult.type.notNull()).build(),
        CompiledField.Builder(name = "subject", type = InverterDevice.type)
            .selections(__subject)
            .build()
    )

    /**
     * The only public list, and the single top-level field that consumers of this tree see.
     */
    val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder(name = "addSolarEdgeAppInverter", type = AddSolarInverterPayload.type.notNull())
            .arguments(
                listOf(
                    CompiledArgument.Builder(name = "input", value = CompiledVariable("input"))
                        .build()
                )
            )
            .selections(__addSolarEdgeAppInverter)
            .build()
    )
}
