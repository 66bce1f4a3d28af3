/*
 * Builds the settings screen for a P1 meter device as a list of sections, with every displayed
 * value read from P1MeterSettingsViewModel while the list is built. getSections stacks header,
 * status-message, meter-reading and WiFi rows, then adds a final section chosen by the online
 * flag. The status rows begin with a row that depends on the telegram state, and that row opens a
 * key-entry or no-data screen through reloadingLauncher. Row taps and toggles call back into the
 * view model, which changes the device state and sends a patch.
 */
package nl.daldevio.android.energy.settings.device.p1meter

import android.content.Intent
import androidx.activity.viewModels
import kotlin.math.roundToInt
import mva3.adapter.Section
import nl.daldevio.android.energy.App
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
import nl.daldevio.android.wifidevices.wifidevices.models.base.TelegramState

class P1MeterSettingsActivity : BaseDeviceSettingsActivity() {
    override val viewModel: P1MeterSettingsViewModel by viewModels()

    override fun getSections(): List<Section> {
        val sections = mutableListOf<Section>()
        sections.addSectionFromList(headerRows)
        sections.addSectionFromList(statusMessageRows)
        sections.add(meterReadingSection)
        sections.addSectionFromList(wifiRows)

        // Only offer WiFi reconfiguration when the device is offline
        if (viewModel.deviceIsOnline == false) {
            sections.add(reconfigureWifiButtonSection)
        }
        // deviceIsOnline is nullable and is compared with false and true separately, so while it
        // is null neither the reconfigure button nor the meter settings section is added.
        if (viewModel.deviceIsOnline == true) {
            sections.add(p1MeterSettingsSection)
        }
        return sections
    }

    /**
     * A computed getter, so the section and its rows are rebuilt on each access and show the view
     * model values as they are when getSections runs.
     */
    private val meterReadingSection: Section
        get() {
            return HwHeaderSection(titleRes = R.string.meter_readings).apply {
                addSection(meterReadingRows.asListSection())
            }
        }

    private val meterReadingRows: List<RowModel>
        get() {
            val nbrFormatted = { value: Double? -> formattedNumber(value) }

            // Six rows in fixed order: import high, import low, export high, export low, gas, then
            // phase voltages. For a home country of "BE" the view model has already swapped the
            // high and low values.
            return listOf(
                RowModel(
                    drawableRes = R.drawable.ic_arrow_down, titleRes = R.string.power_import_high, subtitle = "${nbrFormatted(viewModel.powerImportHigh)} ${getString(R.string.unit_kwh)}"
                ), RowModel(
                    drawableRes = R.drawable.ic_arrow_down, titleRes = R.string.power_import_low, subtitle = "${nbrFormatted(viewModel.powerImportLow)} ${getString(R.string.unit_kwh)}"
                ), RowModel(
                    drawableRes = R.drawable.ic_arrow_up, titleRes = R.string.power_export_high, subtitle = "${nbrFormatted(viewModel.powerExportHigh)} ${getString(R.string.unit_kwh)}"
                ), RowModel(
                    drawableRes = R.drawable.ic_arrow_up, titleRes = R.string.power_export_low, subtitle = "${nbrFormatted(viewModel.powerExportLow)} ${getString(R.string.unit_kwh)}"
                ), RowModel(
                    drawableRes = R.drawable.ic_gas, titleRes = R.string.meter_values_gas, subtitle = "${nbrFormatted(viewModel.gasUsage)} ${getString(R.string.unit_gas)}"
                ), RowModel(
                    drawableRes = R.drawable.ic_meter, titleRes = R.string.meter_values_voltage, subtitle = getPhaseVoltages()
                )
            )
        }

    /**
     * Starts from the base class status rows and may place one telegram-state row in front of
     * them.
     */
    override val statusMessageRows: List<RowModel>
        get() {
            val messageRows = super.statusMessageRows.toMutableList()
            // If telegramState is null or any state not listed below, the else branch gives null
            // and the base rows are returned unchanged.
            val stateRowModel = when (viewModel.telegramState) {
                TelegramState.Decrypted -> {
                    // The clear-key row shows only in local development builds, and a null
                    // App.instance counts as not development, so decrypted telegrams normally add
                    // no row.
                    if (App.instance?.isLocalDevelopmentBuild == true) {
                        RowModel(
                            drawableRes = R.drawable.ic_refresh, subtitle = getString(R.string.device_dev_setting_p1_reset_encryption_key), rowClickable = true,
                            accessory = ChevronAccessory { viewModel.sendClearEncryptionKey() })
                    } else {
                        null
                    }
                }
                TelegramState.Encrypted -> {
                    RowModel(
                        drawableRes = R.drawable.ic_key, titleRes = R.string.device_error_decryption_key, rightDrawableRes = R.drawable.ic_warning, rowClickable = true,
                        accessory = ChevronAccessory { navigateToDecryptP1Activity() })
                }
                // Invalid data and no data share one warning row and the same no-data screen.
                TelegramState.InvalidData, TelegramState.NoData -> {
                    RowModel(
                        drawableRes = R.drawable.ic_error_white, titleRes = R.string.device_error_p1_no_data, rightDrawableRes = R.drawable.ic_warning, rowClickable = true,
                        accessory = ChevronAccessory { navigateToNoP1DataActivity() })
                }
                else -> null
            }

            // Add stateRowModel to the first position of the messageRows list
            stateRowModel?.let {
                // Index 0 keeps the telegram warning above all inherited status messages.
                messageRows.add(0, stateRowModel)
            }

            return messageRows
        }


    /**
     * Null phases are dropped before joining. For example, [230.4, null, 229.6] becomes "230 V,
     * 230 V". A meter with no state gives an empty list, which shows the empty_voltage string.
     */
    private fun getPhaseVoltages(): String {
        val nonNullVoltages = viewModel.voltages.filterNotNull()
        return if (nonNullVoltages.isEmpty()) {
            getString(R.string.empty_voltage)
        } else {
            nonNullVoltages.joinToString(separator = ", ") {
                "${it.roundToInt()} V"
            }
        }
    }

    /**
     * Only added while the device is online. Its single toggle starts from localApiEnabled, which
     * reads as false when there is no state, and it passes the new value to toggleLocalApi.
     */
    private val p1MeterSettingsSection: Section
        get() {
            return HwHeaderSection(titleRes = R.string.meter_settings).apply {
                addSection(
                        listOf(
                            RowModel(
                                drawableRes = R.drawable.ic_api, titleRes = R.string.meter_properties_local_api, rowClickable = true,
                                accessory = ToggleAccessory(
                                    isChecked = viewModel.localApiEnabled
                                ) { newValue -> viewModel.toggleLocalApi(newValue) })
                        ).asListSection()
                )
            }
        }

    private fun navigateToNoP1DataActivity() {
        // This screen gets no extras, unlike the decryption-key screen below.
        val nextActivityIntent = Intent(this@P1MeterSettingsActivity, TelegramStateNoKeyActivity::class.java)
        Launcher.launchFromRight(reloadingLauncher, nextActivityIntent)
    }

    private fun navigateToDecryptP1Activity() {
        val nextActivityIntent = Intent(this@P1MeterSettingsActivity, TelegramStateDecryptionKeyActivity::class.java).apply {
            // The key-entry screen receives the device identifier under the literal key
            // "EXTRA_DEVICE_IDENTIFIER", so the receiving screen must read that same key.
            putExtra("EXTRA_DEVICE_IDENTIFIER", viewModel.deviceIdentifier)
        }
        Launcher.launchFromRight(reloadingLauncher, nextActivityIntent)
    }

    override fun getMenu(): List<EnergyMenuItem>
        {
            // The options are passed in this order, and getMenuFunctionsForOptions turns them into
            // the menu items this screen returns.
            return getMenuFunctionsForOptions(
                DeviceSettingMenuOption.ReconfigureWiFi,
                DeviceSettingMenuOption.CheckForUpdate,
                DeviceSettingMenuOption.MoveDeviceToHome,
                DeviceSettingMenuOption.DeleteHistory,
                DeviceSettingMenuOption.RemoveDeviceFromHome,
                DeviceSettingMenuOption.Identify
            )
        }
}
