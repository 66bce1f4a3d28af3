/*
 * Holds the screen's state: the latest device received from the socket, the selected display
 * properties, and whether the user has edited them. Incoming devices set the selection until the
 * user edits it, and saveValues writes the selection into the latest device's state and sends it
 * as a patch.
 */
package nl.daldevio.android.energy.settings.device.kwh

import nl.daldevio.android.energy.ui.baseActivity.BaseViewModel
import nl.daldevio.android.wifidevices.wifidevices.models.device.energymeter.EnergyMeter
import nl.daldevio.android.wifidevices.wifidevices.models.device.energymeter.EnergyMeterDisplayProperties

class KwhDisplayViewModel : BaseViewModel() {

    var deviceId: String? = null
    var userHasChangedAnything = false

    var webSocketDevice: EnergyMeter? = null
    var selectedValues: List<EnergyMeterDisplayProperties> = emptyList()

    /**
     * The device is stored even after user edits, so saving patches the newest one. Example: a
     * first device with a null displayEnum and no edits selects ActivePower, TotalImportKwh and
     * TotalExportKwh.
     */
    fun updateDeviceIfNew(device: EnergyMeter) {
        if (device == webSocketDevice) return
        webSocketDevice = device
        if (userHasChangedAnything) return

        // If we got nothing from the box, mark these fields as default
        selectedValues = device.state.displayEnum
            ?: listOf(
                EnergyMeterDisplayProperties.ActivePower,
                EnergyMeterDisplayProperties.TotalImportKwh,
                EnergyMeterDisplayProperties.TotalExportKwh
            )
    }

    /**
     * Does nothing until a device has arrived.
     */
    fun saveValues() {
        webSocketDevice?.let {
            it.state.displayEnum = selectedValues
            it.sendPatch()
        }
    }
}
