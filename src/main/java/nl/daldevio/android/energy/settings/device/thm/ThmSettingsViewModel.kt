/*
 * Exposes a thermo-hygrometer's state to the settings screen by casting the base view model's
 * webSocketDevice to ThermohygroMeter. Each property is null when the device is absent or of
 * another type, except isInCooldown, which then defaults to true. Both overridden actions set a
 * supportControl command on the state and send it with sendPatch.
 */
package nl.daldevio.android.energy.settings.device.thm

import nl.daldevio.android.energy.settings.device.BaseDeviceSettingsViewModel
import nl.daldevio.android.wifidevices.wifidevices.models.device.thermohygrometer.ThermohygroChargingState
import nl.daldevio.android.wifidevices.wifidevices.models.device.thermohygrometer.ThermohygroMeter
import nl.daldevio.android.wifidevices.wifidevices.models.device.thermohygrometer.ThermohygroSupportControl
import nl.daldevio.android.wifidevices.wifidevices.protocols.state.WiFiDeviceBatteryLevel

class ThmSettingsViewModel : BaseDeviceSettingsViewModel() {

    private val webSocketThm: ThermohygroMeter?
        get() = super.webSocketDevice as? ThermohygroMeter

    val chargingState: ThermohygroChargingState?
        get() = webSocketThm?.state?.chargingState

    /**
     * Defaulting to true makes the screen treat an unknown state as cooling down, which hides the
     * meter readings.
     */
    val isInCooldown: Boolean
        get() = webSocketThm?.state?.cooldown ?: true

    val batteryLevel: WiFiDeviceBatteryLevel?
        get() = webSocketThm?.state?.batteryLevel

    val chargePercentage: Int?
        get() = webSocketThm?.state?.chargingPercentage

    val temperature: Double?
        get() = webSocketThm?.state?.temperature

    val humidity: Double?
        get() = webSocketThm?.state?.humidity

    override fun sendLedBlink() {
        webSocketThm?.let {
            it.state?.supportControl = ThermohygroSupportControl.Identify
            it.sendPatch()
        }
    }

    override fun deleteHistory() {
        webSocketThm?.let {
            it.state?.supportControl = ThermohygroSupportControl.IncrementMeasurementId
            it.sendPatch()
        }
    }
}
