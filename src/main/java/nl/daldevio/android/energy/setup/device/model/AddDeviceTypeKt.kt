/*
 * Maps a WiFiDeviceType back to its setup choice, never yielding an inverter or HomeConnect.
 */
package nl.daldevio.android.energy.setup.device.model

import nl.daldevio.android.energy.models.devices.EnergyMeterModel
import nl.daldevio.android.wifidevices.wifidevices.models.base.WiFiDeviceType

fun WiFiDeviceType.toAddDeviceType(model: String? = null): AddDeviceType {
    return when (this) {
        WiFiDeviceType.P1Dongle -> AddDeviceType.P1Dongle
        WiFiDeviceType.EnergyMeter -> {
            // A null or unrecognised model yields a null phase count and so OnePhase; only a phase
            // count of exactly 3 gives ThreePhase.
            val phaseCount = EnergyMeterModel.from(model)?.phaseCount
            if (phaseCount == 3) AddDeviceType.ThreePhase
            else AddDeviceType.OnePhase
        }
        WiFiDeviceType.EnergySocket -> AddDeviceType.EnergySocket
        WiFiDeviceType.WaterMeter -> AddDeviceType.WaterMeter
        WiFiDeviceType.Display -> AddDeviceType.Display
        WiFiDeviceType.ThermohygroMeter -> AddDeviceType.Thermohygrometer
        WiFiDeviceType.Battery -> AddDeviceType.Battery
    }
}
