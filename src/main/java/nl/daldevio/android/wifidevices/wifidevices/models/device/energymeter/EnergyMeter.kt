/*
 * Joins an energy meter's identifier and its EnergyMeterState on the shared device base, with the
 * device type fixed as WiFiDeviceType.EnergyMeter.
 */
package nl.daldevio.android.wifidevices.wifidevices.models.device.energymeter

import nl.daldevio.android.wifidevices.wifidevices.models.base.AbstractWiFiDevice
import nl.daldevio.android.wifidevices.wifidevices.models.base.WiFiDeviceType

class EnergyMeter(override val identifier: String, override var state: EnergyMeterState) :
    AbstractWiFiDevice<EnergyMeterState>(identifier, WiFiDeviceType.EnergyMeter)
