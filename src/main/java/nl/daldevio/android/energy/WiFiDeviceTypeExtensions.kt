/*
 * Maps each WiFi device type to a drawable. For energy meters and sockets, the model string picks
 * among icon variants.
 */
package nl.daldevio.android.energy

import nl.daldevio.android.energy.models.devices.EnergyMeterModel
import nl.daldevio.android.energy.models.devices.EnergySocketModel
import nl.daldevio.android.wifidevices.wifidevices.models.base.WiFiDeviceType

fun WiFiDeviceType.iconResource(model: String? = null): Int? {
    return when (this) {
        // Returns null for a missing or unknown model. Sockets instead fall back to a default
        // image.
        WiFiDeviceType.EnergyMeter -> EnergyMeterModel.from(model)?.icon
        WiFiDeviceType.P1Dongle -> R.drawable.image_p1
        WiFiDeviceType.EnergySocket -> EnergySocketModel.from(model)?.icon ?: R.drawable.image_energy_socket_v2
        WiFiDeviceType.WaterMeter -> R.drawable.image_water_meter
        WiFiDeviceType.Display -> R.drawable.image_display
        WiFiDeviceType.ThermohygroMeter -> R.drawable.image_temperature_sensor
        WiFiDeviceType.Battery -> R.drawable.image_battery
    }
}
