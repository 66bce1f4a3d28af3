package nl.daldevio.android.wifidevices.wifidevices.protocols.state

interface WithBatteryLevel {
    /**
     * Nullable, so every reader must handle a missing level.
     */
    var batteryLevel: WiFiDeviceBatteryLevel?
}
