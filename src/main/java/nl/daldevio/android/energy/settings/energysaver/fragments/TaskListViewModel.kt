/*
 * Loads the current home's devices through a GraphQL query and splits the task-capable ones into
 * two lists. One list holds the usable devices, sorted by name. The other holds the sorted names
 * of devices whose energy socket has switch lock on. Both lists stay empty until fetch completes.
 * The lock state comes from WiFiDeviceDataSource, not from the query.
 */
package nl.daldevio.android.energy.settings.energysaver.fragments

import android.content.Context
import nl.daldevio.android.energy.App
import nl.daldevio.android.energy.R
import nl.daldevio.android.energy.TaskListQuery
import nl.daldevio.android.energy.TaskListQuery.Data.Home.Device.Companion.asTaskDevice
import nl.daldevio.android.energy.io.repo.GraphQLRepository
import nl.daldevio.android.energy.ui.baseActivity.BaseViewModel
import nl.daldevio.android.wifidevices.wifidevices.datasources.WiFiDeviceDataSource
import nl.daldevio.android.wifidevices.wifidevices.models.device.energysocket.EnergySocket

class TaskListViewModel: BaseViewModel() {
    companion object {
        val TAG = TaskListViewModel::class.java.simpleName
    }

    /**
     * A read-only view of a private var; fetch replaces the whole list instead of mutating it.
     */
    val devicesSupportingTasks: List<TaskListQuery.Data.Home.Device>
        get() = mutableDevicesSupportingTasks

    private var mutableDevicesSupportingTasks = listOf<TaskListQuery.Data.Home.Device>()

    val hasSwitchLockedDevices: Boolean
        get() = mutableSwitchLockedDevices.isNotEmpty()

    private var mutableSwitchLockedDevices: List<String> = listOf()

    /**
     * Joins the locked names with a localized conjunction. For example, ["A","B","C"] gives "A, B
     * and C", ["A"] gives "A", and an empty list gives "".
     */
    fun switchLockedDevicesString(context: Context): String {
        // Works on a copy so that removing the last element leaves the stored list intact.
        val mutableDevices = mutableSwitchLockedDevices.toMutableList()
        val last = mutableDevices.removeLastOrNull() ?: return ""
        return if (mutableDevices.isEmpty()) {
            last
        } else {
            "${mutableDevices.joinToString(", ")} ${context.getString(R.string.and)} $last"
        }
    }

    /**
     * Throws if there is no App instance, stored preferences or current home id, or if the query
     * returns no home.
     */
    override suspend fun fetch() {
        val home = queryEnergySaver(
            repository = GraphQLRepository,
            homeId = App.instance?.storedPreferences?.currentHomeId!!,
        )
        mutableDevicesSupportingTasks = home.devices.filter {
            it.supportsTasks && !it.isSwitchLocked
        }.sortedBy { it.name }
        // mapNotNull drops devices without a name, so they are counted nowhere in the lock note.
        mutableSwitchLockedDevices = home.devices.filter { it.supportsTasks && it.isSwitchLocked }.mapNotNull { it.name }.sorted()
    }

    private suspend fun queryEnergySaver(
        repository: GraphQLRepository,
        homeId: Int
    ): TaskListQuery.Data.Home {
        val query = TaskListQuery(homeId)
        val result = repository.performQuery(query)
        return result.home!!
    }

    /**
     * True only if the device casts to a task device and at least one of its six task-type flags
     * is set.
     */
    private val TaskListQuery.Data.Home.Device.supportsTasks: Boolean
        get() = asTaskDevice().let {
            it != null && (
                it.supportsTimerTask
                        || it.supportsSolarTask
                        || it.supportsMeasurementTask
                        || it.supportsTariffTask
                        || it.supportsHomeConnectSolarTask
                        || it.supportsHomeConnectTariffTask
                    )
        }

    /**
     * A device that is missing locally, is not an EnergySocket, or has a null switchLock counts as
     * unlocked.
     */
    private val TaskListQuery.Data.Home.Device.isSwitchLocked: Boolean
        get() = WiFiDeviceDataSource.device(identifier).let {
            it is EnergySocket && it.state.switchLock == true
        }
}
