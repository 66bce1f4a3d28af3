/*
 * Names the device actions a battery can expose, each tied to its snake_case JSON string, and
 * BatteryState holds at most one in supportControls.
 */
package nl.daldevio.android.wifidevices.wifidevices.models.device.battery

import com.fasterxml.jackson.annotation.JsonProperty

enum class BatterySupportControls {
    @JsonProperty("increment_measurement_id")
    IncrementMeasurementId,
    @JsonProperty("reboot")
    Reboot,
    @JsonProperty("identify")
    Identify,
    @JsonProperty("factory_reset")
    FactoryReset,
    @JsonProperty("reset_totals")
    ResetTotals,
}
