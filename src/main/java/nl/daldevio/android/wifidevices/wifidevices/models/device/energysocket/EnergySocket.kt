/*
 * Models a Wi-Fi energy socket as a device under the EnergySocket type, with a replaceable
 * EnergySocketState and only the Schedule feature.
 */
package nl.daldevio.android.wifidevices.wifidevices.models.device.energysocket

import nl.daldevio.android.wifidevices.wifidevices.models.base.AbstractWiFiDevice
import nl.daldevio.android.wifidevices.wifidevices.models.base.WiFiDeviceFeature
import nl.daldevio.android.wifidevices.wifidevices.models.base.WiFiDeviceType

class EnergySocket(override val identifier: String, override var state: EnergySocketState) :
    AbstractWiFiDevice<EnergySocketState>(identifier, WiFiDeviceType.EnergySocket) {
    override val features = setOf(WiFiDeviceFeature.Schedule)
}
