package nl.daldevio.android.wifidevices.wifidevices.models.device.watermeter

import com.fasterxml.jackson.annotation.JsonProperty
import nl.daldevio.android.wifidevices.wifidevices.models.base.WiFiDeviceState
import nl.daldevio.android.wifidevices.wifidevices.protocols.state.WiFiDeviceBatteryLevel
import nl.daldevio.android.wifidevices.wifidevices.protocols.state.WiFiDevicePowerState
import nl.daldevio.android.wifidevices.wifidevices.protocols.state.WithBatteryLevel
import nl.daldevio.android.wifidevices.wifidevices.protocols.state.WithLocalApi
import nl.daldevio.android.wifidevices.wifidevices.protocols.state.WithPowerState

/**
 * Model for a WaterMeter.
 *
 * @property totalDeciliter Total usage
 * @property activeDeciliter Current usage
 * @property batteryLevel The current battery level
 * @property powerState The current power state level
 * @property supportControl The actions that are supported
 * @property localApi Local API enabled
 * @property calibrationState Calibration state
 */

data class WaterMeterState(
        @JsonProperty("total_dl")
        var totalDeciliter: Int = 0,

        @JsonProperty("active_dl")
        var activeDeciliter: Int = 0,

        @JsonProperty("battery")
        override var batteryLevel: WiFiDeviceBatteryLevel = WiFiDeviceBatteryLevel.Medium,

        @JsonProperty("power_state")
        override var powerState: WiFiDevicePowerState = WiFiDevicePowerState.Usb,

        @JsonProperty("support_controls")
        var supportControl: WaterMeterSupportControl? = null,

        @JsonProperty("enable_local_api")
        override var localApi: Boolean? = false,

        @JsonProperty("calibration_state")
        var calibrationState: WaterMeterCalibrationState? = null
) : WiFiDeviceState, WithLocalApi, WithPowerState, WithBatteryLevel {

        /**
         * Returns a field-by-field copy, so reassigning a var on the clone leaves this state
         * unchanged, while referenced objects are shared. Readings are in deciliters: total_dl
         * 12345 means 1234.5 litres.
         */
        override fun clone(): WiFiDeviceState {
                return copy()
        }
}
