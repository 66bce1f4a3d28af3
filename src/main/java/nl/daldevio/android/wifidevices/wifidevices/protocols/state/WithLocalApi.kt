package nl.daldevio.android.wifidevices.wifidevices.protocols.state

interface WithLocalApi {
    /**
     * Whether the device's local API is enabled ("enable_local_api").
     */
    var localApi: Boolean?
}
