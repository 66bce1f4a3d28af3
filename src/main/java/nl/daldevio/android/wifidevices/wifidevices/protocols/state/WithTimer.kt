package nl.daldevio.android.wifidevices.wifidevices.protocols.state

import nl.daldevio.android.wifidevices.wifidevices.models.base.WiFiDeviceState

interface WithTimer : WiFiDeviceState {
    /**
     * Duration of the current timer session in seconds; 0 when no timer runs.
     */
    var timer: Int
}
