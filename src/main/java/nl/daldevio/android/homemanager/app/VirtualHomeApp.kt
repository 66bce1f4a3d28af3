package nl.daldevio.android.homemanager.app

import nl.daldevio.android.wifidevices.wifidevices.models.base.WiFiDeviceType

/**
 * Interface for Application classes to override with behaviour to interact with WiFi devices.
 * To be used by the [VirtualHomeMonitor], and in extension the [WiFiDeviceDataSource].
 *
 */

interface VirtualHomeApp {

    /**
     * App-specific implementation of the storage for current home reference data.
     */
    val virtualHomePreferences: VirtualHomeAppPreferences

    /**
     * List of supported [WiFiDeviceType]s.
     */
    val supportedDeviceTypes: Collection<WiFiDeviceType>

}
