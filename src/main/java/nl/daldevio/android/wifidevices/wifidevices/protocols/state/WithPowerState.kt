package nl.daldevio.android.wifidevices.wifidevices.protocols.state

interface WithPowerState {
    /**
     * The power source the device last reported.
     */
    var powerState: WiFiDevicePowerState
}
