/*
 * Builds the settings screen for an energy meter as a list of sections, reading every displayed
 * value from KwhSettingsViewModel. getSections fixes the order: header, status message, meter
 * readings, Wi-Fi rows, then either the Wi-Fi reconfigure button or the meter settings, depending
 * on whether the device is online. The settings rows either open the display and pulse-output
 * screens, each given the device identifier through an Intent extra, or switch the local API
 * through the view model.
 */
package nl.daldevio.android.energy.settings.device.kwh

import android.content.Intent
import androidx.activity.viewModels
import kotlin.math.roundToInt
import mva3.adapter.Section
import nl.daldevio.android.energy.R
import nl.daldevio.android.energy.settings.device.BaseDeviceSettingsActivity
import nl.daldevio.android.energy.ui.baseActivity.support.EnergyMenuItem
import nl.daldevio.android.energy.util.activity.Launcher
import nl.daldevio.android.hw.ui.activity.addSectionFromList
import nl.daldevio.android.hw.ui.activity.asListSection
import nl.daldevio.android.hw.ui.view.section.row.RowModel
import nl.daldevio.android.hw.ui.view.section.row.accessory.ChevronAccessory
import nl.daldevio.android.hw.ui.view.section.row.accessory.ToggleAccessory
import nl.daldevio.android.hw.ui.view.section.section.header.HwHeaderSection

class KwhSettingsActivity : BaseDeviceSettingsActivity() {
	override val viewModel: KwhSettingsViewModel by viewModels()

	override fun getMenu(): List<EnergyMenuItem> {
		return getMenuFunctionsForOptions(
			DeviceSettingMenuOption.ReconfigureWiFi,
			DeviceSettingMenuOption.CheckForUpdate,
			DeviceSettingMenuOption.MoveDeviceToHome,
			DeviceSettingMenuOption.DeleteHistory,
			DeviceSettingMenuOption.RemoveDeviceFromHome,
		)
	}

	override fun getSections(): List<Section> {
		val rows = mutableListOf<Section>()
		rows.addSectionFromList(headerRows)
		rows.addSectionFromList(statusMessageRows)
		rows.add(getMeterReadingSection())
		rows.addSectionFromList(wifiRows)
		// deviceIsOnline is compared to false and to true explicitly, so when it is null neither
		// the reconfigure button nor the settings section is added.
		if (viewModel.deviceIsOnline == false) {
			rows.add(reconfigureWifiButtonSection)
		}
		if (viewModel.deviceIsOnline == true) {
			rows.add(
				getSettingsSection(),
			)
		}
		return rows
	}

	private fun getMeterReadingSection(): Section {
		val header = HwHeaderSection(
			titleRes = R.string.meter_readings,
		)

		header.addSection(getMeterReadingRows().asListSection())

		return header
	}

	/**
	 * The total row subtracts export from import and counts a missing reading as 0.0, so import
	 * 1200.5 and export 300.25 give 900.25, or 1200.5 when export is null. The single import and
	 * export rows pass the raw nullable value on.
	 */
	private fun getMeterReadingRows(): List<RowModel> {
		return listOf(
			RowModel(
				drawableRes = R.drawable.ic_arrow_down,
				titleRes = R.string.power_import,
				subtitle = "${formattedNumber(viewModel.getTotalPowerImport())} ${getString(R.string.unit_kwh)}",
			),
			RowModel(
				drawableRes = R.drawable.ic_arrow_up,
				titleRes = R.string.power_export,
				subtitle = "${formattedNumber(viewModel.getTotalPowerExport())} ${getString(R.string.unit_kwh)}",
			),
			RowModel(
				drawableRes = R.drawable.ic_arrow_updown,
				titleRes = R.string.meter_values_total,
				subtitle = "${formattedNumber((viewModel.getTotalPowerImport() ?: 0.0) - (viewModel.getTotalPowerExport() ?: 0.0))} ${getString(R.string.unit_kwh)}",
			),
			RowModel(
				drawableRes = R.drawable.ic_meter,
				titleRes = R.string.meter_values_voltage,
				subtitle = getPhaseVoltages(),
			),
		)
	}

	/**
	 * Missing phases are dropped before joining, so a meter reporting only L1 as 230.6 shows "231
	 * V", and L1 229.4 with L3 231.5 shows "229 V, 232 V". When there are no readings at all,
	 * including when there is no state, the empty_voltage text is shown.
	 */
	private fun getPhaseVoltages(): String {
		val voltages = viewModel.getVoltages().filterNotNull()

		return if (voltages.isEmpty()) {
			getString(R.string.empty_voltage)
		} else {
			voltages.joinToString(", ") { "${it.roundToInt()} V" }
		}
	}

	/**
	 * The toggle's checked state is read once from localApiEnabled when the section is built, and
	 * flipping it hands the new value straight to toggleLocalApi.
	 */
	private fun getSettingsSection(): Section {
		val section = HwHeaderSection(
			titleRes = R.string.meter_settings,
		)

		section.addSection(
				listOf(
					RowModel(
						drawableRes = R.drawable.icons_darkui_24_x_24_ic_show,
						titleRes = R.string.kwh_display,
						rowClickable = true,
						accessory = ChevronAccessory {
							navigateToKwhDisplayActivity()
						},
					),
					RowModel(
						drawableRes = R.drawable.icons_ic_pulse,
						titleRes = R.string.kwh_pulse_outputs,
						rowClickable = true,
						accessory = ChevronAccessory {
							navigateToPulseActivity()
						},
					),
					RowModel(
						drawableRes = R.drawable.ic_api,
						titleRes = R.string.meter_properties_local_api,
						rowClickable = true,
						accessory = ToggleAccessory(
							isChecked = viewModel.localApiEnabled,
							callback = {
								viewModel.toggleLocalApi(it)
							},
						),
					),
				).asListSection(),
		)

		return section
	}

	private fun navigateToKwhDisplayActivity() {
		val intent = Intent(this, KwhDisplayActivity::class.java)
		intent.putExtra("EXTRA_DEVICE_IDENTIFIER", viewModel.deviceIdentifier)
		Launcher.launchFromRight(reloadingLauncher, intent)
	}

	private fun navigateToPulseActivity() {
		val intent = Intent(this, KwhPulseActivity::class.java)
		intent.putExtra("EXTRA_DEVICE_IDENTIFIER", viewModel.deviceIdentifier)
		Launcher.launchFromRight(reloadingLauncher, intent)
	}
}
