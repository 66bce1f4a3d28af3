/*
 * Display modes for the device screen, each bound to a JSON string by its annotation.
 */
package nl.daldevio.android.wifidevices.wifidevices.models.device.thermohygrometer

import com.fasterxml.jackson.annotation.JsonProperty

enum class ThermohygroDisplaySetting {
    @JsonProperty("display_temperature")
    Temperature,

    @JsonProperty("display_humidity")
    Humidity,

    @JsonProperty("display_temperature_and_humidity")
    TemperatureAndHumidity;

    /**
     * Repeats the annotation strings by hand, so a renamed wire value must be edited in both
     * places.
     */
    fun getRawValue(): String {
        return when (this) {
            Temperature -> "display_temperature"
            Humidity -> "display_humidity"
            TemperatureAndHumidity -> "display_temperature_and_humidity"
        }
    }
}
