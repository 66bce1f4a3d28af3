/*
 * Builds the settings screen for an energy socket by assembling a fresh list of sections from
 * view-model state each time getSections runs. The base activity supplies the header, Wi-Fi and
 * status rows and the menu helper, and this subclass adds meter readings, online-only socket
 * options, an overload-error row and an energy-saver task list. Toggle rows write straight back to
 * the view model. Other rows start the error, edit-task or create-task screens through the
 * inherited reloadingLauncher.
 */
package nl.daldevio.android.energy.settings.device.socket

import android.content.Intent
import androidx.activity.viewModels
import mva3.adapter.Section
import nl.daldevio.android.energy.R
import nl.daldevio.android.energy.fragment.TaskSettings
import nl.daldevio.android.energy.settings.device.BaseDeviceSettingsActivity
import nl.daldevio.android.energy.ui.baseActivity.support.EnergyMenuItem
import nl.daldevio.android.energy.util.activity.Launcher
import nl.daldevio.android.hw.ui.activity.addSectionFromList
import nl.daldevio.android.hw.ui.activity.asListSection
import nl.daldevio.android.hw.ui.view.section.row.RowModel
import nl.daldevio.android.hw.ui.view.section.row.accessory.ChevronAccessory
import nl.daldevio.android.hw.ui.view.section.row.accessory.ToggleAccessory
import nl.daldevio.android.hw.ui.view.section.row.description.DescriptionRowModel
import nl.daldevio.android.hw.ui.view.section.row.footer.HwFooterModel
import nl.daldevio.android.hw.ui.view.section.section.header.HwHeaderSection
import kotlin.math.roundToInt

@Suppress("TooManyFunctions")
class EnergySocketSettingsActivity : BaseDeviceSettingsActivity() {

    /**
     * viewModels() creates the view model lazily on first access, scoped to this activity, so it
     * outlives configuration changes.
     */
    override val viewModel: EnergySocketSettingsViewModel by viewModels()

    override fun getMenu(): List<EnergyMenuItem> {
        // The array is spread into the vararg parameter, so each of the six options is passed as a
        // separate argument.
        return getMenuFunctionsForOptions(
            *arrayOf(
                DeviceSettingMenuOption.ReconfigureWiFi,
                DeviceSettingMenuOption.CheckForUpdate,
                DeviceSettingMenuOption.MoveDeviceToHome,
                DeviceSettingMenuOption.DeleteHistory,
                DeviceSettingMenuOption.RemoveDeviceFromHome,
                DeviceSettingMenuOption.Identify
            )
        )
    }

    override fun getSections(): List<Section> {
        val sections = mutableListOf<Section>()

        // Sections are returned in the order they are added here, and the meter section is always
        // added even when it ends up with no rows.
        sections.addSectionFromList(headerRows)
        sections.addSectionFromList(statusMessageRows)
        sections.add(getMeterReadingSection())
        sections.addSectionFromList(wifiRows)

        // deviceIsOnline is nullable and compared to false and true explicitly, so a null state
        // adds neither the reconfigure button nor the socket settings section.
        if (viewModel.deviceIsOnline == false) {
            sections.add(reconfigureWifiButtonSection)
        }

        if (viewModel.deviceIsOnline == true) {
            sections.add(getSocketSettingsSection())
        }

        sections.add(getEnergySaverSection())

        return sections
    }

    /**
     * Copies the base rows into a new mutable list and appends the overload row after them, which
     * leaves the base list as it was.
     */
    override val statusMessageRows: List<RowModel> get() {
        val rows = super.statusMessageRows.toMutableList()

        if (viewModel.socketHasProtectionError) {
            rows.add(
                RowModel(
                    drawableRes = R.drawable.ic_error_white,
                    titleRes = R.string.dialog_overload_protection_title,
                    rowClickable = true,
                    accessory = ChevronAccessory { goToSocketErrorActivity() }
                )
            )
        }

        return rows
    }

    private fun getMeterReadingSection(): Section {
        return HwHeaderSection(titleRes = R.string.meter_readings).apply {
            addSection(getMeterReadingRows().asListSection())
        }
    }

    private fun getMeterReadingRows(): List<RowModel> {
        // If either total is null the meter section keeps its header but gets no rows, because
        // both import and export are needed for the net row.
        val powerImport = viewModel.totalPowerImport ?: return emptyList()
        val powerExport = viewModel.totalPowerExport ?: return emptyList()

        return listOf(
            RowModel(
                drawableRes = R.drawable.ic_arrow_down,
                titleRes = R.string.power_import,
                subtitle = "${formattedNumber(powerImport)} ${getString(R.string.unit_kwh)}"
            ),
            RowModel(
                drawableRes = R.drawable.ic_arrow_up,
                titleRes = R.string.power_export,
                subtitle = "${formattedNumber(powerExport)} ${getString(R.string.unit_kwh)}"
            ),
            RowModel(
                drawableRes = R.drawable.ic_arrow_updown,
                titleRes = R.string.meter_values_total,
                subtitle = "${formattedNumber(powerImport - powerExport)} ${getString(R.string.unit_kwh)}"
            ),
            RowModel(
                drawableRes = R.drawable.ic_meter,
                titleRes = R.string.meter_values_voltage,
                subtitle = voltageForEnergySocket()
            )
        )
    }

    private fun voltageForEnergySocket(): String {
        // roundToInt rounds to the nearest whole volt, so 229.6 becomes "230 V". A null voltage
        // falls back to the placeholder string instead.
        return viewModel.voltage?.let { "${it.roundToInt()} V" } ?: getString(R.string.empty_voltage)
    }

    private fun getSocketSettingsSection(): Section {
        return HwHeaderSection(titleRes = R.string.energy_socket_settings_header).apply {
            addSection(rowsForEnergySocketSettings().asListSection())
        }
    }

    /**
     * Each toggle starts from the current view-model value and passes the new state back through
     * the matching view-model call.
     */
    private fun rowsForEnergySocketSettings(): List<RowModel> {
        return listOf(
            RowModel(
                drawableRes = R.drawable.ic_api,
                titleRes = R.string.meter_properties_local_api,
                rowClickable = true,
                accessory = ToggleAccessory(viewModel.localApiEnabled) { viewModel.toggleLocalApi(it) }
            ),
            getBrightnessRow(
                titleRes = R.string.socket_status_light_brightness,
                initialBrightness = viewModel.ledBrightness
            ) { viewModel.setSocketLedBrightness(it) },
            RowModel(
                drawableRes = R.drawable.ic_locked,
                titleRes = R.string.switch_lock,
                rowClickable = true,
                accessory = ToggleAccessory(viewModel.switchLockEnabled) { viewModel.toggleSwitchLock(it) }
            ),
            HwFooterModel(titleRes = R.string.energy_socket_settings_description)
        )
    }

    private fun getEnergySaverSection(): Section {
        return HwHeaderSection(iconRes = R.drawable.ic_natural, titleRes = R.string.energy_saver,).apply {
            // While the switch lock is on, the task rows and the add button are replaced by a
            // single description that names the device.
            if (viewModel.switchLockEnabled) {
                addSection(getEnergySaverSwitchLockSection())
            } else {
                // A null task list is treated as empty, so only the add-task row is shown.
                val tasks = viewModel.tasks.orEmpty()
                val rows = tasks.map { task ->
                    RowModel(
                        subtitle = task.subtitle,
                        title = task.title,
                        rowClickable = true,
                        accessory = ChevronAccessory {
                            // Each lambda captures its own task, so tapping a row opens that task
                            // and no other.
                            goToEditTask(task = task)
                        }
                    )
                }.toMutableList()

                // The add-task row is appended after all task rows, so it always comes last.
                rows.add(
                    RowModel(
                        drawableRes = R.drawable.ic_plus, titleRes = R.string.add_task,
                        rowClickable = true,
                        accessory = ChevronAccessory(null) { goToCreateTask() }
                    )
                )

                addSection(rows.asListSection())
            }
        }
    }

    private fun getEnergySaverSwitchLockSection(): Section {
        return DescriptionRowModel(
            description = getString(R.string.socket_settings_energy_saver_switch_lock, viewModel.deviceName)
        ).asListSection()
    }

    // region GoTo

    private fun goToSocketErrorActivity() {
        // Intent(this, …) is evaluated before with, so it receives the activity. Inside the block,
        // this is the Intent, which is what putExtra and the launcher receive.
        with(Intent(this, SocketProtectionErrorActivity::class.java)) {
            putExtra("DEVICE_NAME", viewModel.deviceName)
            Launcher.launchFromRight(reloadingLauncher, this)
        }
    }

    private fun goToEditTask(task: TaskSettings.Task) {
        // The receiving activity looks up these extras by their string keys, so the keys must
        // match exactly on both sides.
        with(Intent(this, OpenTaskActivity::class.java)) {
            putExtra("OPEN_TASK", true)
            putExtra("TASK_TYPE", task.type)
            putExtra("TASK_IDENTIFIER", task.identifier)
            putExtra("DEVICE_IDENTIFIER", viewModel.deviceIdentifier)
            Launcher.launchFromRight(reloadingLauncher, this)
        }
    }

    private fun goToCreateTask() {
        // Only the device identifier is passed, because no task exists yet.
        with(Intent(this, CreateTaskActivity::class.java)) {
            putExtra("DEVICE_IDENTIFIER", viewModel.deviceIdentifier)
            Launcher.launchFromRight(reloadingLauncher, this)
        }
    }

    // endregion
}
