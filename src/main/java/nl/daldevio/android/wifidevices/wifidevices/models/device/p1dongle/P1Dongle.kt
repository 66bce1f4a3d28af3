/*
 * Joins a P1 dongle's identifier and its P1DongleState on the shared device base, with the device
 * type fixed as WiFiDeviceType.P1Dongle.
 */
package nl.daldevio.android.wifidevices.wifidevices.models.device.p1dongle

import nl.daldevio.android.wifidevices.wifidevices.models.base.AbstractWiFiDevice
import nl.daldevio.android.wifidevices.wifidevices.models.base.WiFiDeviceType

class P1Dongle(override val identifier: String, override var state: P1DongleState) :
    AbstractWiFiDevice<P1DongleState>(identifier, WiFiDeviceType.P1Dongle)
