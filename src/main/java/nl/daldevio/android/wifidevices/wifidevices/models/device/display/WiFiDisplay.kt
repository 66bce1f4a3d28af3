/*
 * Models one display device whose mutable state is a WiFiDisplayState.
 */
package nl.daldevio.android.wifidevices.wifidevices.models.device.display

import nl.daldevio.android.wifidevices.wifidevices.models.base.AbstractWiFiDevice
import nl.daldevio.android.wifidevices.wifidevices.models.base.WiFiDeviceType

/**
 * The device type is fixed to Display, so callers pass only the identifier and the state.
 */
class WiFiDisplay(
    override val identifier: String,
    override var state: WiFiDisplayState
) : AbstractWiFiDevice<WiFiDisplayState>(identifier, WiFiDeviceType.Display)
