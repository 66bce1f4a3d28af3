/*
 * Error conditions a thermohygrometer can report, each tied to the JSON string Jackson maps it
 * from.
 */
package nl.daldevio.android.wifidevices.wifidevices.models.device.thermohygrometer

import com.fasterxml.jackson.annotation.JsonProperty

enum class ThermohygroError {
    @JsonProperty("temperature_out_of_range")
    TemperatureOutOfRange,

    @JsonProperty("humidity_out_of_range")
    HumidityOutOfRange,

    @JsonProperty("battery_out_of_range")
    BatteryOutOfRange;

    /**
     * The when is exhaustive, so a new entry without a branch won't compile; keep each string
     * equal to its annotation.
     */
    fun getRawValue(): String {
        return when (this) {
            TemperatureOutOfRange -> "temperature_out_of_range"
            HumidityOutOfRange -> "humidity_out_of_range"
            BatteryOutOfRange -> "battery_out_of_range"
        }
    }
}
