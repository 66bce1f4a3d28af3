/*
 * Builds the settings screen for a battery device as a list of row sections, all read from
 * BatterySettingsViewModel. getSections sets the order of sections, and the overridden headerRows
 * and statusMessageRows properties supply their own rows. Rows act through accessories: radio
 * buttons, toggles and chevrons call view-model setters, start operations or open other screens,
 * and many then call reloadSections so the list is rebuilt from the updated state. onResume and
 * onPause together keep exactly one device-name observer alive while the screen is visible. The
 * options menu changes with the current battery control mode.
 */
package nl.daldevio.android.energy.settings.device.battery

import android.content.Intent
import android.net.Uri
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import androidx.activity.viewModels

import mva3.adapter.ListSection
import mva3.adapter.Section

import nl.daldevio.android.energy.R
import nl.daldevio.android.energy.io.graphql.extensions.toDescriptionRes
import nl.daldevio.android.energy.io.graphql.extensions.toTitleRes
import nl.daldevio.android.energy.io.superDirectDeviceApiClient
import nl.daldevio.android.energy.models.parseCloudProvidedActionURL
import nl.daldevio.android.energy.settings.device.BaseDeviceSettingsActivity
import nl.daldevio.android.energy.ui.showJsonDebugDialog
import nl.daldevio.android.energy.ui.baseActivity.support.EnergyMenuItem
import nl.daldevio.android.energy.util.activity.Launcher
import nl.daldevio.android.energy.utilities.launchGraphQLOperation
import nl.daldevio.android.energy.utilities.launchOperation
import nl.daldevio.android.hw.ui.activity.addSectionFromList
import nl.daldevio.android.hw.ui.activity.asListSection
import nl.daldevio.android.hw.ui.utilities.keyboard.hideKeyboard
import nl.daldevio.android.hw.ui.view.section.row.RowModel
import nl.daldevio.android.hw.ui.view.section.row.accessory.ChevronAccessory
import nl.daldevio.android.hw.ui.view.section.row.accessory.RadioButtonAccessory
import nl.daldevio.android.hw.ui.view.section.row.accessory.ToggleAccessory
import nl.daldevio.android.hw.ui.view.section.row.description.DescriptionRowModel
import nl.daldevio.android.hw.ui.view.section.row.editable.EditableRow
import nl.daldevio.android.hw.ui.view.section.section.header.HwHeaderSection
import nl.daldevio.android.hw.ui.view.toggle.OnToggleListener
import nl.daldevio.android.wifidevices.wifidevices.models.device.battery.BatteryControlMode

class BatterySettingsActivity : BaseDeviceSettingsActivity() {

    override val viewModel: BatterySettingsViewModel by viewModels()

    override fun onResume() {
        super.onResume()

        // previousName holds the last name seen from the view model, so the observer can tell
        // whether the user has edited the field since then.
        var previousName = viewModel.deviceName

        // Adopts a new device name only if the editable name still equals the previous one. For
        // example, previous "A", editable "A" and incoming "B" makes the field "B". If the user
        // had typed "C", the field stays "C". previousName is updated in both cases.
        viewModel.deviceNameLiveData.observe(this) { name ->
            if (viewModel.editableDeviceName == previousName) {
                viewModel.editableDeviceName = name
            }

            previousName = name
        }
    }

    override fun onPause() {
        super.onPause()

        // onResume registers a new observer lambda each time. Removing them here stops observers
        // from piling up over repeated resume/pause cycles, since a LiveData owner's observers are
        // only dropped automatically on destroy.
        viewModel.deviceNameLiveData.removeObservers(this)
    }

    /**
     * Menu order is: reconfigure Wi-Fi, check for update, the optional charge-for-storage item,
     * identify, delete history, remove from home.
     */
    override fun getMenu(): List<EnergyMenuItem> {
        val menuItems = mutableListOf<EnergyMenuItem>()

        menuItems.addAll(getMenuFunctionsForOptions(
            DeviceSettingMenuOption.ReconfigureWiFi,
            DeviceSettingMenuOption.CheckForUpdate
        ))

        // The charge-for-storage item is hidden when the battery is already in ToStorage mode,
        // because choosing it again would change nothing.
        if (viewModel.batteryControlMode != BatteryControlMode.ToStorage) {
            menuItems.add(EnergyMenuItem(R.string.device_settings_menu_charge_for_storage, ::startChargeForStorage))
        }

        menuItems.addAll(getMenuFunctionsForOptions(
            DeviceSettingMenuOption.Identify,
            DeviceSettingMenuOption.DeleteHistory,
            DeviceSettingMenuOption.RemoveDeviceFromHome
        ))

        return menuItems
    }

    /**
     * The control mode changes only from the dialog's positive action; cancelling leaves the mode
     * as it is.
     */
    fun startChargeForStorage() {
        showDialog(
            R.string.device_settings_battery_charge_for_storage_title,
            R.string.device_settings_battery_charge_for_storage_message,
            R.string.okay,
            R.string.cancel,
            positiveAction = { viewModel.setBatteryControlMode(BatteryControlMode.ToStorage) }
        )
    }

    /**
     * Sections are added in display order: header, status messages, meter readings, Wi-Fi, then
     * the optional reconfigure, debug and settings sections, and finally group settings, which is
     * always shown.
     */
    override fun getSections(): List<Section> {
        val sections = mutableListOf<Section>()

        sections.addSectionFromList(headerRows)
        sections.addSectionFromList(statusMessageRows)

        sections.add(getMeterReadingSection())
        sections.addSectionFromList(wifiRows)

        // deviceIsOnline is nullable. Comparing with false and with true means an unknown (null)
        // state shows neither the reconfigure button nor the settings section.
        if (viewModel.deviceIsOnline == false) {
            sections.add(reconfigureWifiButtonSection)
        }

        // With battery debug enabled, a control-mode picker and a raw state section are added
        // ahead of the regular settings.
        if (viewModel.enableBatteryDebug) {
            val controllerModeSection = HwHeaderSection(title = "Select control mode")
            controllerModeSection.addSection(getSelectControllerRows().asListSection())
            sections.add(controllerModeSection)

            val debugSection = HwHeaderSection(titleRes = R.string.battery_debug)
            debugSection.addSection(rowsForBatteryDebug().asListSection())
            sections.add(debugSection)
        }

        if (viewModel.deviceIsOnline == true) {
            sections.add(getSettingsSection())
        }

        sections.add(getGroupSettingsSection())

        return sections
    }

    override val headerRows: List<RowModel>
        get() {
            // Only the first row of the base header is kept, which requires the base list to be
            // non-empty. The rows below replace the rest.
            val rows = mutableListOf(super.headerRows[0])

            rows.add(
                EditableRow(
                    titleRes = R.string.device_settings_battery_name,
                    value = viewModel.editableDeviceName,
                    afterValueChanged = { newName -> viewModel.editableDeviceName = newName },
                    onEditorAction = object : TextView.OnEditorActionListener {
                        override fun onEditorAction(
                            v: TextView?,
                            actionId: Int,
                            event: KeyEvent?
                        ): Boolean {
                            // Only the Done action saves the name. Returning false for other
                            // actions leaves them to the default editor handling.
                            return if (actionId == EditorInfo.IME_ACTION_DONE) {
                                // Inside the launched operation the keyboard is hidden first, then
                                // the name is sent, then the sections are rebuilt so the header
                                // shows the saved value.
                                launchGraphQLOperation {
                                    hideKeyboard()
                                    viewModel.updateDeviceName()
                                    reloadSections()
                                }
                                true
                            } else {
                                false
                            }
                        }
                    }
                )
            )

            // A missing battery status falls back to the empty string resource, so the row shows a
            // title with a blank subtitle.
            val batteryStatusResId = viewModel.batteryStatus?.stringRes ?: R.string.empty

            rows.add(
                RowModel(
                    titleRes = R.string.device_settings_battery_state,
                    subtitleRes = batteryStatusResId
                )
            )

            // When stateOfCharge is null the subtitle is just "%". A value of 80 gives "80%".
            val percentage = viewModel.stateOfCharge
            rows.add(
                RowModel(
                    titleRes = R.string.device_settings_battery_charge,
                    subtitle = "${percentage ?: ""}%"
                )
            )

            // The P1 connection description row appears only when hasControllerErrors() returns
            // false.
            if (viewModel.hasControllerErrors() == false) {
                val description: String = getString(
                    R.string.device_settings_battery_p1_connection,
                    viewModel.controllerName
                )

                rows.add(DescriptionRowModel(description))
            }

            return rows
        }

    override val statusMessageRows: List<RowModel>
        get() {
            // Rows from the base class come first, followed by one row per status message from the
            // view model, in the same order.
            val rows = super.statusMessageRows.toMutableList()

            for (statusMessage in viewModel.statusMessages) {
                val action: String? = statusMessage.action
                val title: String = statusMessage.title
                // Error messages get the yellow error icon and all others the green state icon.
                val icon: Int? =
                    if (statusMessage.isError) R.drawable.ic_error_yellow else R.drawable.icons_state_green
                val description: String? = statusMessage.message

                rows.add(RowModel(
                    drawableRes = icon,
                    title = title,
                    description = description,
                    rowClickable = action != null,
                    accessory = if (action != null)
                        ChevronAccessory {
                            // Only messages with an action URL get a chevron and are clickable.
                            // The action is parsed and executed with this activity, and the list
                            // is rebuilt afterwards. No progress indicator is shown.
                            launchOperation(showProgress = false) {
                                val cloudProvidedAction = parseCloudProvidedActionURL(action)
                                cloudProvidedAction.execute(this@BatterySettingsActivity)

                                reloadSections()
                            }
                        }
                    else null
                ))
            }

            return rows
        }

    private fun getMeterReadingSection(): Section {
        val meterReadingSection = HwHeaderSection(titleRes = R.string.meter_readings)
        meterReadingSection.addSection(getMeterReadingRows().asListSection())
        return meterReadingSection
    }

    /**
     * In debug mode there are four totals (AC and DC import and export) without icons. Otherwise
     * only AC import and export are shown, with arrow icons. Both variants end with the
     * cycle-count row.
     */
    private fun getMeterReadingRows(): List<RowModel> {
        val rows: MutableList<RowModel>

        if (viewModel.enableBatteryDebug) {
            rows = mutableListOf<RowModel>(
                RowModel(
                    titleRes = R.string.meter_reading_total_import_ac,
                    subtitle = formattedNumber(viewModel.totalPowerImportAC) + " " + getString(R.string.unit_kwh)
                ),
                RowModel(
                    titleRes = R.string.meter_reading_total_export_ac,
                    subtitle = formattedNumber(viewModel.totalPowerExportAC) + " " + getString(R.string.unit_kwh)
                ),
                RowModel(
                    titleRes = R.string.meter_reading_total_import_dc,
                    subtitle = formattedNumber(viewModel.totalPowerImportDC) + " " + getString(R.string.unit_kwh)
                ),
                RowModel(
                    titleRes = R.string.meter_reading_total_export_dc,
                    subtitle = formattedNumber(viewModel.totalPowerExportDC) + " " + getString(R.string.unit_kwh)
                )
            )
        } else {
            rows =
                mutableListOf<RowModel>(
                    RowModel(
                        drawableRes = R.drawable.ic_arrow_up,
                        titleRes = R.string.power_import,
                        subtitle = formattedNumber(viewModel.totalPowerImportAC) + " " + getString(R.string.unit_kwh)
                    ),
                    RowModel(
                        drawableRes = R.drawable.ic_arrow_down,
                        titleRes = R.string.power_export,
                        subtitle = formattedNumber(viewModel.totalPowerExportAC) + " " + getString(R.string.unit_kwh)
                    )
                )
        }

        // The cycle count is appended in both branches. It is printed with toString, not
        // formattedNumber.
        rows += RowModel(
            drawableRes = R.drawable.ic_refresh,
            titleRes = R.string.battery_cycles,
            subtitle = viewModel.cycles.toString() + " " + getString(R.string.cycles)
        )

        return rows
    }

    private fun getSelectControllerRows(): List<RowModel> {
        // Builds one radio row per BatteryControlMode entry, in declaration order, titled with the
        // raw enum name. Only the entry equal to the current mode is checked, and tapping any row
        // sets that mode, ignoring the callback arguments.
        return BatteryControlMode.entries.map { mode ->
            RowModel(
                title = mode.name,
                rowClickable = true,
                accessory = RadioButtonAccessory(
                    viewModel.batteryControlMode == mode,
                    callback = { _, _ -> viewModel.setBatteryControlMode(mode) }
                )
            )
        }
    }

    private fun rowsForBatteryDebug(): List<RowModel> {
        val state = viewModel.batteryState
        // Without a battery state the debug header still appears but has no rows.
        if (state == null) {
            return emptyList()
        }
        // listOfNotNull drops the alternate target power row when alterTargetPowerWatt is null.
        // Every other row is always present and shows its wattage followed by " W".
        return listOfNotNull(
            RowModel(
                titleRes = R.string.battery_debug_target_power,
                subtitle = "${state.targetPowerWatt} W"
            ),
            state.alterTargetPowerWatt?.let { alterTargetPowerWatt ->
                RowModel(
                    titleRes = R.string.battery_debug_alter_target_power,
                    subtitle = "${alterTargetPowerWatt} W"
                )
            },
            RowModel(
                titleRes = R.string.battery_debug_current_target_power,
                subtitle = "${state.currentTargetPowerWatt} W"
            ),
            RowModel(
                titleRes = R.string.battery_debug_active_power,
                subtitle = "${state.activePowerWatt} W"
            ),
            RowModel(
                titleRes = R.string.battery_debug_full_state,
                rowClickable = true,
                accessory = ChevronAccessory {
                    // Fetches the device's raw state by its identifier on demand and shows the
                    // returned JSON in a debug dialog titled with the row's own label.
                    launchOperation {
                        val debugJSON =
                            superDirectDeviceApiClient.requestRawDeviceState(viewModel.deviceIdentifier)

                        showJsonDebugDialog(
                            getString(R.string.battery_debug_full_state), debugJSON,
                            this@BatterySettingsActivity
                        )
                    }
                }
            ),
            RowModel(
                titleRes = R.string.battery_debug_control_page,
                rowClickable = true,
                accessory = ChevronAccessory {
                    // Opens the device's control web page in a browser through an ACTION_VIEW
                    // intent, with the device identifier added to the path.
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://control.device-portal.example/control/device/${viewModel.deviceIdentifier}")
                        )
                    )
                }
            )
        )
    }

    /**
     * The brightness row is always present. The beep-on-press toggle is added after it only when
     * battery debug is enabled.
     */
    private fun getSettingsSection(): Section {
        val settingsSection = HwHeaderSection(titleRes = R.string.battery_settings_header)

        // The brightness callback converts the value it receives with toInt before passing it to
        // the view model.
        val brightnessRow: RowModel = getBrightnessRow(
            R.string.battery_setting_status_light_brightness,
            viewModel.ledBrightness,
            { viewModel.setBatteryLedBrightness(it.toInt()) }
        )

        val beepRow = RowModel(
            drawableRes = R.drawable.ic_bell,
            titleRes = R.string.battery_setting_beep_on_press,
            rowClickable = true,
            accessory = ToggleAccessory(
                viewModel.beepOnPress,
                object : OnToggleListener {
                    override fun onToggle(enabled: Boolean) {
                        viewModel.setBatteryBeepOnPress(enabled)
                    }
                }
            )
        )

        val settingsSectionRows: MutableList<RowModel> = mutableListOf(brightnessRow)
        if (viewModel.enableBatteryDebug) {
            settingsSectionRows.add(beepRow)
        }

        settingsSection.addSection(settingsSectionRows.asListSection())

        return settingsSection
    }

    private fun getGroupSettingsSection(): Section {
        val groupSection = HwHeaderSection(titleRes = R.string.device_settings_battery_group_header)
        // The charge-mode row is actionable only when the device is known to be online and a
        // controller id is present. Otherwise it has no chevron and is not clickable.
        val singleGroup =
            viewModel.deviceIsOnline == true
                    && viewModel.controllerId != null
        // Four rows in fixed order: charge mode, max charge, max discharge, and a
        // safety-restriction row whose form depends on isSafetyRestricted.
        val rows = ListSection<RowModel>()
        rows.addAll(listOf(
            RowModel(
                titleRes = viewModel.batteryChargeMode.toTitleRes(),
                descriptionRes = viewModel.batteryChargeMode.toDescriptionRes(),
                rowClickable = singleGroup,
                accessory = if (singleGroup) ChevronAccessory {
                    navigateToBatteryModeSelectScreen()
                } else null
            ),
            RowModel(
                titleRes = R.string.device_settings_battery_max_charge,
                subtitle = viewModel.maxCharge
            ),
            RowModel(
                titleRes = R.string.device_settings_battery_max_discharge,
                subtitle = viewModel.maxDischarge
            ),
            if (viewModel.isSafetyRestricted) {
                // Restriction on: if the controller is offline an explanation dialog is shown.
                // Otherwise the warning screen opens and the list is rebuilt straight away,
                // without waiting for that screen to return.
                RowModel(
                    titleRes = R.string.device_settings_battery_safety_restriction,
                    subtitleRes = R.string.on,
                    rowClickable = true,
                    accessory = ChevronAccessory {
                        when {
                            !viewModel.isControllerOnline -> showControllerOfflineDialog()
                            else -> {
                                navigateToBatteryWarningScreen()
                                reloadSections()
                            }
                        }
                    }
                )
            } else {
                // Restriction off: the yellow error icon marks it. Tapping either shows the
                // offline dialog or asks for confirmation before enabling the restriction.
                RowModel(
                    titleRes = R.string.device_settings_battery_safety_restriction,
                    subtitleRes = R.string.off,
                    rightDrawableRes = R.drawable.ic_error_yellow,
                    rowClickable = true,
                    accessory = ChevronAccessory {
                        when {
                            !viewModel.isControllerOnline -> showControllerOfflineDialog()
                            else -> showEnableSafetyRestrictionDialog()
                        }
                    }
                )
            }
        ))

        groupSection.addSection(rows)

        return groupSection
    }

    private fun showEnableSafetyRestrictionDialog() {
        // Confirming starts the enable request. Data is reloaded with loadQLData only when the
        // operation completes with a null error, so a failed or cancelled request leaves the
        // screen as it was.
        showDialog(
            R.string.device_settings_battery_enable_safety_dialog_title,
            R.string.device_settings_battery_enable_safety_dialog_message,
            R.string.continue_text, R.string.cancel,
            positiveAction = {
                launchGraphQLOperation {
                    viewModel.enableSafetyRestriction()
                }.invokeOnCompletion { error ->
                    if (error == null) {
                        loadQLData()
                    }
                }
            }
        )
    }

    private fun showControllerOfflineDialog() {
        // Informational only: it names the controller and has a single OK button with no negative
        // action.
        showDialog(
            getString(R.string.device_settings_controller_offline_dialog),
            getString(
                R.string.device_settings_controller_offline_dialog_content,
                viewModel.controllerName
            ),
            getString(R.string.okay), null
        )
    }

    /**
     * Opens the safety screen through reloadingLauncher and passes the controller id under
     * CONTROLLER_IDENTIFIER.
     */
    private fun navigateToBatteryWarningScreen() {
        val intent = Intent(this, BatterySafetyActivity::class.java).apply {
            putExtra(CONTROLLER_IDENTIFIER, viewModel.controllerId)
        }
        Launcher.launchFromRight(reloadingLauncher, intent)
    }

    /**
     * Opens the charge-mode picker the same way. It is reachable only from the charge-mode row,
     * which requires a non-null controller id.
     */
    private fun navigateToBatteryModeSelectScreen() {
        val intent = Intent(this, SelectBatteryModeActivity::class.java).apply {
            putExtra(CONTROLLER_IDENTIFIER, viewModel.controllerId)
        }
        Launcher.launchFromRight(reloadingLauncher, intent)
    }

    companion object {
        /**
         * Intent extra key used to pass the controller id to BatterySafetyActivity and
         * SelectBatteryModeActivity.
         */
        const val CONTROLLER_IDENTIFIER: String = "CONTROLLER_IDENTIFIER"
    }

}
