/*
 * Brightness levels low, medium and high, which Jackson maps to and from these constants by their
 * lowercase JSON names.
 */
package nl.daldevio.android.wifidevices.wifidevices.models.device.display

import com.fasterxml.jackson.annotation.JsonProperty

public enum class WiFiDisplayBrightness {
    @JsonProperty("low")
    Low,
    @JsonProperty("medium")
    Medium,
    @JsonProperty("high")
    High
}
