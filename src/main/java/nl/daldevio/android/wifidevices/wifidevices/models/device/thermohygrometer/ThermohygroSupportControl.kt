/*
 * Control actions a thermohygrometer can report as supported; unlike the other enums here, it has
 * only JSON annotations and no raw-value method.
 */
package nl.daldevio.android.wifidevices.wifidevices.models.device.thermohygrometer

import com.fasterxml.jackson.annotation.JsonProperty

enum class ThermohygroSupportControl {
    @JsonProperty("increment_measurement_id")
    IncrementMeasurementId,

    @JsonProperty("reboot")
    Reboot,

    @JsonProperty("identify")
    Identify,

    @JsonProperty("factory_reset")
    FactoryReset
}
