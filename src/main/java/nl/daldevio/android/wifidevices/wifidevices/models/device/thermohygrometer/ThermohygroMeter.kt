/*
 * Binds a thermohygrometer's identifier and mutable state to the shared device base, tagging it
 * with the thermohygrometer device type.
 */
package nl.daldevio.android.wifidevices.wifidevices.models.device.thermohygrometer

import nl.daldevio.android.wifidevices.wifidevices.models.base.AbstractWiFiDevice
import nl.daldevio.android.wifidevices.wifidevices.models.base.WiFiDeviceType

class ThermohygroMeter(override val identifier: String, override var state: ThermohygroMeterState) : AbstractWiFiDevice<ThermohygroMeterState>(identifier, WiFiDeviceType.ThermohygroMeter) {
}
