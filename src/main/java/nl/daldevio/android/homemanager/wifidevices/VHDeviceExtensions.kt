/*
 * Connects a home device record to its WiFi device type and device object.
 */
package nl.daldevio.android.homemanager.wifidevices

import nl.daldevio.android.homemanager.models.VHDevice
import nl.daldevio.android.wifidevices.wifidevices.datasources.WiFiDeviceDataSource
import nl.daldevio.android.wifidevices.wifidevices.models.base.AbstractWiFiDevice
import nl.daldevio.android.wifidevices.wifidevices.models.base.WiFiDeviceType
import nl.daldevio.android.wifidevices.wifidevices.models.base.newInstance

val VHDevice.wifiDeviceType: WiFiDeviceType?
    get() = WiFiDeviceType.withJsonName(type)

/**
 * Uses the data source's device for the identifier first; otherwise builds one from the type and
 * copies the record's name onto it, giving null if neither yields a device.
 */
val VHDevice.wifiDevice: AbstractWiFiDevice<*>?
    get() = WiFiDeviceDataSource.device(identifier) ?:
        wifiDeviceType?.newInstance(identifier)?.apply {
            // Inside apply, this is the new device, so the label reaches the record's name.
            this.name = this@wifiDevice.name
        }
