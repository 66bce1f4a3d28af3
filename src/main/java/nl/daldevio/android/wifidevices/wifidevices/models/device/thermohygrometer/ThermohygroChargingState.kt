/*
 * Charging states that Jackson reads from and writes to JSON, using the string in each entry's
 * annotation.
 */
package nl.daldevio.android.wifidevices.wifidevices.models.device.thermohygrometer

import com.fasterxml.jackson.annotation.JsonProperty

enum class ThermohygroChargingState {
    @JsonProperty("charging")
    Charging,

    @JsonProperty("charging_full")
    ChargingFull,

    @JsonProperty("discharging")
    Discharging;

    /**
     * Must return the same string as that entry's annotation, so change both together.
     */
    fun getRawValue(): String {
        return when (this) {
            Charging -> "charging"
            ChargingFull -> "charging_full"
            Discharging -> "discharging"
        }
    }
}
