/*
 * Names the warning conditions a battery can report, each bound by Jackson to its snake_case JSON
 * string, such as "soc_limited" to SocLimited.
 */
package nl.daldevio.android.wifidevices.wifidevices.models.device.battery

import com.fasterxml.jackson.annotation.JsonProperty

enum class BatteryWarning {
    @JsonProperty("startup_delay")
    StartupDelay,
    @JsonProperty("temperature_limited")
    TemperatureLimited,
    @JsonProperty("frequency_limited")
    FrequencyLimited,
    @JsonProperty("voltage_limited")
    VoltageLimited,
    @JsonProperty("soc_limited")
    SocLimited,
    @JsonProperty("cooldown")
    Cooldown,
}
