/*
 * Holds the pending pulse settings for one energy meter while they are edited. The latest device
 * object is kept here, and the selections are filled from its state until userHasChangedAnything
 * is set. saveValues copies the selections into that device's state and sends a patch.
 */
package nl.daldevio.android.energy.settings.device.kwh

import nl.daldevio.android.energy.models.devices.EnergyMeterModel
import nl.daldevio.android.energy.ui.baseActivity.BaseViewModel
import nl.daldevio.android.wifidevices.wifidevices.models.base.AbstractWiFiDevice
import nl.daldevio.android.wifidevices.wifidevices.models.device.energymeter.EnergyMeter
import nl.daldevio.android.wifidevices.wifidevices.models.device.energymeter.EnergyMeterPulseConstant
import nl.daldevio.android.wifidevices.wifidevices.models.device.energymeter.EnergyMeterPulseType
import nl.daldevio.android.wifidevices.wifidevices.models.device.energymeter.EnergyMeterPulseWidth

class KwhPulseDetailsViewModel : BaseViewModel() {
    var deviceId: String? = null
    var selectedOutputType: EnergyMeterPulseType? = null
    var selectedPulseEnergy: EnergyMeterPulseConstant? = null
    var selectedPulseLength: EnergyMeterPulseWidth? = null
    var userHasChangedAnything: Boolean = false

    /**
     * This is evaluated once, on first read, from the model's phase count. If no device or known
     * model is present at that point, an empty list is kept for the life of the view model.
     */
    val pulseEnergies: List<EnergyMeterPulseConstant> by lazy {
        this.phaseCount?.let {
            EnergyMeterPulseConstant.entriesForPhaseCount(it)
        } ?: emptyList()
    }
    private var webSocketDevice: EnergyMeter? = null

    private val phaseCount: Int? get() = EnergyMeterModel.from(webSocketDevice?.model)?.phaseCount

    /**
     * An equal device is ignored. Any other device is cast to EnergyMeter and stored, even when
     * the user's edits keep the selections unchanged.
     */
    fun updateDeviceIfNew(device: AbstractWiFiDevice<*>) {
        if (webSocketDevice == device) return

        webSocketDevice = device as EnergyMeter
        // Keep the user's pending selection instead of overwriting it with device values
        if (userHasChangedAnything) return

        // Each selection takes the device's current value, which may be null.
        selectedOutputType = webSocketDevice?.state?.pulseType
        selectedPulseLength = webSocketDevice?.state?.pulseWidth
        selectedPulseEnergy = webSocketDevice?.state?.pulseConstant
    }

    /**
     * This does nothing until a device has arrived. Otherwise it overwrites all three state
     * fields, null selections included, before sending the patch.
     */
    fun saveValues() {
        webSocketDevice?.let {
            it.state.pulseType = selectedOutputType
            it.state.pulseWidth = selectedPulseLength
            it.state.pulseConstant = selectedPulseEnergy

            it.sendPatch()
        }
    }
}
