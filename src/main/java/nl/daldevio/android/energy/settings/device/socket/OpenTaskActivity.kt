/*
 * Hosts the editor for one device task and picks the fragment from the intent extras.
 * createInitialFragment reads the device id, the optional task id and the TaskType. openTask maps
 * that type to the matching editor's createInstance factory. Afterwards handleFragmentSuccess
 * decides among three outcomes: going back from the trigger picker, opening the picker on the
 * editor's request, or closing the activity.
 */
package nl.daldevio.android.energy.settings.device.socket

import android.os.Bundle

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

class OpenTaskActivity : EnergyFragmentActivity() {

    override fun createInitialFragment(): BaseEnergyFragment {
        val deviceIdentifier = intent.getStringExtra("DEVICE_IDENTIFIER")
        val taskIdentifier = intent.getStringExtra("TASK_IDENTIFIER")
        val taskType = intent.getSerializableSafe("TASK_TYPE", TaskType::class.java)

        // A missing device id or task type throws IllegalArgumentException here. The task id may
        // be null and is passed on unchanged.
        require(deviceIdentifier != null && taskType != null) { "Unknown device id or task type" }

        return openTask(taskType, deviceIdentifier, taskIdentifier) ?: throw IllegalArgumentException("Unknown task type")
    }

    private fun openTask(taskType: TaskType, deviceIdentifier: String, taskIdentifier: String?): TaskEditingFragment? {
        // Each branch gives a factory reference that is called once after the when. UNKNOWN__
        // gives null, so ?.invoke is skipped and the caller throws "Unknown task type".
        return when (taskType) {
            TaskType.TimerTask -> TimerTaskEditingFragment.Companion::createInstance
            TaskType.SolarTask -> SolarTaskEditingFragment.Companion::createInstance
            TaskType.HomeConnectSolarTask -> HCSolarTaskEditingFragment.Companion::createInstance
            TaskType.MeasurementTask -> MeasurementTaskEditingFragment.Companion::createInstance
            TaskType.TariffTask -> DynamicTariffTaskEditingFragment.Companion::createInstance
            TaskType.HomeConnectTariffTask -> HCDynamicTariffEditingFragment.Companion::createInstance
            TaskType.UNKNOWN__ -> null
        }?.invoke(deviceIdentifier, taskIdentifier)
    }

    override fun handleFragmentSuccess(extraInfo: Bundle) {
        // Success in the picker returns to the previous fragment instead of finishing, so the user
        // lands back in the editor.
        if (currentFragment is TaskMomentTriggerPickerFragment) {
            loadPreviousFragment()
        } else if (extraInfo.getBoolean("OPEN_TRIGGER_PICKER")) {
            // The whole extraInfo bundle becomes the picker's arguments, so whatever the editor
            // put in it reaches the picker.
            loadNextFragment(TaskMomentTriggerPickerFragment().apply { arguments = extraInfo })
        } else {
            finishActivity()
        }
    }

}
