/*
 * Presents a water meter's state to a settings screen and turns the screen's actions into patches
 * sent to the device. Each member re-casts the base class's webSocketDevice to WaterMeter on every
 * call. When the device is not a water meter, actions do nothing and reads fall back to null,
 * false or 0. Every action first changes a field on the shared state and then calls sendPatch.
 */
package nl.daldevio.android.energy.settings.device.watermeter

import nl.daldevio.android.energy.settings.device.BaseDeviceSettingsViewModel
import nl.daldevio.android.wifidevices.wifidevices.models.device.watermeter.WaterMeter
import nl.daldevio.android.wifidevices.wifidevices.models.device.watermeter.WaterMeterCalibrationState
import nl.daldevio.android.wifidevices.wifidevices.models.device.watermeter.WaterMeterSupportControl
import nl.daldevio.android.wifidevices.wifidevices.protocols.state.WiFiDeviceBatteryLevel
import nl.daldevio.android.wifidevices.wifidevices.protocols.state.WiFiDevicePowerState

class WaterMeterSettingsViewModel : BaseDeviceSettingsViewModel() {
    /**
     * The safe cast yields null for any other device type, so every caller below must cope with
     * null.
     */
    private fun getWebSocketWaterMeter(): WaterMeter? = webSocketDevice as? WaterMeter

    // Actions

    override fun sendLedBlink() {
        // The LED blink is not a separate command: it is requested through the supportControl
        // field, set to Identify.
        getWebSocketWaterMeter()?.apply {
            state.supportControl = WaterMeterSupportControl.Identify
            sendPatch()
        }
    }

    override fun deleteHistory() {
        // Deleting history sets supportControl to IncrementMeasurementId rather than sending a
        // delete command.
        getWebSocketWaterMeter()?.apply {
            state.supportControl = WaterMeterSupportControl.IncrementMeasurementId
            sendPatch()
        }
    }

    // Battery

    val isBatteryPowered: Boolean
        get() = getWebSocketWaterMeter()?.state?.powerState == WiFiDevicePowerState.Battery

    val batteryLevel: WiFiDeviceBatteryLevel? get() = getWebSocketWaterMeter()?.state?.batteryLevel

    // Calibration

    val calibrationState: WaterMeterCalibrationState? get() = getWebSocketWaterMeter()?.state?.calibrationState

    /**
     * With no water meter this reads 0, which looks the same as a real zero total.
     */
    val deciliters: Int get() = getWebSocketWaterMeter()?.state?.totalDeciliter ?: 0

    val localApiEnabled: Boolean get() = getWebSocketWaterMeter()?.state?.localApi ?: false

    fun toggleLocalApi(newValue: Boolean) {
        // The new value is written into the state before sendPatch, so the patch carries it.
        getWebSocketWaterMeter()?.apply {
            state.localApi = newValue
            sendPatch()
        }
    }

    fun startRecalibration() {
        getWebSocketWaterMeter()?.apply {
            state.supportControl = WaterMeterSupportControl.Recalibrate
            sendPatch()
        }
    }
}
