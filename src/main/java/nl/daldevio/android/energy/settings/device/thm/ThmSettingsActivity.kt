/*
 * Builds the settings screen for a thermo-hygrometer as an ordered list of sections, reading live
 * values from ThmSettingsViewModel. getSections stacks the header, status message, battery, meter
 * reading and WiFi sections, and adds a reconfigure-WiFi button only when the device is known to
 * be offline. The battery row appears only when the device is reported online, and its icon and
 * subtitle follow the charging state and the cooldown flag. Temperature and humidity show numbers
 * only while the device is neither charging nor cooling down; otherwise each shows a dash.
 */
package nl.daldevio.android.energy.settings.device.thm

import androidx.activity.viewModels

import mva3.adapter.Section

import nl.daldevio.android.energy.R
import nl.daldevio.android.energy.settings.device.BaseDeviceSettingsActivity
import nl.daldevio.android.energy.ui.baseActivity.support.EnergyMenuItem
import nl.daldevio.android.hw.ui.activity.addSectionFromList
import nl.daldevio.android.hw.ui.activity.asListSection
import nl.daldevio.android.hw.ui.view.section.row.RowModel
import nl.daldevio.android.hw.ui.view.section.section.header.HwHeaderSection
import nl.daldevio.android.wifidevices.wifidevices.models.device.thermohygrometer.ThermohygroChargingState

class ThmSettingsActivity : BaseDeviceSettingsActivity() {

    override val viewModel: ThmSettingsViewModel by viewModels()

    override fun getMenu(): List<EnergyMenuItem> {
        return getMenuFunctionsForOptions(
            DeviceSettingMenuOption.ReconfigureWiFi,
            DeviceSettingMenuOption.CheckForUpdate,
            DeviceSettingMenuOption.MoveDeviceToHome,
            DeviceSettingMenuOption.DeleteHistory,
            DeviceSettingMenuOption.RemoveDeviceFromHome
        )
    }

    override fun getSections(): List<Section> {
        val sections: MutableList<Section> = mutableListOf()

        sections.addSectionFromList(headerRows)
        sections.addSectionFromList(statusMessageRows)
        sections.addSectionFromList(getBatteryPoweredRows())
        sections.add(getMeterReadingSection())
        sections.addSectionFromList(wifiRows)

        // Comparing with false means a null (unknown) online state adds no button.
        // getBatteryPoweredRows uses != true instead, so it hides the battery row for both false
        // and null.
        if (viewModel.deviceIsOnline == false) {
            sections.add(reconfigureWifiButtonSection)
        }

        return sections
    }

    private fun getBatteryPoweredRows(): List<RowModel> {
        if (viewModel.deviceIsOnline != true) {
            return emptyList()
        }

        val row = RowModel(titleRes = R.string.graph_home_battery)

        // Charging falls back to a medium charging icon when the battery level is null. Any other
        // state, including null, leaves the row with only its title.
        when (viewModel.chargingState) {
            ThermohygroChargingState.Charging -> {
                row.rightDrawableRes = viewModel.batteryLevel?.chargingIcon
                    ?: R.drawable.ic_battery_medium_charging
                row.subtitle = getString(R.string.THM_charging, viewModel.chargePercentage)
            }
            ThermohygroChargingState.Discharging -> {
                if (viewModel.isInCooldown) {
                    row.rightDrawableRes = R.drawable.ic_battery_cooldown
                    row.subtitleRes = R.string.THM_cooling_down
                    row.descriptionRes = R.string.THM_cooling_down_explanation
                } else {
                    row.rightDrawableRes = viewModel.batteryLevel?.icon
                        ?: R.drawable.ic_battery_medium
                }
            }
            ThermohygroChargingState.ChargingFull -> {
                row.rightDrawableRes = R.drawable.ic_battery_high_charging
                row.subtitleRes = R.string.THM_charging_complete
            }
            else -> { }
        }

        return listOf(row)
    }

    private fun getMeterReadingSection(): Section {
        return HwHeaderSection(titleRes = R.string.meter_readings).apply {
            addSection(getMeterReadingRows().asListSection())
        }
    }

    private fun getMeterReadingRows(): List<RowModel> {
        val rows: MutableList<RowModel> = mutableListOf()

        // Readings are hidden while charging or cooling down. Because isInCooldown is true when no
        // device state is available, a missing state also hides them.
        val showValues = viewModel.chargingState != ThermohygroChargingState.Charging && !viewModel.isInCooldown

        val temperatureRow = RowModel(
            drawableRes = R.drawable.ic_temperature,
            titleRes = R.string.measurement_type_temperature
        )
        val humidityRow = RowModel(
            drawableRes = R.drawable.ic_water,
            titleRes = R.string.measurement_type_humidity
        )

        if (showValues) {
            // Uses one decimal with the default locale's separator, so temperature 21.46 becomes
            // "21.5°C" and humidity 55.04 becomes "55.0%".
            temperatureRow.subtitle = "${"%.1f".format(viewModel.temperature)}\u00B0C"
            humidityRow.subtitle = "${"%.1f".format(viewModel.humidity)}\u0025"
        } else {
            temperatureRow.subtitle = "\u2014"
            humidityRow.subtitle = "\u2014"
        }

        rows.add(temperatureRow)
        rows.add(humidityRow)

        return rows
    }
}
