/*
 * Shows the task types a device supports as a list of rows and hands the user's choice back to the
 * caller through finishFragment. The device identifier comes in through the arguments from
 * createInstance and is copied into the view model in onViewCreated, which has to happen before
 * any row is tapped. Each row's tap handler picks one of three paths: an Energy Plus subscription
 * check, a dialog about an existing solar task, or a direct return. The three contract fields
 * resume the create path once the check reports true.
 */
package nl.daldevio.android.energy.settings.energysaver.fragments

import android.os.Bundle
import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import nl.daldevio.android.energy.R
import nl.daldevio.android.energy.settings.energyplus.EnergyPlus
import nl.daldevio.android.energy.settings.energyplus.EnergyPlusFeature
import nl.daldevio.android.energy.settings.energyplus.createEnergyPlusContract
import nl.daldevio.android.energy.type.TaskType
import nl.daldevio.android.energy.type.TaskType.HomeConnectSolarTask
import nl.daldevio.android.energy.type.TaskType.HomeConnectTariffTask
import nl.daldevio.android.energy.type.TaskType.MeasurementTask
import nl.daldevio.android.energy.type.TaskType.SolarTask
import nl.daldevio.android.energy.type.TaskType.TariffTask
import nl.daldevio.android.energy.type.TaskType.TimerTask
import nl.daldevio.android.energy.ui.baseActivity.fragments.EnergyListFragment
import nl.daldevio.android.energy.ui.baseActivity.fragments.FragmentResult
import nl.daldevio.android.energy.utilities.getStringOrNull
import nl.daldevio.android.hw.ui.activity.asListSection
import nl.daldevio.android.hw.ui.view.section.row.accessory.ChevronAccessory
import nl.daldevio.android.hw.ui.view.section.section.header.HwHeaderSection

class SelectNewTaskFragment : EnergyListFragment() {

    companion object {
        /**
         * The key matches the one onViewCreated reads, so a fragment built any other way throws
         * when its view is created.
         */
        fun createInstance(deviceId: String) = SelectNewTaskFragment().apply {
            arguments = bundleOf("DEVICE_IDENTIFIER" to deviceId)
        }
    }

    override val viewModel by viewModels<SelectNewTaskViewModel>()
    override val toolbarTitleRes = R.string.create_task_fragment_title
    /**
     * Lazy, so the task header binder is registered on the base adapter once, on first access.
     */
    override val sectionAdapter by lazy {
        super.sectionAdapter.apply {
            registerBindersWithListDecorator(TaskHeaderRowBinder())
        }
    }

    /**
     * The callback gets a Boolean, and only true continues to the create result. False leaves this
     * list open.
     */
    private val openSolarTask = createEnergyPlusContract {
        if (it) openCreateTaskFragment(SolarTask)
    }
    private val openMeasurementTask = createEnergyPlusContract {
        if (it) openCreateTaskFragment(MeasurementTask)
    }
    private val openDynamicTariffTask = createEnergyPlusContract {
        if (it) openCreateTaskFragment(TariffTask)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing identifier throws here, before any row can build a result bundle holding a
        // null device.
        viewModel.deviceIdentifier = arguments?.getString("DEVICE_IDENTIFIER")
            ?: throw IllegalStateException("No deviceId set when loading fragment")
    }

    /**
     * The order of this list sets the row order. Types the view model reports as unsupported are
     * dropped before rows are built.
     */
    override fun getSections() = listOf(
        HwHeaderSection(titleRes = R.string.task_section_title).apply {
            // Only offer the task types the selected device supports
            addSection(listOf(
                TimerTask,
                SolarTask,
                MeasurementTask,
                TariffTask,
                HomeConnectSolarTask,
                HomeConnectTariffTask)
                .mapNotNull { if (viewModel.deviceSupportsTaskType(it)) it else null }
                .mapNotNull { it.toRowModel() }
                .asListSection()
            )
        }
    )

    private fun openCreateTaskFragment(taskType: TaskType) {
        // The caller reads TASK_TYPE and DEVICE_IDENTIFIER from this bundle to decide which create
        // screen to open.
        finishFragment(FragmentResult.Success, bundleOf(
            "TASK_TYPE" to taskType,
            "DEVICE_IDENTIFIER" to viewModel.deviceIdentifier
        ))
    }

    private fun openEditTaskFragment(taskType: TaskType, taskId: String?) {
        // Same as the create result plus TASK_IDENTIFIER, which may be null if the view model
        // finds no existing task.
        finishFragment(FragmentResult.Success, bundleOf(
            "TASK_TYPE" to taskType,
            "DEVICE_IDENTIFIER" to viewModel.deviceIdentifier,
            "TASK_IDENTIFIER" to taskId
        ))
    }

    /**
     * Only the three Energy Plus types have a contract. Each is paired with the contract whose
     * callback opens the matching create result, and any other type does nothing.
     */
    private fun checkEnergyPlusTask(taskType: TaskType) {
        when (taskType) {
            SolarTask -> EnergyPlus.checkSubscription(
                activity as AppCompatActivity,
                openSolarTask,
                EnergyPlusFeature.EnergySaverTasks
            )
            MeasurementTask -> EnergyPlus.checkSubscription(
                activity as AppCompatActivity,
                openMeasurementTask,
                EnergyPlusFeature.EnergySaverTasks
            )
            TariffTask -> EnergyPlus.checkSubscription(
                activity as AppCompatActivity,
                openDynamicTariffTask,
                EnergyPlusFeature.EnergySaverTasks
            )
            else -> {}
        }
    }

    /**
     * Choosing yes returns an edit result for the existing solar task. The null no-action just
     * dismisses the dialog.
     */
    private fun showSolarTaskExistsDialog(taskType: TaskType) {
        activity.showDialog(
            R.string.dialog_solar_task_already_exists_title,
            R.string.dialog_solar_task_already_exists_message,
            R.string.yes,
            R.string.no,
            { openEditTaskFragment(taskType, viewModel.getIdentifierForExistingSolarTask(taskType)) },
            null
        )
    }

    /**
     * Builds a row from the title, the subtitle formatted with the device name, the icon, the
     * Energy Plus flag and a flag that is false only for the two tariff types.
     */
    private fun TaskType.toRowModel() = with(TaskTypeConverter) {
        TaskHeaderRowBinder.ViewModel(
            getStringOrNull(toTitle()),
            getStringOrNull(toSubtitle(), viewModel.deviceName),
            toDrawable(viewModel.tariffDrawable),
            requiresEnergyPlus(),
            this@toRowModel != TariffTask && this@toRowModel != HomeConnectTariffTask,
            ChevronAccessory {
                // The Energy Plus check comes first. A user without a subscription who taps
                // SolarTask goes to the subscription check even if a solar task exists, and a true
                // result from openSolarTask then creates without the exists check.
                when {
                    !viewModel.hasEnergyPlus && requiresEnergyPlus() -> {
                        checkEnergyPlusTask(this@toRowModel)
                    }
                    viewModel.solarTaskExists(this@toRowModel) -> showSolarTaskExistsDialog(this@toRowModel)
                    else -> openCreateTaskFragment(this@toRowModel)
                }
            }
        )
    }

    /**
     * Maps task types to resources. Any type not listed falls back to the empty string or
     * drawable.
     */
    private object TaskTypeConverter {

        @StringRes
        fun TaskType.toTitle() = when(this) {
            TimerTask -> R.string.row_timer_task_title
            SolarTask, HomeConnectSolarTask -> R.string.row_solar_task_title
            MeasurementTask -> R.string.row_measurement_task_title
            TariffTask, HomeConnectTariffTask -> R.string.row_dynamic_tariff_task_title
            else -> R.string.empty
        }

        @StringRes
        fun TaskType.toSubtitle() = when(this) {
            TimerTask -> R.string.row_timer_task_subtitle
            SolarTask, HomeConnectSolarTask -> R.string.row_solar_task_subtitle
            MeasurementTask -> R.string.row_measurement_task_subtitle
            TariffTask, HomeConnectTariffTask -> R.string.row_dynamic_tariff_task_subtitle
            else -> R.string.empty
        }

        @DrawableRes
        fun TaskType.toDrawable(tariffImageResId: Int) = when(this) {
            TimerTask -> R.drawable.ic_timer
            SolarTask, HomeConnectSolarTask -> R.drawable.ic_solar
            MeasurementTask -> R.drawable.ic_meter
            // Both tariff types use the drawable id supplied by the view model rather than a fixed
            // one.
            TariffTask, HomeConnectTariffTask -> tariffImageResId
            else -> R.drawable.empty
        }

        /**
         * The HomeConnect variants return false, so tapping them never triggers a subscription
         * check.
         */
        fun TaskType.requiresEnergyPlus() = when(this) {
            SolarTask, MeasurementTask, TariffTask -> true
            else -> false
        }

    }

}
