/*
 * Builds the settings screen of a display device as a list of sections drawn from
 * DisplaySettingsViewModel state, where the device's online flag decides which sections appear.
 * Row edits and selections call view model setters, and saving the name runs updateDeviceName and
 * then reloadSections inside launchGraphQLOperation. Chip and dashboard rows open detail
 * activities through reloadingLauncher with the device identifier as an extra. While the screen is
 * resumed, an observer keeps the editable name in step with the stored name until the user edits
 * it.
 */
package nl.daldevio.android.energy.settings.device.display

import android.content.Intent
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.activity.viewModels
import mva3.adapter.Section
import nl.daldevio.android.energy.R
import nl.daldevio.android.energy.settings.device.BaseDeviceSettingsActivity
import nl.daldevio.android.energy.settings.device.display.displayComponent.DisplayChipDetailsActivity
import nl.daldevio.android.energy.settings.device.display.displayComponent.DisplayDashboardDetailsActivity
import nl.daldevio.android.energy.type.DisplayComponentView
import nl.daldevio.android.energy.ui.openListSelectionDialog
import nl.daldevio.android.energy.ui.baseActivity.support.EnergyMenuItem
import nl.daldevio.android.energy.ui.segmentedButtonRow.SegmentedButtonRowBinder
import nl.daldevio.android.energy.ui.segmentedButtonRow.SegmentedButtonRowModel
import nl.daldevio.android.energy.util.activity.Launcher
import nl.daldevio.android.energy.utilities.launchGraphQLOperation
import nl.daldevio.android.hw.ui.activity.addSectionFromList
import nl.daldevio.android.hw.ui.activity.asListSection
import nl.daldevio.android.hw.ui.view.section.SectionAdapter
import nl.daldevio.android.hw.ui.view.section.row.RowModel
import nl.daldevio.android.hw.ui.view.section.row.accessory.ChevronAccessory
import nl.daldevio.android.hw.ui.view.section.row.editable.EditableRow
import nl.daldevio.android.hw.ui.view.section.row.footer.HwFooterModel
import nl.daldevio.android.hw.ui.view.section.row.rowLargeIcon.HwLargeIconRowModel
import nl.daldevio.android.hw.ui.view.section.section.header.HwHeaderSection
import nl.daldevio.android.wifidevices.wifidevices.models.device.display.WiFiDisplayBrightness
import nl.daldevio.android.wifidevices.wifidevices.models.device.display.WiFiDisplayMotionSensitivity

class DisplaySettingsActivity : BaseDeviceSettingsActivity() {
    override val viewModel: DisplaySettingsViewModel by viewModels()

    /**
     * Lazy, so the segmented button binder is registered on the base adapter only once, on first
     * access. The brightness and motion sections build SegmentedButtonRowModel rows, which this
     * binder renders.
     */
    override val sectionAdapter: SectionAdapter by lazy {
        super.sectionAdapter.also {
            it.registerBindersWithListDecorator(
                SegmentedButtonRowBinder(),
            )
        }
    }

    override fun onResume() {
        super.onResume()

        // Only follow name updates while the user has not edited the name
        var deviceName: String? = viewModel.deviceName
        viewModel.deviceNameLiveData.observe(this) {
            // An equal value means the user has not edited the name since the last update.
            // Example: last name "A", editable "A", update "B" sets editable to "B". If the user
            // typed "C", update "B" leaves "C" but still records "B".
            if (viewModel.editableDeviceName == deviceName) {
                viewModel.editableDeviceName = it
            }
            deviceName = it
        }
    }

    override fun onPause() {
        super.onPause()
        // removeObservers drops every observer tied to this activity, so each resume starts with
        // just the one registered in onResume rather than stacking another.
        viewModel.deviceNameLiveData.removeObservers(this)
    }

    override fun getMenu(): List<EnergyMenuItem> {
        return getMenuFunctionsForOptions(
            DeviceSettingMenuOption.ReconfigureWiFi,
            DeviceSettingMenuOption.CheckForUpdate,
            DeviceSettingMenuOption.DeleteHistory,
            DeviceSettingMenuOption.RemoveDeviceFromHome,
        )
    }

    /**
     * deviceIsOnline is nullable and compared to true and false separately. When it is null, the
     * screen shows only the header, status and WiFi rows, with neither the online sections nor the
     * reconfigure button.
     */
    override fun getSections(): List<Section> {
        val sections: MutableList<Section> = mutableListOf()

        sections.addSectionFromList(headerRows)
        sections.addSectionFromList(statusMessageRows)

        if (viewModel.deviceIsOnline == true) {
            // Dashboards come before chips. Each is shown only while the device is online, like
            // brightness and motion below.
            sections.add(getDashboardSection())
            sections.addSectionFromList(getChipsRows())
        }

        sections.addSectionFromList(wifiRows)

        if (viewModel.deviceIsOnline == false) {
            sections.add(reconfigureWifiButtonSection)
        }

        if (viewModel.deviceIsOnline == true) {
            sections.add(getBrightnessSelectionSection())
            sections.add(getMovementDetectionSection())
        }

        return sections
    }

    /**
     * Keeps only the first header row from the base class, which must have at least one row, and
     * replaces the rest with an editable name row.
     */
    override val headerRows: List<RowModel> get() {
        val rows: MutableList<RowModel> = mutableListOf(super.headerRows[0])

        val onNameChangeDone = object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // Returning false for any action other than Done leaves that key to the default
                // editor handling.
                if (actionId != EditorInfo.IME_ACTION_DONE) {
                    return false
                }
                // Inside this block the name is saved first and the sections are rebuilt after, in
                // that order.
                launchGraphQLOperation {
                    viewModel.updateDeviceName()
                    reloadSections()
                }
                return true
            }
        }

        // afterValueChanged writes each keystroke to editableDeviceName, which is the value the
        // onResume observer compares against the last known name.
        rows.add(
            EditableRow(
                titleRes = R.string.device_settings_battery_name,
                value = viewModel.editableDeviceName,
                afterValueChanged = { viewModel.editableDeviceName = it },
                onEditorAction = onNameChangeDone,
            ),
        )

        return rows
    }

    private fun getDashboardSection(): Section {
        val section = HwHeaderSection(titleRes = R.string.display_section_dashboards_title)

        // When dashboards is null, the section holds only its header.
        val rows: List<RowModel> = (viewModel.dashboards ?: emptyList()).map { dashboard ->
            HwLargeIconRowModel(
                bigDrawableRes = R.drawable.ic_display_dashboard,
                title = dashboard.name,
                rowClickable = true,
                accessory = ChevronAccessory {
                    goToDashboardDetails(dashboard.identifier)
                },
            )
        }

        section.addSection(rows.asListSection())

        return section
    }

    private fun getChipsRows(): List<RowModel> {
        // Each chip becomes one row. The chip index picks the position title and icon: 0 top, 1
        // middle, 2 bottom. Any other index gets an empty title and the bottom icon.
        val rows: MutableList<RowModel> = (viewModel.chips ?: emptyList()).map { chip ->
            val chipComponentTitle = when (chip.index) {
                0 -> getString(R.string.display_chip_top)
                1 -> getString(R.string.display_chip_middle)
                2 -> getString(R.string.display_chip_bottom)
                else -> ""
            }

            val chipComponentIconRes = when (chip.index) {
                0 -> R.drawable.ic_display_top
                1 -> R.drawable.ic_display_middle
                2 -> R.drawable.ic_display_bottom
                else -> R.drawable.ic_display_bottom
            }

            // A mode not listed here leaves the graph type text empty.
            val graphType = when (chip.mode) {
                DisplayComponentView.USAGE_LIVE_OR_TODAY -> getString(R.string.display_setting_auto_title)
                DisplayComponentView.USAGE_LIVE -> getString(R.string.display_setting_now_title)
                DisplayComponentView.COSTS_TODAY -> getString(R.string.display_setting_costs_title)
                DisplayComponentView.USAGE_TODAY -> getString(R.string.display_setting_today_title)
                else -> ""
            }

            // With a source, the title reads "<source name>, <graph type>", for example "X, " plus
            // the now title for USAGE_LIVE. Without a source, the none text is used instead.
            val stateText = chip.selectedSource?.let { source -> "${viewModel.getSourceName(source)}, $graphType" }
                ?: getString(R.string.display_graph_type_selection_none)

            HwLargeIconRowModel(
                bigDrawableRes = chipComponentIconRes,
                title = stateText,
                subtitle = chipComponentTitle,
                accessory = ChevronAccessory(clickListener = {
                    val intent = Intent(this, DisplayChipDetailsActivity::class.java).apply {
                        // The detail screen receives the position title, the chip index and the
                        // display identifier under these keys.
                        putExtra("TITLE", chipComponentTitle)
                        putExtra("CHIP_INDEX", chip.index)
                        putExtra("DISPLAY_IDENTIFIER", viewModel.deviceIdentifier)
                    }
                    Launcher.launchFromRight(reloadingLauncher, intent)
                }),
                rowClickable = true,
            )
        }.toMutableList()

        // The footer is added even when there are no chips, so the list then holds only the
        // footer.
        rows.add(HwFooterModel(titleRes = R.string.display_section_chips_footer))

        return rows
    }

    private fun getBrightnessSelectionSection(): Section {
        val section = HwHeaderSection(titleRes = R.string.display_section_brightness_title)

        val brightnessOptions = listOf(WiFiDisplayBrightness.Low, WiFiDisplayBrightness.Medium, WiFiDisplayBrightness.High)
        // indexOf gives -1 when the current brightness is not one of these three options.
        val initialBrightnessIndex = brightnessOptions.indexOf(viewModel.backlightBrightness)

        val selectionTitles = brightnessOptions.map { brightnessOption ->
            viewModel.getBacklightStringRes(brightnessOption)
        }

        // The labels, buttonCount and onSelect all rely on brightnessOptions, so a button index
        // maps back to the option at the same position in that list.
        val segmentedButtonRowModel = SegmentedButtonRowModel(
            buttonToSelect = initialBrightnessIndex,
            labelRes = selectionTitles,
            onSelect = { index ->
                viewModel.setBacklightBrightness(brightnessOptions[index])
            },
            buttonCount = 3,
        )

        // The footer names the current brightness in lower case, using the same string resource as
        // its button label.
        val footerText = getString(
            R.string.display_section_brightness_footer,
            getString(viewModel.getBacklightStringRes(viewModel.backlightBrightness)).lowercase(),
        )

        val rows: List<RowModel> = listOf(
            segmentedButtonRowModel,
            HwFooterModel(title = footerText),
        )

        section.addSection(rows.asListSection())

        return section
    }

    private fun getMovementDetectionSection(): Section {
        val section = HwHeaderSection(titleRes = R.string.display_section_motion_detection_title)

        val movementDetectionSensitivityOptions = listOf(
            WiFiDisplayMotionSensitivity.Low,
            WiFiDisplayMotionSensitivity.Medium,
            WiFiDisplayMotionSensitivity.High,
        )

        // Same as brightness: the index is -1 when the current sensitivity is not among the three
        // options.
        val initialMovementDetectionSensitivity = movementDetectionSensitivityOptions.indexOf(viewModel.movementSensitivity)

        // A null label from getMovementString becomes an empty string, which keeps one label per
        // button.
        val movementSegmentedButtonRow = SegmentedButtonRowModel(
            buttonToSelect = initialMovementDetectionSensitivity,
            labels = movementDetectionSensitivityOptions.map { movementDetectionSensitivityOption ->
                viewModel.getMovementString(
                    context = this,
                    movementDetection = movementDetectionSensitivityOption,
                ).orEmpty()
            },
            title = getString(R.string.display_section_motion_detection_sensitivity_row_title),
            onSelect = { index ->
                viewModel.setMovementSensitivity(movementDetectionSensitivityOptions[index])
            },
            buttonCount = 3,
        )

        // The minute count is passed twice: once to choose the plural form and once as the number
        // formatted into it.
        val motionDetectionTimeOutIntervalRow: RowModel = RowModel(
            titleRes = R.string.display_section_motion_detection_off_timer_row_title,
            subtitle = resources.getQuantityString(
                R.plurals.numberOfMinutes,
                viewModel.motionTimeOutMinutes,
                viewModel.motionTimeOutMinutes,
            ),
            accessory = ChevronAccessory(clickListener = { openTimeOutPicker() }),
            rowClickable = true,
        )

        // The description is filled with the detection distance for the current sensitivity and
        // the timeout in minutes, both as plain text.
        val footerText = getString(
            R.string.display_motion_detection_description,
            viewModel.getMovementDetectionDistance(viewModel.movementSensitivity).toString(),
            viewModel.motionTimeOutMinutes.toString(),
        )

        val rows: List<RowModel> = listOf(
            movementSegmentedButtonRow,
            motionDetectionTimeOutIntervalRow,
            HwFooterModel(title = footerText),
        )

        section.addSection(rows.asListSection())

        return section
    }

    /**
     * Shows the timeout choices as minute texts in a list dialog, with the current timeout
     * preselected.
     */
    private fun openTimeOutPicker() {
        val timeOutOptionMinutes = viewModel.timeOutOptionMinutes
        val timoutOptionsMinutesAsText = timeOutOptionMinutes.map { minutes ->
            resources.getQuantityString(
                R.plurals.numberOfMinutes,
                minutes,
                minutes,
            )
        }

        // The index is -1 when the current timeout is not among the offered options.
        val selectedTimeOutOption = timeOutOptionMinutes.indexOf(viewModel.motionTimeOutMinutes)

        openListSelectionDialog(
            titleRes = R.string.display_section_motion_detection_off_timer_row_title,
            context = this,
            items = timoutOptionsMinutesAsText,
            selectedItemIndex = selectedTimeOutOption,
            onSelectChoice = { index ->
                viewModel.setTimeOut(viewModel.timeOutOptionMinutes[index])
            },
        )
    }

    /**
     * props is the dashboard identifier. It is sent under WHEEL_IDENTIFIER together with the
     * display identifier.
     */
    private fun goToDashboardDetails(props: String) {
        val intent = Intent(this, DisplayDashboardDetailsActivity::class.java).apply {
            putExtra("DISPLAY_IDENTIFIER", viewModel.deviceIdentifier)
            putExtra("WHEEL_IDENTIFIER", props)
        }
        // Launched through reloadingLauncher, the same way as chip details.
        Launcher.launchFromRight(reloadingLauncher, intent)
    }
}
