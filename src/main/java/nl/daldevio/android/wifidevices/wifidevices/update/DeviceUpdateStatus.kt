/*
 * Update status of a device, read from the cloud's lower-case JSON strings.
 */
package nl.daldevio.android.wifidevices.wifidevices.update

import com.fasterxml.jackson.annotation.JsonProperty

enum class DeviceUpdateStatus {
    @JsonProperty("ready")
    Ready,

    @JsonProperty("updating")
    Updating,

    @JsonProperty("offline")
    Offline
}
