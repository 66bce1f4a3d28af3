/*
 * Motion sensitivity settings, which Jackson maps to and from lowercase JSON names; Manual sits
 * beside the three graded levels.
 */
package nl.daldevio.android.wifidevices.wifidevices.models.device.display

import com.fasterxml.jackson.annotation.JsonProperty

public enum class WiFiDisplayMotionSensitivity {
    @JsonProperty("manual")
    Manual,
    @JsonProperty("low")
    Low,
    @JsonProperty("medium")
    Medium,
    @JsonProperty("high")
    High,
}
