package nl.daldevio.android.wifidevices.wifidevices.protocols.state

interface WithPowerOn {
    /**
     * Whether the device is switched on.
     */
    var powerOn: Boolean?
}
