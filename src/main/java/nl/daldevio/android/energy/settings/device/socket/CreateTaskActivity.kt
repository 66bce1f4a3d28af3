/*
 * Runs a task-creation flow for one device. A task-type chooser opens first, for the device
 * identifier taken from the intent. Its result then loads the editing fragment that matches the
 * chosen type. Every fragment reports back through handleFragmentSuccess, which branches on the
 * fragment currently shown. An editing fragment can open the trigger-moment picker, whose result
 * goes back to the previous fragment; any other success from an editing fragment finishes the
 * activity.
 */
package nl.daldevio.android.energy.settings.device.socket

import android.os.Bundle
import nl.daldevio.android.energy.settings.energysaver.fragments.SelectNewTaskFragment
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

/**
 * Activity that will allow the user to create a task for the given socket
 *
 * This activity loads the [SelectNewTaskFragment],
 * when a specific task is chosen the fragment returns a result which is handled in this activity
 * in [handleFragmentSuccess]
 */
class CreateTaskActivity : EnergyFragmentActivity() {
 
 override fun createInitialFragment(): BaseEnergyFragment {
  // Without a DEVICE_IDENTIFIER extra the activity cannot build its first fragment, so it fails
  // fast instead of showing a chooser with no device.
  val deviceId = intent.getStringExtra("DEVICE_IDENTIFIER")
          ?: throw IllegalArgumentException("No deviceId set when loading select task type fragment")
  return SelectNewTaskFragment.createInstance(deviceId)
 
 }
 
 override fun handleFragmentSuccess(extraInfo: Bundle) {
  val deviceIdentifier = extraInfo.getString("DEVICE_IDENTIFIER")
  val taskIdentifier = extraInfo.getString("TASK_IDENTIFIER")
  val taskType = extraInfo.getSerializableSafe("TASK_TYPE", TaskType::class.java)
 
  // The same bundle keys mean different things per step, so the current fragment, not the bundle,
  // decides the next step.
  when (currentFragment) {
 
   //result of choosing the type of a new task
   is SelectNewTaskFragment -> {
    // If either value is missing, the result is dropped and the chooser stays on screen.
    if (taskType != null && deviceIdentifier != null) {
     openTask(taskType, deviceIdentifier, taskIdentifier)
    }
   }
   // result of picking a trigger moment
   is TaskMomentTriggerPickerFragment -> {
    loadPreviousFragment()
   }
   else -> {
    // getBoolean gives false when the key is absent, so a result without this flag finishes the
    // activity.
    if (extraInfo.getBoolean("OPEN_TRIGGER_PICKER")) {
     val fp = TaskMomentTriggerPickerFragment()
     // The whole result bundle is passed on unchanged, so the picker gets the same identifiers the
     // editing fragment reported.
     fp.arguments = extraInfo
     loadNextFragment(fp)
    } else {
     finishActivity()
    }
   }
  }
 }
 
 /**
  * taskId may be null and is handed to createInstance as it is.
  */
 private fun openTask(type: TaskType, deviceId: String, taskId: String?) {
  val fragment: TaskEditingFragment? = when (type) {
   TaskType.TimerTask -> TimerTaskEditingFragment.createInstance(deviceId, taskId)
   TaskType.SolarTask -> SolarTaskEditingFragment.createInstance(deviceId, taskId)
   TaskType.HomeConnectSolarTask -> HCSolarTaskEditingFragment.createInstance(deviceId, taskId)
   TaskType.MeasurementTask -> MeasurementTaskEditingFragment.createInstance(deviceId, taskId)
   TaskType.TariffTask -> DynamicTariffTaskEditingFragment.createInstance(deviceId, taskId)
   TaskType.HomeConnectTariffTask -> HCDynamicTariffEditingFragment.createInstance(deviceId, taskId)
   else -> null
  }
 
  // A type with no matching fragment gives null; nothing loads and the current fragment stays
  // shown.
  fragment?.let { loadNextFragment(fragment) }
 
 
 }
}
