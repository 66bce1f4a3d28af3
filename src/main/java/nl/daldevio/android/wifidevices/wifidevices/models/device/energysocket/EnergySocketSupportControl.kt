/*
 * Lists the control actions an energy socket may report as supported, with Jackson mapping each
 * JSON string to a constant.
 */
package nl.daldevio.android.wifidevices.wifidevices.models.device.energysocket

import com.fasterxml.jackson.annotation.JsonProperty

enum class EnergySocketSupportControl {
    @JsonProperty("increment_measurement_id")
    IncrementMeasurementId,
    @JsonProperty("reboot")
    Reboot,
    @JsonProperty("reset_totals")
    ResetTotals,
    @JsonProperty("factory_reset")
    FactoryReset,
    @JsonProperty("identify")
    Identify
}
