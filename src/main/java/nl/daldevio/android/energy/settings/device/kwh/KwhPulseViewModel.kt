/*
 * Exposes a read-only summary of one energy meter's model and its pulse type and pulse energy. It
 * is derived on every read from the last device passed to updateDeviceIfNew. A missing pulse type
 * falls back to R.string.empty, and a missing pulse energy gives null.
 */
package nl.daldevio.android.energy.settings.device.kwh

import nl.daldevio.android.energy.R
import nl.daldevio.android.energy.ui.baseActivity.BaseViewModel
import nl.daldevio.android.wifidevices.wifidevices.models.device.energymeter.EnergyMeter

class KwhPulseViewModel : BaseViewModel() {
    var deviceId: String? = null
    private var webSocketDevice: EnergyMeter? = null

    val deviceModel get() = webSocketDevice?.model
    val pulseType get() = webSocketDevice?.state?.pulseType?.rawValue ?: R.string.empty
    val pulseEnergy get() = webSocketDevice?.state?.pulseConstant?.rawValue
    fun updateDeviceIfNew(wifiDevice: EnergyMeter) {
        // The device is replaced only when the new one is not equal to the stored one.
        if (wifiDevice != webSocketDevice) webSocketDevice = wifiDevice
    }
}
