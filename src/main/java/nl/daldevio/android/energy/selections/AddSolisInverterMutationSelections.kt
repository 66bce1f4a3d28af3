/*
 * Describes the response tree of the addSolisInverter mutation. The root is a non-null payload
 * selected with the input variable, and it holds a required result and an optional inverter
 * subject. Unlike the other inverter add trees, the subject here asks for two fields, identifier
 * and onlineState. The nested lists are initialized in declaration order, innermost first.
 */
package nl.daldevio.android.energy.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import nl.daldevio.android.energy.type.AddSolarInverterPayload
import nl.daldevio.android.energy.type.DeviceOnlineState
import nl.daldevio.android.energy.type.GraphQLString
import nl.daldevio.android.energy.type.InverterDevice
import nl.daldevio.android.energy.type.SolarInverterAddResult

// Selections for the AddSolisInverterMutation addSolisInverter(input: $input)
object AddSolisInverterMutationSelections {
    /**
     * identifier must be present, while onlineState carries no notNull. For example, a device
     * returned with identifier set and onlineState null still matches.
     */
    private val __subject: List<CompiledSelection> = listOf(
        CompiledField.Builder(name = "identifier", type = GraphQLString.type.notNull()).build(),
        CompiledField.Builder(name = "onlineState", type = DeviceOnlineState.type).build()
    )

    /**
     * result is required and subject is optional; the subject's two fields come from __subject.
     */
    private val __addSolisInverter: List<CompiledSelection> = listOf(
        CompiledField.Builder(name = "result", type = SolarInverterAddResult.type.notNull()).build(),
        CompiledField.Builder(name = "subject", type = InverterDevice.type)
            .selections(__subject)
            .build()
    )

    /**
     * Exposes the full tree. addSolisInverter is non-null and takes its input argument from the
     * variable named input.
     */
    val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder(name = "addSolisInverter", type = AddSolarInverterPayload.type.notNull())
            .arguments(
                listOf(
                    CompiledArgument.Builder(name = "input", value = CompiledVariable("input"))
                        .build()
                )
            )
            .selections(__addSolisInverter)
            .build()
    )
}
