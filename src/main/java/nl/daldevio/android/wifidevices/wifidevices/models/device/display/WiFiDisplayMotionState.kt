/*
 * Motion detection phases, which Jackson reads and writes as JSON strings such as grace_period and
 * no_motion.
 */
package nl.daldevio.android.wifidevices.wifidevices.models.device.display

import com.fasterxml.jackson.annotation.JsonProperty

public enum class WiFiDisplayMotionState {
    @JsonProperty("motion")
    Motion,
    @JsonProperty("grace_period")
    GracePeriod,
    @JsonProperty("no_motion")
    NoMotion,
}
