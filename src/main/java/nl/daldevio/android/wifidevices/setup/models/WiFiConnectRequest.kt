package nl.daldevio.android.wifidevices.setup.models

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Asks a device in setup mode to join a network.
 */
data class WiFiConnectRequest(
    @JsonProperty("ssid") val ssid: String,
    @JsonProperty("password") val password: String,
)
