/*
 * Actions a water meter can list as supported, each mapped to its snake_case JSON name by Jackson.
 */
package nl.daldevio.android.wifidevices.wifidevices.models.device.watermeter

import com.fasterxml.jackson.annotation.JsonProperty

enum class WaterMeterSupportControl {
    @JsonProperty("increment_measurement_id")
    IncrementMeasurementId,

    @JsonProperty("recalibrate")
    Recalibrate,

    @JsonProperty("identify")
    Identify
}
