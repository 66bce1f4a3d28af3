/*
 * Backs the settings screen of a display device. Live settings are read from the web-socket device
 * held by the base class, and they are changed by editing its state and sending a patch. fetch
 * loads the chips, dashboards and cloud device for the current home through GraphQL, and takes the
 * cloud name into deviceName. updateDeviceName sends an edited name to each cloud source, to the
 * home manager and to the local WiFi data source, with auto-reload switched off during the
 * updates. Every setter does nothing when the web-socket device is not a WiFiDisplay.
 */
package nl.daldevio.android.energy.settings.device.display

import android.content.Context

import com.apollographql.apollo3.api.Optional

import nl.daldevio.android.energy.App
import nl.daldevio.android.energy.DisplaySettingsQuery
import nl.daldevio.android.energy.DisplaySettingsQuery.Data.Home.Device.Companion.asCloudDevice
import nl.daldevio.android.energy.R
import nl.daldevio.android.energy.UpdateSourceMutation
import nl.daldevio.android.energy.io.repo.GraphQLRepository
import nl.daldevio.android.energy.settings.device.BaseDeviceSettingsViewModel
import nl.daldevio.android.energy.type.ConfigureSourceInput
import nl.daldevio.android.energy.type.GraphType
import nl.daldevio.android.homemanager.VHManager
import nl.daldevio.android.wifidevices.wifidevices.datasources.WiFiDeviceDataSource
import nl.daldevio.android.wifidevices.wifidevices.models.device.display.WiFiDisplay
import nl.daldevio.android.wifidevices.wifidevices.models.device.display.WiFiDisplayBrightness
import nl.daldevio.android.wifidevices.wifidevices.models.device.display.WiFiDisplayMotionSensitivity
import nl.daldevio.android.wifidevices.wifidevices.models.device.display.WifiDisplaySupportControl

class DisplaySettingsViewModel : BaseDeviceSettingsViewModel() {
    var dashboards: List<DisplaySettingsQuery.Data.Home.Display.Dashboard>? = null

    var chips: List<DisplaySettingsQuery.Data.Home.Display.Chip>? = null

    /**
     * Holds the name being edited. fetch fills it only when it is null or empty, so an edit in
     * progress survives a reload.
     */
    var editableDeviceName: String? = null

    /**
     * Timeout choices in minutes. setTimeOut converts the chosen value to seconds before sending
     * it.
     */
    val timeOutOptionMinutes: List<Int> = listOf(2, 3, 5, 10, 15)

    /**
     * Null when there is no device or it is not a display. The getters below then fall back to
     * their defaults.
     */
    private val webSocketDisplay: WiFiDisplay?
        get() = webSocketDevice as? WiFiDisplay

    val backlightBrightness: WiFiDisplayBrightness
        get() = webSocketDisplay?.state?.backlightAutoBrightness ?: WiFiDisplayBrightness.Low

    val movementSensitivity: WiFiDisplayMotionSensitivity
        get() = webSocketDisplay?.state?.motionSensitivity ?: WiFiDisplayMotionSensitivity.Low

    /**
     * Integer division by 60, so 150 seconds reads as 2 minutes. It also falls back to 2 when no
     * state is available.
     */
    val motionTimeOutMinutes: Int
        get() = webSocketDisplay?.state?.motionGracePeriodSeconds?.div(60) ?: 2

    fun getBacklightStringRes(backlightBrightness: WiFiDisplayBrightness) =
        when (backlightBrightness) {
            WiFiDisplayBrightness.Low -> R.string.display_setting_low
            WiFiDisplayBrightness.Medium -> R.string.display_setting_medium
            WiFiDisplayBrightness.High -> R.string.display_setting_high
        }

    fun setBacklightBrightness(brightness: WiFiDisplayBrightness) {
        webSocketDisplay?.let {
            it.state.backlightAutoBrightness = brightness
            it.sendPatch()
        }
    }

    /**
     * Returns null for any value other than these three, and getMovementString then returns null
     * as well.
     */
    fun getMovementDetectionDistance(movementDetection: WiFiDisplayMotionSensitivity): Int? {
        return when (movementDetection) {
            WiFiDisplayMotionSensitivity.Low -> 1
            WiFiDisplayMotionSensitivity.Medium -> 3
            WiFiDisplayMotionSensitivity.High -> 6
            else -> null
        }
    }

    /**
     * For example, High gives 6, which is formatted as text into display_sensitivity_meter.
     */
    fun getMovementString(context: Context, movementDetection: WiFiDisplayMotionSensitivity): String? {
        return getMovementDetectionDistance(movementDetection)?.let { distance ->
            context.getString(R.string.display_sensitivity_meter, distance.toString())
        }
    }

    fun setMovementSensitivity(movementSensitivity: WiFiDisplayMotionSensitivity) {
        webSocketDisplay?.let {
            it.state.motionSensitivity = movementSensitivity
            it.sendPatch()
        }
    }

    /**
     * timeOut is in minutes, so 5 is stored as 300 seconds.
     */
    fun setTimeOut(timeOut: Int) {
        webSocketDisplay?.let {
            it.state.motionGracePeriodSeconds = timeOut * 60
            it.sendPatch()
        }
    }

    /**
     * Identify and history deletion both set the supportControls state field to a command value
     * and send it as a patch.
     */
    override fun sendLedBlink() {
        webSocketDisplay?.let {
            it.state.supportControls = WifiDisplaySupportControl.Identify
            it.sendPatch()
        }
    }

    override fun deleteHistory() {
        webSocketDisplay?.let {
            it.state.supportControls = WifiDisplaySupportControl.IncrementMeasurementId
            it.sendPatch()
        }
    }

    /**
     * For example, "Living" with TEMPERATURE gives "Living (ºC)". A null graph type, or any other
     * type, adds no suffix.
     */
    fun getSourceName(source: DisplaySettingsQuery.Data.Home.Display.Chip.SelectedSource) =
        "${source.name}${graphTypeSuffix(source.graphType)}"

    /** Unit suffix shown after the source name. */
    private fun graphTypeSuffix(type: GraphType?) = when (type) {
        GraphType.TEMPERATURE -> " (\u00baC)"
        GraphType.HUMIDITY -> " (%)"
        else -> ""
    }

    /**
     * currentHomeId must be set, because the !! throws otherwise. When the query returns no home,
     * chips, dashboards and cloudDevice all become null.
     */
    override suspend fun fetch() {
        val home = queryDisplay(
            GraphQLRepository,
            App.instance?.storedPreferences?.currentHomeId!!,
            deviceIdentifier,
        )
        chips = home?.display?.chips
        dashboards = home?.display?.dashboards
        cloudDevice = home?.device?.asCloudDevice()

        // Only a non-blank cloud name that differs from deviceName replaces it. A missing or blank
        // cloud name keeps the current name.
        if (!cloudDevice?.name.isNullOrBlank() && cloudDevice?.name != deviceName) {
            deviceName = cloudDevice?.name
        }

        if (editableDeviceName.isNullOrEmpty()) {
            editableDeviceName = cloudDevice?.name
        }
    }

    private suspend fun queryDisplay(repository: GraphQLRepository, homeId: Int, displayIdentifier: String): DisplaySettingsQuery.Data.Home? =
        repository.performQuery(DisplaySettingsQuery(homeId, displayIdentifier)).home

    suspend fun updateDeviceName() {
        val newName = editableDeviceName
        // Does nothing when the edit is empty or matches the current deviceName.
        if (!newName.isNullOrEmpty() && newName != deviceName) {
            // Auto-reload stays off while the updates below run. It is switched back on only at
            // the end.
            autoReloadEnabled = false
            // Sends one mutation per cloud source, in order, awaiting each before the next. This
            // is skipped when the cloud device or its sources are null.
            cloudDevice?.sources?.let { deviceSources ->
                deviceSources.forEach { source ->
                    val sourceInput = ConfigureSourceInput(
                        homeId = App.instance?.storedPreferences?.currentHomeId!!,
                        name = Optional.present(newName),
                        sourceIdentifier = source.identifier,
                    )
                    updateDeviceName(GraphQLRepository, sourceInput)
                }
            }

            // Development devices are not renamed in the home manager.
            if (!WiFiDeviceDataSource.isDevelopmentDevice(deviceIdentifier)) {
                App.instance?.storedPreferences?.currentHome(false)?.let { home ->
                    home.device(deviceIdentifier)?.let { device ->
                        VHManager.renameDevice(device, newName)
                    }
                }
            }

            // Renames the locally held WiFi device as well, then passes it back through
            // updateDevice.
            WiFiDeviceDataSource.device(deviceIdentifier)?.let {
                it.name = newName
                WiFiDeviceDataSource.updateDevice(it)
            }

            autoReloadEnabled = true
        }
    }

    /**
     * Sends a single UpdateSourceMutation. Its response is not read.
     */
    private suspend fun updateDeviceName(repository: GraphQLRepository, input: ConfigureSourceInput) {
        repository.performMutation(UpdateSourceMutation(input))
    }
}
