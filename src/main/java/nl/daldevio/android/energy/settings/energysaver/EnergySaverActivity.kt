/*
 * Hosts the energy-saver task screens: it starts at the task list and picks the next fragment from
 * the Bundle each fragment reports to handleFragmentSuccess. When first created with an OPEN_TASK
 * extra, it fetches the devices through the view model, finds the requested device and task, and
 * goes straight to that task's editing fragment. Editing fragments can push a trigger picker,
 * which pops back to the editor when it reports. openTask is the one place that maps a task type
 * to its editing fragment.
 */
package nl.daldevio.android.energy.settings.energysaver

import android.os.Bundle
import androidx.activity.viewModels
import kotlin.reflect.KClass
import nl.daldevio.android.energy.TaskListQuery.Data.Home.Device.Companion.asTaskDevice
import nl.daldevio.android.energy.settings.energysaver.fragments.SelectNewTaskFragment
import nl.daldevio.android.energy.settings.energysaver.fragments.TaskListFragment
import nl.daldevio.android.energy.settings.energysaver.fragments.TaskListViewModel
import nl.daldevio.android.energy.settings.energysaver.fragments.dynamicTariffTask.DynamicTariffTaskEditingFragment
import nl.daldevio.android.energy.settings.energysaver.fragments.homeConnectSolarTask.HCSolarTaskEditingFragment
import nl.daldevio.android.energy.settings.energysaver.fragments.homeConnectTariffTask.HCDynamicTariffEditingFragment
import nl.daldevio.android.energy.settings.energysaver.fragments.measurementTask.MeasurementTaskEditingFragment
import nl.daldevio.android.energy.settings.energysaver.fragments.solarTask.SolarTaskEditingFragment
import nl.daldevio.android.energy.settings.energysaver.fragments.taskBase.TaskEditingFragment
import nl.daldevio.android.energy.settings.energysaver.fragments.time_picker.TaskMomentTriggerPickerFragment
import nl.daldevio.android.energy.settings.energysaver.fragments.timerTask.TimerTaskEditingFragment
import nl.daldevio.android.energy.type.TaskType
import nl.daldevio.android.energy.ui.baseActivity.EnergyFragmentActivity
import nl.daldevio.android.energy.ui.baseActivity.fragments.BaseEnergyFragment
import nl.daldevio.android.energy.util.getSerializableSafe
import nl.daldevio.android.energy.utilities.launchGraphQLOperation

class EnergySaverActivity : EnergyFragmentActivity() {
    override val initialFragment: KClass<out BaseEnergyFragment> = TaskListFragment::class

    private val viewModel: TaskListViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The null check limits the deep link to a fresh start, so a restore after rotation does
        // not open the task again and stack a second editor.
        if (savedInstanceState == null && intent.hasExtra(OPEN_TASK)) {
            launchGraphQLOperation {
                // fetch runs first inside the same operation, so devicesSupportingTasks is filled
                // before it is searched.
                viewModel.fetch()

                val taskIdentifier = intent.getStringExtra(TASK_IDENTIFIER)
                val deviceIdentifier = intent.getStringExtra(DEVICE_IDENTIFIER)
                val device = viewModel.devicesSupportingTasks.find { device ->
                    device.identifier == deviceIdentifier
                }

                // If no device matches, or asTaskDevice gives null, task stays null and nothing is
                // opened.
                val task = device?.asTaskDevice()?.tasks?.find { task ->
                    task.identifier == taskIdentifier
                }

                if (deviceIdentifier != null && task != null) {
                    // The type comes from the fetched task, not from an intent extra, so the
                    // editor always matches the stored task.
                    openTask(task.type, deviceIdentifier, taskIdentifier)
                }
            }
        }
    }

    override fun handleFragmentSuccess(extraInfo: Bundle) {
        val deviceIdentifier = extraInfo.getString(DEVICE_IDENTIFIER)
        val taskIdentifier = extraInfo.getString(TASK_IDENTIFIER)
        val taskType = extraInfo.getSerializableSafe(TASK_TYPE, TaskType::class.java)

        // The branch depends on which fragment is showing, so the same Bundle keys lead to
        // different screens. For example, TASK_TYPE from the list opens an existing task, while
        // from SelectNewTaskFragment it starts a new one.
        when (val sourceFragment = currentFragment) {
            is TaskListFragment -> {
                // The list asks to edit only when OPEN_TASK is set and both type and device are
                // present. Any other result moves on to choosing a new task type.
                if (extraInfo.getBoolean(OPEN_TASK) &&
                    taskType != null &&
                    deviceIdentifier != null
                ) {
                    openTask(taskType, deviceIdentifier, taskIdentifier)
                } else {
                    loadNextFragment(SelectNewTaskFragment.createInstance(deviceIdentifier ?: ""))
                }
            }

            is SelectNewTaskFragment -> {
                // If the type or device is missing, nothing loads and the selection screen stays.
                if (taskType != null && deviceIdentifier  != null) {
                    openTask(taskType, deviceIdentifier, taskIdentifier)
                }
            }

            is TimerTaskEditingFragment,
            is SolarTaskEditingFragment,
            is MeasurementTaskEditingFragment,
            is DynamicTariffTaskEditingFragment,
            is HCSolarTaskEditingFragment,
            is HCDynamicTariffEditingFragment -> {
                if (extraInfo.getBoolean(OPEN_TRIGGER_PICKER)) {
                    val pickerFragment = TaskMomentTriggerPickerFragment()
                    // The whole result Bundle becomes the picker's arguments, so the picker gets
                    // the same keys the editor sent.
                    pickerFragment.arguments = extraInfo
                    loadNextFragment(pickerFragment)
                } else {
                    restart()
                }
            }

            is TaskMomentTriggerPickerFragment -> loadPreviousFragment()
        }
    }

    // Creates the editing fragment for the task type and shows it; unsupported types are ignored.
    private fun openTask(taskType: TaskType, deviceId: String, taskId: String?): TaskEditingFragment? =
        when (taskType) {
            TaskType.TimerTask -> TimerTaskEditingFragment.createInstance(deviceId, taskId)
            TaskType.SolarTask -> SolarTaskEditingFragment.createInstance(deviceId, taskId)
            TaskType.HomeConnectSolarTask -> HCSolarTaskEditingFragment.createInstance(deviceId, taskId)
            TaskType.MeasurementTask -> MeasurementTaskEditingFragment.createInstance(deviceId, taskId)
            TaskType.TariffTask -> DynamicTariffTaskEditingFragment.createInstance(deviceId, taskId)
            TaskType.HomeConnectTariffTask -> HCDynamicTariffEditingFragment.createInstance(deviceId, taskId)
            else -> null
        }?.also {
            // also runs only when a fragment was created, so an unmatched type loads nothing.
            loadNextFragment(it)
        }

    /**
     * The same keys serve as intent extras for the deep link and as keys in fragment result
     * Bundles.
     */
    companion object {
        const val DEVICE_IDENTIFIER = "DEVICE_IDENTIFIER"
        const val TASK_IDENTIFIER = "TASK_IDENTIFIER"
        const val TASK_TYPE = "TASK_TYPE"
        const val OPEN_TRIGGER_PICKER = "OPEN_TRIGGER_PICKER"
        const val OPEN_TASK = "OPEN_TASK"
    }
}
