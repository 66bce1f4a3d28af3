/*
 * Power source a device reports, mapped from its JSON strings by Jackson.
 */
package nl.daldevio.android.wifidevices.wifidevices.protocols.state

import com.fasterxml.jackson.annotation.JsonProperty

enum class WiFiDevicePowerState {
    @JsonProperty("usb_powered")
    Usb,

    @JsonProperty("battery_powered")
    Battery
}
