/*
 * Shows the settings screen for one device integration as a list of sections built from values
 * held by IntegrationSettingsViewModel. onCreate requires a device identifier extra and passes it
 * to the view model's init, and getSections then reads view model properties to build the header,
 * status, integration count and energy saver sections. The menu actions ask for confirmation in a
 * dialog, run the view model call, set RESULT_OK and finish. Task rows open the edit or create
 * screens through one shared launcher, which reloads the data with loadQLData only when the child
 * screen returns RESULT_OK.
 */
package nl.daldevio.android.energy.settings.device.integration

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import mva3.adapter.Section
import nl.daldevio.android.energy.R
import nl.daldevio.android.energy.fragment.TaskSettings
import nl.daldevio.android.energy.settings.device.BrightnessSliderRowBinder
import nl.daldevio.android.energy.settings.device.DeviceListRowBinder
import nl.daldevio.android.energy.settings.device.socket.CreateTaskActivity
import nl.daldevio.android.energy.settings.device.socket.OpenTaskActivity
import nl.daldevio.android.energy.ui.baseActivity.EnergyListActivity
import nl.daldevio.android.energy.ui.baseActivity.support.EnergyMenuItem
import nl.daldevio.android.energy.util.activity.Launcher
import nl.daldevio.android.energy.utilities.launchGraphQLOperation
import nl.daldevio.android.energy.utilities.launchOperation
import nl.daldevio.android.hw.ui.activity.addSectionFromList
import nl.daldevio.android.hw.ui.activity.asListSection
import nl.daldevio.android.hw.ui.view.section.SectionAdapter
import nl.daldevio.android.hw.ui.view.section.row.RowModel
import nl.daldevio.android.hw.ui.view.section.row.accessory.ChevronAccessory
import nl.daldevio.android.hw.ui.view.section.row.footer.HwFooterModel
import nl.daldevio.android.hw.ui.view.section.section.header.HwHeaderSection

class IntegrationSettingsActivity : EnergyListActivity() {

    override val viewModel: IntegrationSettingsViewModel by viewModels()

    /**
     * The base adapter is extended once, on first access, by registering the two extra binders, so
     * the meter details row and the slider rows have binders to render them.
     */
    override val sectionAdapter: SectionAdapter by lazy {
        val adapter = super.sectionAdapter
        adapter.registerBindersWithListDecorator(
            DeviceListRowBinder(),
            BrightnessSliderRowBinder(),
        )
        return@lazy adapter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing extra throws IllegalArgumentException, so the screen never runs without a
        // device, and init is called before any section getter reads the view model.
        val serialNumber = intent.getStringExtra("EXTRA_DEVICE_IDENTIFIER")
            ?: throw IllegalArgumentException("No device identifier provided to device settings screen!")
        viewModel.init(serialNumber)
    }

    override fun onStart() {
        super.onStart()
        // menu is a computed getter, so a new list of items is built at each onStart.
        toolbar.setMenuActionToShowOptions(this, menu)
    }

    override fun onResume() {
        super.onResume()

        // Removing earlier observers before observing again keeps repeated onResume calls from
        // stacking observers that would each set the title.
        viewModel.deviceNameLiveData.removeObservers(this)
        viewModel.deviceNameLiveData.observe(this) { newDeviceName ->
            title = newDeviceName
        }

    }

    /**
     * Each item pairs a string resource with a function reference on this activity that runs when
     * the item is chosen.
     */
    private val menu: List<EnergyMenuItem>
        get() = listOf(
            EnergyMenuItem(R.string.remove_meter, ::removeDeviceFromHome),
            EnergyMenuItem(R.string.remove_home_connect, ::logOutHomeConnect),
        )

    // region: Remove device

    fun removeDeviceFromHome() {
        // In the last argument, setResult and finish come after removeDevice in the same block, so
        // if removeDevice throws, the screen stays open and no result is set.
        showDialog(
            R.string.dialog_remove_device_confirm_title,
            R.string.dialog_remove_device_confirm_message,
            R.string.yes,
            R.string.no,
            { launchOperation(false) { this@IntegrationSettingsActivity.viewModel.removeDevice(); setResult(Activity.RESULT_OK); finish() } },
        )
    }

    // endregion

    fun logOutHomeConnect() {
        // This follows the same flow as device removal, but runs through launchGraphQLOperation
        // and calls logOutHomeConnect instead of removeDevice.
        showDialog(
            R.string.dialog_remove_home_connect_confirm_title,
            R.string.dialog_remove_home_connect_confirm_message,
            R.string.yes,
            R.string.no,
            { launchGraphQLOperation(false) { this@IntegrationSettingsActivity.viewModel.logOutHomeConnect(); setResult(Activity.RESULT_OK); finish() } },
        )
    }

    // region: Section initialization

    override fun getSections(): List<Section> = buildList {
        // The order of the adds fixes the order on screen: header, status, counts, then energy
        // saver.
        addSectionFromList(headerRows)
        add(statusSection)
        addSectionFromList(integrationCountRows)
        add(energySaverSection)
    }

    private val headerRows: List<RowModel>
        get() {
            // These values are read on each access, so the header shows the view model state at
            // the time getSections runs.
            val deviceName = viewModel.deviceName
            val deviceType = viewModel.deviceType
            val deviceIcon = viewModel.deviceIconRes
            val onlineState = viewModel.onlineState

            // The error icon is always turned off for this header row.
            return listOf(
                DeviceListRowBinder.MeterDetailsRowModel(
                    drawableRes = deviceIcon,
                    title = deviceName,
                    subtitle = deviceType,
                    onlineState = onlineState,
                    showErrorIcon = false,
                ),
            )
        }

    private val statusSection: Section
        get() {
            val section = HwHeaderSection(titleRes = R.string.integration_status)

            // The three status rows and the footer that carries statusSubtitle form one list
            // section nested under the status header.
            section.addSection(
                listOf(
                    RowModel(
                        titleRes = R.string.home_connect_solar_task_select_program,
                        subtitle = viewModel.program,
                    ),
                    RowModel(
                        titleRes = R.string.home_connect_solar_duration,
                        subtitle = viewModel.duration,
                    ),
                    RowModel(
                        titleRes = R.string.home_connect_solar_status,
                        subtitle = viewModel.status,
                    ),
                    HwFooterModel(viewModel.statusSubtitle),
                ).asListSection(),
            )

            return section
        }

    private val integrationCountRows: List<RowModel>
        get() {
            // Each count is passed twice, once to choose the plural form and once as the format
            // argument. The two resulting strings are then joined with a comma in the subtitle.
            val integrationCountString = resources.getQuantityString(R.plurals.device_available, viewModel.hcDeviceCount, viewModel.hcDeviceCount)
            val integrationActivatedCountString = resources.getQuantityString(R.plurals.linked, viewModel.hcActivatedDeviceCount, viewModel.hcActivatedDeviceCount)

            return listOf(
                RowModel(
                    drawableRes = R.drawable.icons_ic_home_connect_small,
                    titleRes = R.string.device_type_home_connect,
                    subtitle = "$integrationCountString, $integrationActivatedCountString",
                ),
            )
        }

    private val energySaverSection: Section
        get() {
            val section = HwHeaderSection(
                titleRes = R.string.energy_saver,
                iconRes = R.drawable.ic_natural,
            )

            // Null tasks are treated as an empty list, so the section still shows the add row
            // alone.
            val tasks = viewModel.tasks ?: listOf()
            val taskRows: MutableList<RowModel> = ArrayList()

            for (task in tasks) {
                val row = RowModel(
                    title = task.title,
                    subtitle = task.subtitle,
                    rowClickable = true,
                    accessory = ChevronAccessory { goToEditTask(task) },
                )
                taskRows.add(row)
            }

            val addTaskRow = RowModel(
                drawableRes = R.drawable.ic_plus,
                titleRes = R.string.add_task,
                rowClickable = true,
                accessory = ChevronAccessory(null) { goToCreateTask() },
            )

            // The add row is appended after every task row, so it is always last.
            taskRows.add(addTaskRow)

            section.addSection(taskRows.asListSection())

            return section
        }

    // endregion

    // region: Events

    private val reloadingLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode != Activity.RESULT_OK)
            // Any result other than RESULT_OK, such as backing out of the child screen, skips the
            // reload.
            return@registerForActivityResult

        // The data is reloaded so the list can show tasks that were changed in the child screen.
        launchGraphQLOperation {
            loadQLData()
        }
    }

    private fun goToEditTask(task: TaskSettings.Task) {
        val intent = Intent(this, OpenTaskActivity::class.java).apply {
            // The open flag is set to true and sent together with the task's type, its identifier
            // and the device identifier.
            putExtra("OPEN_TASK", true)
            putExtra("TASK_TYPE", task.type)
            putExtra("TASK_IDENTIFIER", task.identifier)
            putExtra("DEVICE_IDENTIFIER", viewModel.deviceIdentifier)
        }

        // The screen is started through reloadingLauncher, so a RESULT_OK from it triggers the
        // reload.
        Launcher.launchFromRight(
            reloadingLauncher,
            intent,
        )
    }

    private fun goToCreateTask() {
        val intent = Intent(this, CreateTaskActivity::class.java).apply {
            // The create screen receives only the device identifier, with no task extras.
            putExtra("DEVICE_IDENTIFIER", viewModel.deviceIdentifier)
        }

        Launcher.launchFromRight(
            reloadingLauncher,
            intent,
        )
    }

    // endregion

}
