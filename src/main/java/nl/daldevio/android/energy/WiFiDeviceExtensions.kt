/*
 * Derives display details for a device: the icon comes from its type mapping using the device
 * model, and multi-phase support is judged per type.
 */
package nl.daldevio.android.energy

import nl.daldevio.android.energy.models.devices.EnergyMeterModel
import nl.daldevio.android.wifidevices.wifidevices.models.base.AbstractWiFiDevice
import nl.daldevio.android.wifidevices.wifidevices.models.base.WiFiDeviceType
import nl.daldevio.android.wifidevices.wifidevices.models.device.p1dongle.P1DongleState

fun AbstractWiFiDevice<*>.iconResource(): Int? = type.iconResource(model)

fun AbstractWiFiDevice<*>.supportsMultiplePhases(): Boolean? {
    return when (type) {
        // An unknown model gives false, because a null phase count never equals 3.
        WiFiDeviceType.EnergyMeter -> EnergyMeterModel.from(model)?.phaseCount == 3
        // Any reading on L2 or L3 counts as multi-phase. The result is null when the state is not
        // a P1DongleState.
        WiFiDeviceType.P1Dongle -> (state as? P1DongleState)?.let { it.activePowerL2 != null || it.activePowerL3 != null }
        WiFiDeviceType.EnergySocket -> false
        WiFiDeviceType.WaterMeter -> false
        WiFiDeviceType.Display -> false
        WiFiDeviceType.ThermohygroMeter -> false
        WiFiDeviceType.Battery -> false
    }
}
