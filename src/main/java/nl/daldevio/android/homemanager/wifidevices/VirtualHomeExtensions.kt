/*
 * Filters a home's devices by WiFi device types, turning each type into its JSON name for the
 * string-based lookup.
 */
package nl.daldevio.android.homemanager.wifidevices

import nl.daldevio.android.homemanager.models.VHDevice
import nl.daldevio.android.homemanager.models.VirtualHome
import nl.daldevio.android.wifidevices.wifidevices.models.base.AbstractWiFiDevice
import nl.daldevio.android.wifidevices.wifidevices.models.base.WiFiDeviceType

fun VirtualHome.devicesOfType(types: Collection<WiFiDeviceType>): List<VHDevice> =
    this.devicesOfType(types.map { it.jsonValue })

/**
 * Devices with no resolvable WiFi object are dropped, so this list can be shorter than
 * devicesOfType's.
 */
fun VirtualHome.wifiDevicesOfType(types: Collection<WiFiDeviceType>): List<AbstractWiFiDevice<*>> =
    this.devicesOfType(types).mapNotNull { it.wifiDevice }
