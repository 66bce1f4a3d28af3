/*
 * Rebuilds the WiFi device data source from the current home's device list, and looks devices up
 * by identifier. A lookup that misses refreshes the homes, reloads the list once and then retries.
 */
package nl.daldevio.android.energy

import android.util.Log
import nl.daldevio.android.homemanager.datasources.VirtualHomeDataSource
import nl.daldevio.android.wifidevices.wifidevices.datasources.WiFiDeviceDataSource
import nl.daldevio.android.wifidevices.wifidevices.models.base.AbstractWiFiDevice
import nl.daldevio.android.wifidevices.wifidevices.models.base.WiFiDeviceType
import nl.daldevio.android.wifidevices.wifidevices.models.base.newInstance

suspend fun WiFiDeviceDataSource.loadDevicesFromCurrentHome() {

    // Updated WiFi Devices list
    val child_devices = (currentHome()?.devices?.filter { validTypes.map { type -> it.type == type.jsonValue }.any { it } } ?: listOf()).map {
        // Only devices whose type matches a jsonValue in validTypes get this far. A type name with
        // no WiFiDeviceType, or no instance, gives null, which mapNotNull drops.
        WiFiDeviceType.withJsonName(it.type)
            ?.newInstance(it.identifier)
            ?.also { w -> w.name = it.name }
    }

        .mapNotNull { it }
    reset()
    initialMapFrom(child_devices)
    Log.i("WiFiDeviceDataSource", "Devices for this session [${this.count}]: ${this.devices().map{ it.identifier }}")
}

suspend fun WiFiDeviceDataSource.getDevice(identifier: String): AbstractWiFiDevice<*>? =
    this.device(identifier) ?:
    try {
        // Any exception during the refresh or reload makes the lookup return null.
        VirtualHomeDataSource.refresh()
        // Updated WiFi Devices list
        WiFiDeviceDataSource.loadDevicesFromCurrentHome()
        this.device(identifier)
    } catch (e: Throwable ) { null }
