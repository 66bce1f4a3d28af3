/*
 * Describes the response tree of a query that reads the devices of one home. The home is selected
 * by the homeId variable. For each device, the query reads a required identifier and an optional
 * online state. Control passes from __root through __home to __devices, and the lists are declared
 * in reverse order of that walk.
 */
package nl.daldevio.android.energy.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import nl.daldevio.android.energy.type.Device
import nl.daldevio.android.energy.type.DeviceOnlineState
import nl.daldevio.android.energy.type.GraphQLString
import nl.daldevio.android.energy.type.Home

// Selections for the AreDevicesOnlineQuery home(id: $homeId) { devices }
object AreDevicesOnlineQuerySelections {
    /**
     * identifier is non-null, while onlineState is nullable and may come back as null for a given
     * device.
     */
    private val __devices: List<CompiledSelection> = listOf(
        CompiledField.Builder(name = "identifier", type = GraphQLString.type.notNull()).build(),
        CompiledField.Builder(name = "onlineState", type = DeviceOnlineState.type).build()
    )

    /**
     * The type is built as Device made non-null, then wrapped in a list, then made non-null again,
     * giving [Device!]!. A home with zero devices yields an empty list, never null.
     */
    private val __home: List<CompiledSelection> = listOf(
        CompiledField.Builder(name = "devices", type = Device.type.notNull().list().notNull())
            .selections(__devices)
            .build()
    )

    /**
     * home is the only nullable link in this chain. If a home cannot be resolved, it comes back
     * null and the devices under it are not read.
     */
    val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder(name = "home", type = Home.type)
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
