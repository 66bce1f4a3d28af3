/*
 * Control actions a display can report as supported, each bound by Jackson to a snake_case JSON
 * string, so a JSON value of factory_reset reads as FactoryReset.
 */
package nl.daldevio.android.wifidevices.wifidevices.models.device.display

import com.fasterxml.jackson.annotation.JsonProperty

public enum class WifiDisplaySupportControl {
    @JsonProperty("refresh")
    Refresh,
    @JsonProperty("setup_complete")
    SetupComplete,
    @JsonProperty("identify")
    Identify,
    @JsonProperty("reboot")
    Reboot,
    @JsonProperty("factory_reset")
    FactoryReset,
    @JsonProperty("increment_measurement_id")
    IncrementMeasurementId
}
