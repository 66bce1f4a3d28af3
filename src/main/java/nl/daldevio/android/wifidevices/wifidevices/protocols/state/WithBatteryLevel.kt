package nl.daldevio.android.wifidevices.wifidevices.protocols.state

interface WithBatteryLevel {
    /**
     * The battery level the device last reported.
     */
    var batteryLevel: WiFiDeviceBatteryLevel
}
