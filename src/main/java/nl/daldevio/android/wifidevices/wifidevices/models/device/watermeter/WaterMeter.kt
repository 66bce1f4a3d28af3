/*
 * Binds a water meter's identifier and mutable WaterMeterState to the shared device base, tagged
 * with the WaterMeter device type.
 */
package nl.daldevio.android.wifidevices.wifidevices.models.device.watermeter

import nl.daldevio.android.wifidevices.wifidevices.models.base.AbstractWiFiDevice
import nl.daldevio.android.wifidevices.wifidevices.models.base.WiFiDeviceType

class WaterMeter(
    override val identifier: String,
    override var state: WaterMeterState
) : AbstractWiFiDevice<WaterMeterState>(identifier, WiFiDeviceType.WaterMeter) {
}
