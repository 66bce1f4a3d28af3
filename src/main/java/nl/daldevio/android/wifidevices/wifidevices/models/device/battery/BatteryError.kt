/*
 * Names the error conditions a battery can report, each tied by Jackson to its snake_case JSON
 * string.
 */
package nl.daldevio.android.wifidevices.wifidevices.models.device.battery

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * BatteryState.controllerErrors is a List<String>, so these constants are not applied when that
 * list is parsed.
 */
enum class BatteryError {
    @JsonProperty("initialization_fail")
    InitializationFail,
    @JsonProperty("no_device_found")
    NoDeviceFound,
    @JsonProperty("inverter_disconnected")
    InverterDisconnected,
    @JsonProperty("bms_disconnected")
    BmsDisconnected,
    @JsonProperty("measure_disconnected")
    MeasureDisconnected,
    @JsonProperty("overheating")
    Overheating,
    @JsonProperty("inverter_error")
    InverterError,
    @JsonProperty("bms_error")
    BmsError,
}
