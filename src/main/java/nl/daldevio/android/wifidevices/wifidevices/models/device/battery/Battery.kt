/*
 * Wraps a BatteryState as a device of type Battery, and because state is a var, callers can swap
 * in a new snapshot.
 */
package nl.daldevio.android.wifidevices.wifidevices.models.device.battery

import nl.daldevio.android.wifidevices.wifidevices.models.base.AbstractWiFiDevice
import nl.daldevio.android.wifidevices.wifidevices.models.base.WiFiDeviceType

class Battery(override val identifier: String, state: BatteryState) : AbstractWiFiDevice<BatteryState>(identifier, WiFiDeviceType.Battery) {
    override var state = state
}
