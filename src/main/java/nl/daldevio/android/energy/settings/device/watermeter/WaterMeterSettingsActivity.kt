/*
 * Builds a water meter's settings screen from the state in WaterMeterSettingsViewModel and turns
 * user actions into view model calls or navigation. getSections stacks the header, status,
 * battery, meter reading and WiFi rows, and the online flag decides which parts come last. The
 * menu item and the calibration warning row both open the calibration screen through one helper.
 * Deleting history first asks for confirmation in a dialog.
 */
package nl.daldevio.android.energy.settings.device.watermeter

import android.content.Intent
import androidx.activity.viewModels
import mva3.adapter.Section
import nl.daldevio.android.energy.R
import nl.daldevio.android.energy.io.Redirect
import nl.daldevio.android.energy.io.RedirectTarget
import nl.daldevio.android.energy.settings.device.BaseDeviceSettingsActivity
import nl.daldevio.android.energy.ui.baseActivity.support.EnergyMenuItem
import nl.daldevio.android.energy.util.activity.Launcher
import nl.daldevio.android.energy.utilities.launchOperation
import nl.daldevio.android.hw.ui.activity.addSectionFromList
import nl.daldevio.android.hw.ui.activity.asListSection
import nl.daldevio.android.hw.ui.view.section.row.RowModel
import nl.daldevio.android.hw.ui.view.section.row.accessory.ChevronAccessory
import nl.daldevio.android.hw.ui.view.section.row.accessory.ToggleAccessory
import nl.daldevio.android.hw.ui.view.section.section.header.HwHeaderSection
import nl.daldevio.android.wifidevices.wifidevices.models.device.watermeter.WaterMeterCalibrationState
import nl.daldevio.android.wifidevices.wifidevices.protocols.state.WiFiDeviceBatteryLevel

class WaterMeterSettingsActivity : BaseDeviceSettingsActivity() {

    override val viewModel: WaterMeterSettingsViewModel by viewModels()

    /**
     * Menu entries appear in the order they are added, so the two water-meter items sit between
     * moving and removing the device.
     */
    override fun getMenu() = buildList<EnergyMenuItem> {
        addAll(getMenuFunctionsForOptions(
                BaseDeviceSettingsActivity.DeviceSettingMenuOption.ReconfigureWiFi,
                BaseDeviceSettingsActivity.DeviceSettingMenuOption.CheckForUpdate,
                BaseDeviceSettingsActivity.DeviceSettingMenuOption.MoveDeviceToHome
        ))

        add(EnergyMenuItem(R.string.recalibrate_device_title) {
            recalibrate()
        })

        add(EnergyMenuItem(BaseDeviceSettingsActivity.DeviceSettingMenuOption.DeleteHistory.optionRes) {
            deleteHistory()
        })

        addAll(getMenuFunctionsForOptions(
                BaseDeviceSettingsActivity.DeviceSettingMenuOption.RemoveDeviceFromHome,
                BaseDeviceSettingsActivity.DeviceSettingMenuOption.Identify
        ))
    }

    /**
     * The view model starts recalibration before the calibration screen launches. The warning row
     * only navigates and does not make this call.
     */
    private fun recalibrate() {
        viewModel.startRecalibration()
        navigateToRecalibrateWaterMeterActivity()
    }

    private fun deleteHistory() {
        // Battery-powered meters get a different confirmation text. The lambda handed to
        // showDialog is what calls deleteHistory.
        val messageRes = if (viewModel.isBatteryPowered) {
                R.string.deleted_graph_confirm_batteries
            } else {
                R.string.deleted_graph_confirm_message
            }

        showDialog(getString(R.string.delete_graph_history_title), getString(messageRes),
            getString(R.string.yes), getString(R.string.no), {
            viewModel.deleteHistory()
        })

    }
    override fun getSections() = buildList<Section> {
        addSectionFromList(headerRows)
        addSectionFromList(statusMessageRows)
        addSectionFromList(getBatteryPoweredRows())


        // Content
        add(getMeterReadingSection())
        addSectionFromList(wifiRows)

        // deviceIsOnline is nullable and is compared explicitly, so a null value shows neither the
        // reconfigure button nor the settings section.
        if (viewModel.deviceIsOnline == false) {
            add(reconfigureWifiButtonSection)
        }
        if (viewModel.deviceIsOnline == true) {
            add(getSettingsSection())
        }
    }

    /**
     * Adds a calibration warning to the base rows only for unstableLiters or unstableNoise. Any
     * other state returns the base rows unchanged.
     */
    override val statusMessageRows: List<RowModel> get() {
        val currentRows =
            super.statusMessageRows.toMutableList()
        val calibrationState = viewModel.calibrationState

        if (calibrationState == WaterMeterCalibrationState.unstableLiters ||
                calibrationState == WaterMeterCalibrationState.unstableNoise) {
            currentRows.add(RowModel(
                    R.drawable.ic_error_white, rightDrawableRes = R.drawable.ic_error_yellow,
                    title = getString(R.string.calibration_necessary_title),
                    accessory = ChevronAccessory {navigateToRecalibrateWaterMeterActivity()},
                    rowClickable = true
            ))

        }
        return currentRows
    }
    private fun getBatteryPoweredRows(): List<RowModel> {

        // Meters that are offline (false or null) or not battery-powered get no battery rows at
        // all.
        if (viewModel.deviceIsOnline != true) return emptyList()

        if (!viewModel.isBatteryPowered) return emptyList()
        val currentRows = mutableListOf<RowModel>()

        val rowModel =
            RowModel(
                titleRes = R.string.graph_home_battery,
            )
        // The row is added before its icon and subtitle are set. The later assignments still show
        // because the list holds the same object.
        currentRows.add(rowModel)

        // A null battery level leaves the row without a right icon.
        rowModel.rightDrawableRes = viewModel.batteryLevel?.icon

        // Only the Low level adds the shop row and a warning subtitle on the battery row.
        if (viewModel.batteryLevel == WiFiDeviceBatteryLevel.Low) {
            currentRows.add(RowModel(
                titleRes = R.string.button_go_to_shop, subtitleRes = R.string.device_battery_low_message,
                rowClickable = true,
                accessory = ChevronAccessory { showBatteryReplacementDialog() }
            ))

            rowModel.subtitle = getString(R.string.dialog_battery_low_title)
        }

        return currentRows
    }


    private fun getMeterReadingSection() = HwHeaderSection(titleRes = R.string.meter_readings).apply {
        addSection(getMeterReadingRows().asListSection())
    }

    private fun getMeterReadingRows(): List<RowModel> {
        // The reading is in deciliters and is divided by 10000 to show cubic meters, so 25000 dL
        // is passed to formattedNumber as 2.5.
        return listOf(RowModel(drawableRes = R.drawable.ic_water, titleRes = R.string.water,
                subtitle = "${formattedNumber(viewModel.deciliters / 10000.0)} ${getString(R.string.unit_cubic_meter)}"))
    }

    private fun getSettingsSection() = HwHeaderSection(titleRes = R.string.meter_settings).apply {
        addSection(RowModel(drawableRes = R.drawable.ic_api, titleRes = R.string.meter_properties_local_api,
                rowClickable = true, accessory = ToggleAccessory(viewModel.localApiEnabled) {
            viewModel.toggleLocalApi(it)
        }).asListSection())
    }

    private fun navigateToRecalibrateWaterMeterActivity() {
        val intent = Intent(this@WaterMeterSettingsActivity, WatermeterCalibrationNecessaryActivity::class.java)
        intent.putExtra("DEVICE_ID", viewModel.deviceIdentifier)
        // A meter that is not battery-powered is reported to the calibration screen as connected
        // over USB.
        intent.putExtra("CONNECTED_WITH_USB", !viewModel.isBatteryPowered)
        Launcher.launchFromRight(reloadingLauncher, intent)
    }

    private fun showBatteryReplacementDialog() {
        launchOperation(false) {
            // The shop row's chevron ends here and redirects to the water meter battery target
            // inside launchOperation.
            Redirect.redirectToTarget(RedirectTarget.WaterMeterBattery.value)
        }
    }
}
