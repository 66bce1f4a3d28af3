/*
 * Builds the edit screen for a timer task: a header row with an enable toggle, On and Off rows
 * that open a trigger picker, and a weekday picker. A delete button is added when the task already
 * exists. All edits go to an activity-scoped view model. Choosing a time hands control to a picker
 * through finishFragment, and the picked trigger comes back through a fragment result listener.
 * The result is saved for the On or Off side, and then the sections are reloaded.
 */
package nl.daldevio.android.energy.settings.energysaver.fragments.timerTask

import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import mva3.adapter.Section
import nl.daldevio.android.energy.R
import nl.daldevio.android.energy.settings.energysaver.fragments.TaskHeaderRowBinder
import nl.daldevio.android.energy.settings.energysaver.fragments.taskBase.TaskEditingFragment
import nl.daldevio.android.energy.settings.energysaver.fragments.time_picker.TaskMomentTrigger
import nl.daldevio.android.energy.settings.energysaver.fragments.time_picker.TaskMomentTriggerType
import nl.daldevio.android.energy.ui.baseActivity.fragments.FragmentResult
import nl.daldevio.android.energy.ui.baseActivity.support.AskDiscardChangesOnClose
import nl.daldevio.android.energy.utilities.getStringOrNull
import nl.daldevio.android.hw.ui.activity.addSectionFromList
import nl.daldevio.android.hw.ui.view.section.row.RowModel
import nl.daldevio.android.hw.ui.view.section.row.accessory.ChevronAccessory
import nl.daldevio.android.hw.ui.view.section.row.accessory.ToggleAccessory
import nl.daldevio.android.hw.ui.view.section.row.weekday.WeekdayPickerRow
import nl.daldevio.android.shared.util.BundleCompat

class TimerTaskEditingFragment : TaskEditingFragment(), AskDiscardChangesOnClose {

    /**
     * Scoped to the host activity, so edits made here outlive this fragment instance while the
     * picker is shown.
     */
    override val viewModel by activityViewModels<TimerTaskEditingViewModel>()

    override val toolbarTitleRes = R.string.timer_task_title

    companion object {
        /**
         * taskId defaults to null, and that null is still stored under "TASK_IDENTIFIER" in the
         * arguments.
         */
        fun createInstance(deviceId: String, taskId: String? = null) =
            TimerTaskEditingFragment().apply {
                arguments = bundleOf(
                    "DEVICE_IDENTIFIER" to deviceId,
                    "TASK_IDENTIFIER" to taskId
                )
            }
    }

    override fun getSections(): List<Section> {
        val description = getStringOrNull(R.string.row_timer_task_title)
        val descriptiveText = viewModel.taskDescription(requireContext())

        val headerViewModel = TaskHeaderRowBinder.ViewModel(
            description,
            descriptiveText,
            R.drawable.ic_timer,
            showEnergyPlus = false,
            accessory = enableToggle
        )

        // Clearing earlier observers first means repeated calls don't stack duplicate observers
        // that each refresh the header.
        updateHeaderLiveData.removeObservers(viewLifecycleOwner)
        updateHeaderLiveData.observe(viewLifecycleOwner) {
            headerViewModel.subtitle = viewModel.taskDescription(requireContext())
            (headerViewModel.accessory as? ToggleAccessory)?.isChecked = viewModel.isEnabled
            // The header is the first model handed to addSectionFromList, which is why position 0
            // is refreshed. Posting delays the notify until after the current callback.
            view?.post { sectionAdapter.notifyItemChanged(0) }
        }

        val onDescription = viewModel.onDescription(requireContext())
        val onModel = RowModel(
            titleRes = R.string.on,
            subtitle = onDescription,
            rowClickable = true,
            accessory = ChevronAccessory(clickListener = { openTimerPicker(TaskMomentTriggerType.On) })
        )

        val offDescription = viewModel.offDescription(requireContext())
        val offModel = RowModel(
            titleRes = R.string.off,
            subtitle = offDescription,
            rowClickable = true,
            accessory = ChevronAccessory(clickListener = { openTimerPicker(TaskMomentTriggerType.Off) })
        )

        // The days go to the view model first, so the task description built afterwards sees the
        // new selection.
        val weekdayModels = WeekdayPickerRow(viewModel.days()) { days ->
            viewModel.setDays(days)
            updateTaskDescription()
        }

        val rowList = ArrayList<Section>()
        rowList.addSectionFromList(listOf(headerViewModel, onModel, offModel, weekdayModels))

        // Only existing tasks get the delete button.
        if (!viewModel.creatingNewTask()) {
            rowList.add(deleteTaskButton)
        }

        return rowList
    }

    private fun openTimerPicker(type: TaskMomentTriggerType) {
        // The lambda captures type, so a result arriving here is saved as the On or Off trigger
        // that was tapped. The listener is registered before finishFragment so the result has a
        // receiver.
        setFragmentResultListener("RESULT_TRIGGER") { _, bundle ->
            viewModel.saveTimeSelection(
                BundleCompat.getSerializable(bundle, "RESULT_TRIGGER", TaskMomentTrigger::class.java),
                type
            )
            // Rebuilds the rows so the On and Off subtitles show the newly saved trigger.
            reloadSections()
        }

        // Hand off to the trigger picker; the chosen trigger comes back through the result listener above
        finishFragment(
            FragmentResult.Success,
            bundleOf(
                "OPEN_TRIGGER_PICKER" to true,
                "EXTRA_EVENT_TRIGGER_TYPE" to type,
                "EXTRA_TRIGGER" to viewModel.getTrigger(type)
            )
        )
    }

}
