package nl.daldevio.android.wifidevices.wifidevices.protocols.state

interface WithPowerState {
    /**
     * Nullable, so every reader must handle a missing power state.
     */
    var powerState: WiFiDevicePowerState?
}
