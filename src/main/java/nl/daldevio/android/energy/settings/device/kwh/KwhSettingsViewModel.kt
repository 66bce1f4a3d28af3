/*
 * Exposes energy meter readings and settings from the web socket device, returning null, an empty
 * list or false whenever that device is absent or is not an EnergyMeter. Changes are written into
 * the device state first and then pushed with sendPatch.
 */
package nl.daldevio.android.energy.settings.device.kwh

import nl.daldevio.android.energy.settings.device.BaseDeviceSettingsViewModel
import nl.daldevio.android.wifidevices.wifidevices.models.device.energymeter.EnergyMeter
import nl.daldevio.android.wifidevices.wifidevices.models.device.energymeter.EnergyMeterSupportControl

class KwhSettingsViewModel : BaseDeviceSettingsViewModel() {
	private val webSocketKwh: EnergyMeter?
		get() = webSocketDevice as? EnergyMeter

	fun getTotalPowerImport(): Double? {
		return webSocketKwh?.state?.totalPowerImport
	}

	fun getTotalPowerExport(): Double? {
		return webSocketKwh?.state?.totalPowerExport
	}

	fun getVoltages(): List<Double?> {
		return webSocketKwh?.state?.let {
			listOf(
				it.activeVoltageL1,
				it.activeVoltageL2,
				it.activeVoltageL3,
			)
		} ?: emptyList()
	}

	val localApiEnabled: Boolean get() {
		return webSocketKwh?.state?.localApi ?: false
	}

	fun toggleLocalApi(newValue: Boolean) {
		webSocketKwh?.also {
			it.state.localApi = newValue
			it.sendPatch()
		}
	}

	/**
	 * History is deleted by setting supportControl to IncrementMeasurementId and then sending the
	 * patch.
	 */
	override fun deleteHistory() {
		webSocketKwh?.also {
			it.state.supportControl = EnergyMeterSupportControl.IncrementMeasurementId
			it.sendPatch()
		}
	}
}
