/*
 * Shows an energy socket's live readings and settings on the settings screen and sends changes
 * back to the device. Every getter reads the state of webSocketDevice only when it is an
 * EnergySocket, and otherwise falls back to false, 0 or null. Every action changes one state field
 * and then calls sendPatch. fetch separately loads the cloud record and the task list through
 * GraphQL, and fills cloudDevice, tasks and sometimes deviceName.
 */
package nl.daldevio.android.energy.settings.device.socket

import nl.daldevio.android.energy.App
import nl.daldevio.android.energy.EnergySocketSettingsQuery
import nl.daldevio.android.energy.EnergySocketSettingsQuery.Data.Home.Device.Companion.asCloudDevice
import nl.daldevio.android.energy.EnergySocketSettingsQuery.Data.Home.Device.Companion.taskSettings
import nl.daldevio.android.energy.fragment.TaskSettings
import nl.daldevio.android.energy.io.repo.GraphQLRepository
import nl.daldevio.android.energy.settings.device.BaseDeviceSettingsViewModel
import nl.daldevio.android.energy.util.hasProtectionError
import nl.daldevio.android.wifidevices.wifidevices.models.device.energysocket.EnergySocket
import nl.daldevio.android.wifidevices.wifidevices.models.device.energysocket.EnergySocketSupportControl

class EnergySocketSettingsViewModel : BaseDeviceSettingsViewModel() {

    /**
     * A safe cast that gives null whenever the device is missing or of another type, so each
     * getter then returns its fallback and each action below does nothing.
     */
    private val webSocketEnergySocket get() = webSocketDevice as? EnergySocket

    val socketHasProtectionError: Boolean
        get() = webSocketEnergySocket?.hasProtectionError ?: false

    val totalPowerImport: Double?
        get() = webSocketEnergySocket?.state?.totalPowerImport

    val totalPowerExport: Double?
        get() = webSocketEnergySocket?.state?.totalPowerExport

    val voltage: Double?
        get() = webSocketEnergySocket?.state?.activeVoltage

    val localApiEnabled: Boolean
        get() = webSocketEnergySocket?.state?.localApi ?: false

    val ledBrightness: Int
        get() = webSocketEnergySocket?.state?.ledBrightness ?: 0

    val switchLockEnabled: Boolean
        get() = webSocketEnergySocket?.state?.switchLock ?: false

    /**
     * The field is set before sendPatch, so the patch that goes out already holds the new value.
     */
    fun toggleLocalApi(newValue: Boolean) {
        webSocketEnergySocket?.let {
            it.state.localApi = newValue
            it.sendPatch()
        }
    }

    fun setSocketLedBrightness(brightness: Int) {
        webSocketEnergySocket?.let {
            it.state.ledBrightness = brightness
            it.sendPatch()
        }
    }

    fun toggleSwitchLock(newValue: Boolean) {
        webSocketEnergySocket?.let {
            it.state.switchLock = newValue
            it.sendPatch()
        }
    }

    /**
     * The identify request goes through the same supportControl field as deleteHistory.
     */
    public override fun sendLedBlink() {
        webSocketEnergySocket?.let {
            it.state.supportControl = EnergySocketSupportControl.Identify
            it.sendPatch()
        }
    }

    /**
     * History is cleared by setting supportControl to IncrementMeasurementId and sending a patch.
     */
    override fun deleteHistory() {
        webSocketEnergySocket?.let {
            it.state.supportControl = EnergySocketSupportControl.IncrementMeasurementId
            it.sendPatch()
        }
    }

    /**
     * Stays null until fetch runs, and is null again if the query returns no home, no device or no
     * task settings.
     */
    var tasks: List<TaskSettings.Task>? = null
        private set

    override suspend fun fetch() {
        val query = querySocketSettings(GraphQLRepository, deviceIdentifier)

        cloudDevice = query?.device?.asCloudDevice()
        tasks = query?.device?.taskSettings()?.tasks

        // A null or blank cloud name leaves the current deviceName as it is.
        if (!cloudDevice?.name.isNullOrBlank()) {
            deviceName = cloudDevice?.name
        }
    }

    private suspend fun querySocketSettings(repository: GraphQLRepository, deviceId: String): EnergySocketSettingsQuery.Data.Home? {
        // The !! throws a NullPointerException if App.instance, its stored preferences or the
        // current home id is null.
        val query = EnergySocketSettingsQuery(App.instance?.storedPreferences?.currentHomeId!!, deviceId)
        return repository.performQuery(query).home
    }
}
