/*
 * Holds the current home's devices, sorted by name, for a device list screen and can tell whether
 * a refresh changed them. fetch always replaces the stored list, while fetchAndRefreshIfChanged
 * replaces it only when a new query returns a different list. Both paths read the current home id
 * from stored preferences through requestDeviceList.
 */
package nl.daldevio.android.energy.settings.device

import nl.daldevio.android.energy.App
import nl.daldevio.android.energy.HomeDeviceListQuery
import nl.daldevio.android.energy.io.repo.GraphQLRepository
import nl.daldevio.android.energy.type.DeviceOnlineState
import nl.daldevio.android.energy.ui.baseActivity.BaseViewModel
import nl.daldevio.android.energy.util.hasWiFiDeviceErrors

class DeviceListViewModel : BaseViewModel() {

    private var devices: List<HomeDeviceListQuery.Data.Home.Device> = listOf()

    override suspend fun fetch() {
        devices = requestDeviceList()
    }

    /**
     * Returns `true` when changed
     */
    suspend fun fetchAndRefreshIfChanged(): Boolean {
        val newDeviceList = requestDeviceList()
        // List inequality compares element by element, so a changed, added, removed or reordered
        // device counts as a change; because the list is sorted by name, a different server order
        // alone does not.
        return if (newDeviceList != devices) {
            devices = newDeviceList
            true
        } else {
            false
        }
    }

    private suspend fun requestDeviceList(): List<HomeDeviceListQuery.Data.Home.Device> {
        // The !! throws if App.instance, its preferences or currentHomeId is null, but a missing
        // home or a null device list yields an empty list instead.
        return queryHomeDevices(GraphQLRepository, App.instance?.storedPreferences?.currentHomeId!!)?.devices?.sortedBy { it.name }
            ?: listOf()
    }

    private suspend fun queryHomeDevices(
        repo: GraphQLRepository,
        homeId: Int
    ): HomeDeviceListQuery.Data.Home? {
        return repo.performQuery(HomeDeviceListQuery(homeId)).home
    }

    /**
     * Returns whether the error icon should be shown for a device; offline devices never show it.
     */
    fun shouldShowDeviceErrorIcon(device: HomeDeviceListQuery.Data.Home.Device): Boolean {
        if (device.onlineState == DeviceOnlineState.OFFLINE) {
            return false
        }
        return hasWiFiDeviceErrors(device.identifier)
    }

    fun devices(): List<HomeDeviceListQuery.Data.Home.Device> {
        return devices
    }

    companion object {
        val TAG = DeviceListViewModel::class.simpleName
    }
}
