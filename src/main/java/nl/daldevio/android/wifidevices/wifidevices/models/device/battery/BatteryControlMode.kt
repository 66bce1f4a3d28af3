/*
 * Lists the battery's control modes, and Jackson maps each constant to and from its lowercase JSON
 * string, for example "to_full" to ToFull.
 */
package nl.daldevio.android.wifidevices.wifidevices.models.device.battery

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * BatteryState falls back to Standby when no mode is given.
 */
enum class BatteryControlMode {
    @JsonProperty("standby")
    Standby,
    @JsonProperty("api")
    Api,
    @JsonProperty("cloud")
    Cloud,
    @JsonProperty("critical")
    Critical,
    @JsonProperty("cycle")
    Cycle,
    @JsonProperty("local")
    Local,
    @JsonProperty("minimum")
    Minimum,
    @JsonProperty("rescue")
    Rescue,
    @JsonProperty("to_full")
    ToFull,
    @JsonProperty("to_storage")
    ToStorage,
    @JsonProperty("calibrate_bms")
    CalibrateBms,
}
