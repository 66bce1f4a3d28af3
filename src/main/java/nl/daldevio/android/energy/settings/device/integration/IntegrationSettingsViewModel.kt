/*
 * Holds the settings screen state for one integration device. `init` stores the device id, and
 * `fetch` queries the current home for that device and its integrations. It then caches the
 * device, counts the Home Connect devices that are available and linked, and publishes the device
 * name through LiveData. Until `fetch` has filled the cache, the derived getters fall back to
 * empty strings or null. The two suspend actions send mutations that either deactivate Home
 * Connect for the home or remove this device. `init` must run before `fetch` or `removeDevice`.
 */
package nl.daldevio.android.energy.settings.device.integration

import androidx.lifecycle.MutableLiveData
import nl.daldevio.android.energy.App
import nl.daldevio.android.energy.DeactivateIntegrationMutation
import nl.daldevio.android.energy.IntegrationDeviceSettingsQuery
import nl.daldevio.android.energy.IntegrationDeviceSettingsQuery.Data.Home.Device.Companion.asIntegrationDevice
import nl.daldevio.android.energy.IntegrationDeviceSettingsQuery.Data.Home.Device.Companion.taskSettings
import nl.daldevio.android.energy.IntegrationDeviceSettingsQuery.Data.Home.IntegrationDeviceDevice.Details.Companion.asHomeConnectDeviceDetails
import nl.daldevio.android.energy.RemoveIntegrationDeviceMutation
import nl.daldevio.android.energy.fragment.TaskSettings
import nl.daldevio.android.energy.io.graphql.extensions.integrationDeviceTypeFromIntegrationType
import nl.daldevio.android.energy.io.graphql.extensions.iconResource
import nl.daldevio.android.energy.io.repo.GraphQLRepository
import nl.daldevio.android.energy.type.DeviceOnlineState
import nl.daldevio.android.energy.type.IntegrationDeviceRemoveInput
import nl.daldevio.android.energy.type.IntegrationType
import nl.daldevio.android.energy.ui.baseActivity.BaseViewModel

class IntegrationSettingsViewModel : BaseViewModel() {
    /**
     * Set only by `init`. Reading it before `init` throws `UninitializedPropertyAccessException`,
     * which makes `fetch` and `removeDevice` fail.
     */
    lateinit var deviceIdentifier: String
    var deviceName: String? = null
        /**
         * The setter is private, so only `fetch` changes the name. `postValue` works from any
         * thread, but observers receive the value later on the main thread, and of several quick
         * posts only the last may arrive.
         */
        private set(value) {
            field = value
            deviceNameLiveData.postValue(value)
        }
    val deviceNameLiveData = MutableLiveData<String>()
    /**
     * Stays null until `fetch` runs. It is also null when the fetched device is not an integration
     * device.
     */
    private var integrationDevice: IntegrationDeviceSettingsQuery.Data.Home.IntegrationDeviceDevice? =
        null
    /**
     * Counts every device listed under the home's first Home Connect integration. It is 0 when
     * that integration is absent.
     */
    var hcDeviceCount: Int = 0
    /**
     * Counts only linked devices. For example, 3 available devices with 2 linked gives
     * `hcDeviceCount` 3 and `hcActivatedDeviceCount` 2.
     */
    var hcActivatedDeviceCount: Int = 0

    /**
     * Joins brand and model with one space, so brand "A" and model "B" gives "A B".
     */
    val deviceType: String?
        get() = integrationDevice?.let { it.brand + " " + it.model }

    val onlineState: DeviceOnlineState?
        get() = integrationDevice?.onlineState

    val program: String
        get() {
            // Returns an empty string when there is no cached device, when its details are not
            // Home Connect details, or when no program is selected.
            integrationDevice?.details?.asHomeConnectDeviceDetails()?.selectedProgram?.displayName?.let {
                return it
            }
            return ""
        }

    val duration: String
        get() {
            integrationDevice?.details?.asHomeConnectDeviceDetails()?.selectedProgram?.displayDuration?.let {
                return it
            }
            return ""
        }

    val status: String
        get() {
            integrationDevice?.details?.asHomeConnectDeviceDetails()?.displayStatus?.let {
                return it
            }
            return ""
        }

    val statusSubtitle: String
        get() {
            integrationDevice?.details?.asHomeConnectDeviceDetails()?.displayMessage?.let {
                return it
            }
            return ""
        }

    /**
     * Unlike the string getters, this returns null rather than an empty value when tasks are
     * unavailable.
     */
    val tasks: List<TaskSettings.Task>?
        get() {
            integrationDevice?.taskSettings()?.tasks?.let {
                return it
            }
            return null
        }

    val deviceIconRes: Int
        get() = integrationDeviceTypeFromIntegrationType(integrationDevice?.type).iconResource()

    fun init(deviceId: String) {
        this.deviceIdentifier = deviceId
    }

    override suspend fun fetch() {
        // The `!!` throws `NullPointerException` if there is no app instance, no stored
        // preferences, or no current home id.
        val home = queryIntegrationSettings(GraphQLRepository, App.instance?.storedPreferences?.currentHomeId!!)
        integrationDevice = home?.device?.asIntegrationDevice()
        val hcDevices = home?.integrations?.find { it.type == IntegrationType.HOME_CONNECT }?.availableDevices
        hcDeviceCount =
            if (hcDevices == null) 0 else hcDevices.size
        hcActivatedDeviceCount =
            if (hcDevices == null) 0 else hcDevices.count { it.isLinked }
        // This is set last, so observers are notified only after the device cache and both counts
        // are updated.
        deviceName = integrationDevice?.name
    }

    suspend fun logOutHomeConnect() {
        deactivateHomeConnect(GraphQLRepository)
    }

    suspend fun removeDevice() {
        removeHomeConnectDevice(GraphQLRepository)
    }

    private suspend fun queryIntegrationSettings(repository: GraphQLRepository, homeId: Int) =
        repository.performQuery(IntegrationDeviceSettingsQuery(homeId, deviceIdentifier)).home

    /**
     * Deactivates the whole Home Connect integration for the current home, not only this device.
     */
    private suspend fun deactivateHomeConnect(repository: GraphQLRepository) =
        repository.performMutation(
            DeactivateIntegrationMutation(App.instance?.storedPreferences?.currentHomeId!!, IntegrationType.HOME_CONNECT)
        )

    private suspend fun removeHomeConnectDevice(repository: GraphQLRepository) =
        repository.performMutation(
            RemoveIntegrationDeviceMutation(
                homeId = App.instance?.storedPreferences?.currentHomeId!!,
                integrationType = IntegrationType.HOME_CONNECT,
                input = IntegrationDeviceRemoveInput(listOf(deviceIdentifier))
            )
        )
}
