/*
 * Lists the error codes an energy socket can report, with Jackson mapping each snake_case JSON
 * string to a constant.
 */
package nl.daldevio.android.wifidevices.wifidevices.models.device.energysocket

import com.fasterxml.jackson.annotation.JsonProperty

enum class EnergySocketErrorEnum {
    @JsonProperty("fuse_protection")
    FuseProtection,

    @JsonProperty("thermal_protection")
    ThermalProtection,

    @JsonProperty("emu_error")
    EmuError
}
