/*
 * Holds a thermohygrometer's readings and settings as a data class that Jackson maps from the JSON
 * keys in its annotations. Every parameter has a default, so the class can also be built with no
 * arguments. It implements the battery-level protocol and clones itself through the data-class
 * copy.
 */
package nl.daldevio.android.wifidevices.wifidevices.models.device.thermohygrometer

import com.fasterxml.jackson.annotation.JsonProperty

import nl.daldevio.android.wifidevices.wifidevices.models.base.WiFiDeviceState
import nl.daldevio.android.wifidevices.wifidevices.protocols.state.WiFiDeviceBatteryLevel
import nl.daldevio.android.wifidevices.wifidevices.protocols.state.WithBatteryLevel

data class ThermohygroMeterState(
        @JsonProperty("active_temperature_ext_c")
        var temperature: Double? = 0.0,
        @JsonProperty("active_humidity_pct")
        var humidity: Double? = 0.0,
        @JsonProperty("temperature_threshold_c")
        var temperatureThreshold: Int? = 0,
        @JsonProperty("humidity_threshold_pct")
        var humidityThreshold: Int? = 0,
        @JsonProperty("batch_send_interval_m")
        var sleepTime: Int? = 0,
        @JsonProperty("battery")
        override var batteryLevel: WiFiDeviceBatteryLevel = WiFiDeviceBatteryLevel.Medium,
        @JsonProperty("charging_state")
        var chargingState: ThermohygroChargingState? = ThermohygroChargingState.Discharging,
        @JsonProperty("charging_percentage_pct")
        var chargingPercentage: Int? = 0,
        @JsonProperty("cooldown")
        var cooldown: Boolean? = false,
        @JsonProperty("display")
        var displaySetting: ThermohygroDisplaySetting? = ThermohygroDisplaySetting.Temperature,
        @JsonProperty("support_controls")
        var supportControl: ThermohygroSupportControl? = null,
        @JsonProperty("error")
        var errors: List<ThermohygroError>? = emptyList()

) : WiFiDeviceState, WithBatteryLevel {

    /**
     * copy() is shallow, so the errors list is shared between the original and the clone.
     */
    override fun clone(): WiFiDeviceState {
        return copy()
    }
}
