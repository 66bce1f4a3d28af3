/*
 * Backs a battery's settings screen by reading live values from the websocket device and
 * controller and EMS details from the cloud device, both held by BaseDeviceSettingsViewModel.
 * Read-only getters fall back to null or fixed defaults when either source is absent. Local
 * controls write one field on the websocket state and then call sendPatch, so the field must be
 * set before the patch. Renames and the safety restriction go through GraphQL mutations, and fetch
 * seeds editableDeviceName so that updateDeviceName has something to compare.
 */
package nl.daldevio.android.energy.settings.device.battery

import com.apollographql.apollo3.api.Optional
import nl.daldevio.android.energy.App
import nl.daldevio.android.energy.UpdateSafetyRestrictionMutation
import nl.daldevio.android.energy.UpdateSourceMutation
import nl.daldevio.android.energy.fragment.CloudDeviceSettings
import nl.daldevio.android.energy.io.repo.GraphQLRepository
import nl.daldevio.android.energy.settings.device.BaseDeviceSettingsViewModel
import nl.daldevio.android.energy.type.ConfigureSourceInput
import nl.daldevio.android.energy.type.DeviceOnlineState
import nl.daldevio.android.energy.type.EmsBatteryGroupMode
import nl.daldevio.android.energy.type.UpdateSafetyRestrictionInput
import nl.daldevio.android.homemanager.VHManager
import nl.daldevio.android.wifidevices.wifidevices.datasources.WiFiDeviceDataSource
import nl.daldevio.android.wifidevices.wifidevices.models.device.battery.Battery
import nl.daldevio.android.wifidevices.wifidevices.models.device.battery.BatteryControlMode
import nl.daldevio.android.wifidevices.wifidevices.models.device.battery.BatteryState
import nl.daldevio.android.wifidevices.wifidevices.models.device.battery.BatteryStatus
import nl.daldevio.android.wifidevices.wifidevices.models.device.battery.BatterySupportControls

class BatterySettingsViewModel : BaseDeviceSettingsViewModel() {
    /**
     * Holds the name being edited; fetch fills it only while it is null or empty, so a pending
     * edit survives later fetches.
     */
    var editableDeviceName: String? = null

    /**
     * Null when there is no websocket device or it is not a Battery, so every battery getter below
     * yields null or its default and every setter does nothing.
     */
    private val webSocketBattery: Battery?
        get() = webSocketDevice as? Battery

    val batteryState: BatteryState?
        get() = webSocketBattery?.state

    val batteryStatus: BatteryStatus?
        get() = webSocketBattery?.state?.status

    val stateOfCharge: Int?
        get() = webSocketBattery?.state?.stateOfCharge

    val totalPowerImportAC: Double?
        get() = webSocketBattery?.state?.totalPowerImportAC

    val totalPowerExportAC: Double?
        get() = webSocketBattery?.state?.totalPowerExportAC

    val totalPowerImportDC: Double?
        get() = webSocketBattery?.state?.totalPowerImportDC

    val totalPowerExportDC: Double?
        get() = webSocketBattery?.state?.totalPowerExportDC

    val cycles: Int?
        get() = webSocketBattery?.state?.cyclesRan

    /**
     * Missing state reads as brightness 0, beep off and Standby mode, so the controls can show a
     * value before any state arrives.
     */
    val ledBrightness: Int
        get() = webSocketBattery?.state?.ledBrightness ?: 0

    val beepOnPress: Boolean
        get() = webSocketBattery?.state?.beepOnPress ?: false

    val batteryControlMode: BatteryControlMode
        get() = webSocketBattery?.state?.controlMode ?: BatteryControlMode.Standby

    val statusMessages: List<CloudDeviceSettings.StatusMessage>
        get() = cloudDevice?.statusMessages.orEmpty()

    val controllerName: String?
        get() = cloudDevice?.controlledBy?.name

    val controllerId: String?
        get() = cloudDevice?.controlledBy?.identifier

    /**
     * False both when the controller is offline and when there is no cloud device or controller at
     * all.
     */
    val isControllerOnline: Boolean
        get() = cloudDevice?.controlledBy?.onlineState == DeviceOnlineState.ONLINE

    val maxCharge: String?
        get() = cloudDevice?.controlledBy?.emsDetails?.maxCharge?.displayString

    val maxDischarge: String?
        get() = cloudDevice?.controlledBy?.emsDetails?.maxDischarge?.displayString

    val isSafetyRestricted: Boolean
        get() = cloudDevice?.controlledBy?.emsDetails?.isSafetyRestricted ?: false

    /**
     * Falls back to ZERO when the controller has no EMS details.
     */
    val batteryChargeMode: EmsBatteryGroupMode
        get() = cloudDevice?.controlledBy?.emsDetails?.batteryGroupMode ?: EmsBatteryGroupMode.ZERO

    val enableBatteryDebug: Boolean
        get() = App.instance?.storedPreferences?.devShowBatterySettings ?: false

    /**
     * Returns without work when no edit is pending; an empty name or one equal to deviceName is
     * also skipped, e.g. editing "Garage" while deviceName is "Garage" changes nothing.
     */
    suspend fun updateDeviceName() {
        val safeDeviceName = editableDeviceName ?: return

        if (safeDeviceName.isNotEmpty() && safeDeviceName != deviceName) {

            // Temporary disable auto reload
            autoReloadEnabled = false

            // One UpdateSourceMutation per cloud source, awaited in turn; with no sources no
            // mutation runs but the local renames below still happen, and a missing currentHomeId
            // throws at the !! before any mutation is sent.
            cloudDevice?.sources.orEmpty().forEach { source ->
                val configureSourceInput = ConfigureSourceInput(
                    sourceIdentifier = source.identifier,
                    name = Optional.present(safeDeviceName),
                    homeId = App.instance?.storedPreferences?.currentHomeId!!
                )
                updateDeviceName(GraphQLRepository, configureSourceInput)
            }

            // The virtual home rename is skipped for development devices and when the current home
            // has no device with this identifier.
            if (!WiFiDeviceDataSource.isDevelopmentDevice(deviceIdentifier)) {
                val virtualDevice = App.instance?.storedPreferences?.currentHome(false)?.device(deviceIdentifier)
                if (virtualDevice != null) {
                    VHManager.renameDevice(virtualDevice, safeDeviceName)
                }
            }

            // Update the name through their corresponding interface
            WiFiDeviceDataSource.device(deviceIdentifier)?.let { wiFiDevice ->
                wiFiDevice.name = safeDeviceName
                // The name is set on the local WiFi device object first, then pushed through
                // updateDevice.
                WiFiDeviceDataSource.updateDevice(wiFiDevice)
            }

            // Re-enable auto reload
            autoReloadEnabled = true
        }
    }

    private suspend fun updateDeviceName(graphQLRepository: GraphQLRepository, configureSourceInput: ConfigureSourceInput) {
        graphQLRepository.performMutation(UpdateSourceMutation(configureSourceInput))
    }

    /**
     * Null when there is no battery or no error list, otherwise true if any controller error is
     * present.
     */
    fun hasControllerErrors(): Boolean? = webSocketBattery?.state?.controllerErrors?.isNotEmpty()

    fun setBatteryLedBrightness(brightness: Int) {
        webSocketBattery?.let {
            it.state.ledBrightness = brightness
            it.sendPatch()
        }
    }

    fun setBatteryBeepOnPress(beepOnPress: Boolean) {
        webSocketBattery?.let {
            it.state.beepOnPress = beepOnPress
            it.sendPatch()
        }
    }

    override fun deleteHistory() {
        webSocketBattery?.let {
            // History is cleared by patching the support control IncrementMeasurementId rather
            // than by a dedicated call.
            it.state.supportControls = BatterySupportControls.IncrementMeasurementId
            it.sendPatch()
        }
    }

    override fun sendLedBlink() {
        webSocketBattery?.let {
            it.state.supportControls = BatterySupportControls.Identify
            it.sendPatch()
        }
    }

    fun setBatteryControlMode(mode: BatteryControlMode) {
        webSocketBattery?.let {
            it.state.controlMode = mode
            it.sendPatch()
        }
    }

    override suspend fun fetch() {
        // The base fetch runs first so cloudDevice is current before its name is copied.
        super.fetch()

        if (editableDeviceName.isNullOrEmpty()) {
            editableDeviceName = cloudDevice?.name
        }
    }

    suspend fun enableSafetyRestriction() {
        // Does nothing without a controller identifier; when one exists it only ever enables the
        // restriction, passing true.
        cloudDevice?.controlledBy?.identifier?.let {
            updateSafetyRestriction(GraphQLRepository, UpdateSafetyRestrictionInput(it, true))
        }
    }

    private suspend fun updateSafetyRestriction(graphQLRepository: GraphQLRepository, updateSafetyRestrictionInput: UpdateSafetyRestrictionInput) {
        // The current home id is force-unwrapped, so this throws when no home is selected.
        graphQLRepository.performMutation(UpdateSafetyRestrictionMutation(App.instance?.storedPreferences?.currentHomeId!!, updateSafetyRestrictionInput))
    }
}
