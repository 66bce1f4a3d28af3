package nl.daldevio.android.energy.io.graphql.extensions

import nl.daldevio.android.energy.fragment.CloudDevice
import nl.daldevio.android.energy.fragment.CloudDevice.Companion.cloudDeviceType
import nl.daldevio.android.energy.fragment.CloudDeviceType
import nl.daldevio.android.wifidevices.wifidevices.models.base.WiFiDeviceType

/**
 * Looks up the Wi-Fi type by the raw type string, treating it as the JSON name; null when no type has that name.
 */
fun CloudDeviceType.asWiFiDeviceType(): WiFiDeviceType? {
    return WiFiDeviceType.withJsonName(name = this.type)
}

/**
 * Null when the device has no CloudDeviceType; the lookup is then skipped.
 */
fun CloudDevice.asWiFiDeviceType(): WiFiDeviceType? {
    return this.cloudDeviceType()?.asWiFiDeviceType()
}
