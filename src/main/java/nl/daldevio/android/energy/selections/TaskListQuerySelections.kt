/*
 * Describes what TaskListQuery reads: every device of the home picked by homeId, with its type
 * name, identifier, optional name and icon. Devices of the TaskDevice kind also report which task
 * kinds they support, along with their list of tasks. The lists are built from the innermost level
 * outward (tasks, onTaskDevice, devices, home, __root), because each parent hands its child list
 * to selections() while the object initializes properties in declaration order. The
 * device-specific part sits in an inline fragment, so those fields apply only to matching device
 * types.
 */
package nl.daldevio.android.energy.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import nl.daldevio.android.energy.type.Device
import nl.daldevio.android.energy.type.GraphQLBoolean
import nl.daldevio.android.energy.type.GraphQLString
import nl.daldevio.android.energy.type.Home
import nl.daldevio.android.energy.type.ITask
import nl.daldevio.android.energy.type.Icon
import nl.daldevio.android.energy.type.TaskType

// Apollo Kotlin pre-parsed selection sets for TaskListQuery.
object TaskListQuerySelections {
    /**
     * All four task fields are declared non-null, subtitle included.
     */
    private val tasks: List<CompiledSelection> = listOf(
        CompiledField.Builder(
          name = "identifier",
          type = GraphQLString.type.notNull()
        )
        .build(),
        CompiledField.Builder(
          name = "type",
          type = TaskType.type.notNull()
        )
        .build(),
        CompiledField.Builder(
          name = "title",
          type = GraphQLString.type.notNull()
        )
        .build(),
        CompiledField.Builder(
          name = "subtitle",
          type = GraphQLString.type.notNull()
        )
        .build(),
    )

    /**
     * There are six capability flags, plus tasks, and they are read only inside the TaskDevice
     * fragment. tasks has type [ITask!]!, and each element is shaped by the tasks list above.
     */
    private val onTaskDevice: List<CompiledSelection> = listOf(
        CompiledField.Builder(
          name = "supportsTimerTask",
          type = GraphQLBoolean.type.notNull()
        )
        .build(),
        CompiledField.Builder(
          name = "supportsSolarTask",
          type = GraphQLBoolean.type.notNull()
        )
        .build(),
        CompiledField.Builder(
          name = "supportsMeasurementTask",
          type = GraphQLBoolean.type.notNull()
        )
        .build(),
        CompiledField.Builder(
          name = "supportsTariffTask",
          type = GraphQLBoolean.type.notNull()
        )
        .build(),
        CompiledField.Builder(
          name = "supportsHomeConnectSolarTask",
          type = GraphQLBoolean.type.notNull()
        )
        .build(),
        CompiledField.Builder(
          name = "supportsHomeConnectTariffTask",
          type = GraphQLBoolean.type.notNull()
        )
        .build(),
        CompiledField.Builder(
          name = "tasks",
          type = ITask.type.notNull().list().notNull()
        )
        .selections(tasks)
        .build(),
    )

    /**
     * __typename is selected so the concrete device type of each entry is known. The fragment
     * lists CloudDevice, IntegrationDevice and InverterDevice as its possible types. For example,
     * an entry whose __typename is InverterDevice also gets the onTaskDevice fields, while a
     * device of any other type gets only the four plain fields.
     */
    private val devices: List<CompiledSelection> = listOf(
        CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
        )
        .build(),
        CompiledField.Builder(
          name = "identifier",
          type = GraphQLString.type.notNull()
        )
        .build(),
        CompiledField.Builder(
          name = "name",
          type = GraphQLString.type
        )
        .build(),
        CompiledField.Builder(
          name = "icon",
          type = Icon.type.notNull()
        )
        .build(),
        CompiledFragment.Builder(
          "TaskDevice",
          listOf("CloudDevice", "IntegrationDevice", "InverterDevice")
        )
        .selections(onTaskDevice)
        .build(),
    )

    /**
     * devices is a non-null list of non-null Device entries, though the list can be empty.
     */
    private val home: List<CompiledSelection> = listOf(
        CompiledField.Builder(
          name = "devices",
          type = Device.type.notNull().list().notNull()
        )
        .selections(devices)
        .build(),
    )

    /**
     * home takes its id from the homeId variable and is nullable, so if it is null there is no
     * devices list at all.
     */
    val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder(
          name = "home",
          type = Home.type
        )
        .arguments(listOf(
          CompiledArgument.Builder("id", CompiledVariable("homeId")).build()
        ))
        .selections(home)
        .build(),
    )
}
