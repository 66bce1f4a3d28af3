/*
 * Calibration outcomes a water meter reports, mapped to and from their snake_case JSON names by
 * Jackson.
 */
package nl.daldevio.android.wifidevices.wifidevices.models.device.watermeter

import com.fasterxml.jackson.annotation.JsonProperty

enum class WaterMeterCalibrationState {
    @JsonProperty("calibrated")
    Calibrated,

    @JsonProperty("unstable_liters")
    unstableLiters,

    @JsonProperty("unstable_noise")
    unstableNoise,

    @JsonProperty("unknown")
    Unknown;

    /**
     * Only Calibrated counts as ok; both unstable states and Unknown make isOk false.
     */
    val isOk: Boolean
        get() = setOf(Calibrated).contains(this)
    val isNotOk: Boolean
        get() = !isOk
}
