/*
 * Builds the editing screen for a dynamic-tariff task as list sections read from a view model
 * shared with the activity. Each user change is written to that view model and then passed to
 * calculateNewExecutionPlan, which recomputes the plan and rebuilds every section through
 * reloadSections. Choosing a From or To time finishes this fragment with a request to open the
 * trigger picker, and the chosen trigger comes back through the "RESULT_TRIGGER" fragment result.
 * When a time span and a time slot conflict, showTimeError opens a dialog whose two buttons keep
 * one value and adjust the other.
 */
package nl.daldevio.android.energy.settings.energysaver.fragments.dynamicTariffTask

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.Observer
import kotlin.math.abs
import mva3.adapter.HeaderSection
import mva3.adapter.ListSection
import mva3.adapter.MultiViewAdapter
import mva3.adapter.Section
import nl.daldevio.android.energy.R
import nl.daldevio.android.energy.settings.energysaver.fragments.BarChartRowBinder
import nl.daldevio.android.energy.settings.energysaver.fragments.ButtonRowBinder
import nl.daldevio.android.energy.settings.energysaver.fragments.ButtonSelection
import nl.daldevio.android.energy.settings.energysaver.fragments.MeasurementPickerRowBinder
import nl.daldevio.android.energy.settings.energysaver.fragments.TaskHeaderRowBinder
import nl.daldevio.android.energy.settings.energysaver.fragments.parseTwoDigitHour
import nl.daldevio.android.energy.settings.energysaver.fragments.taskBase.TaskEditingFragment
import nl.daldevio.android.energy.settings.energysaver.fragments.time_picker.TaskMomentTrigger
import nl.daldevio.android.energy.settings.energysaver.fragments.time_picker.TaskMomentTriggerType
import nl.daldevio.android.energy.settings.energysaver.fragments.time_picker.toggle_button.ToggleButtonRowBinder
import nl.daldevio.android.energy.ui.baseActivity.fragments.FragmentResult
import nl.daldevio.android.energy.utilities.getStringOrNull
import nl.daldevio.android.energy.utilities.launchGraphQLOperation
import nl.daldevio.android.hw.ui.activity.addSectionFromList
import nl.daldevio.android.hw.ui.view.section.HwListDecorator
import nl.daldevio.android.hw.ui.view.section.SectionAdapter
import nl.daldevio.android.hw.ui.view.section.row.RowModel
import nl.daldevio.android.hw.ui.view.section.row.accessory.ChevronAccessory
import nl.daldevio.android.hw.ui.view.section.row.accessory.PopupMenuAccessory
import nl.daldevio.android.hw.ui.view.section.row.accessory.ToggleAccessory
import nl.daldevio.android.hw.ui.view.section.row.weekday.WeekdayPickerRow
import nl.daldevio.android.hw.ui.view.toggle.OnToggleListener
import nl.daldevio.android.shared.util.BundleCompat

class DynamicTariffTaskEditingFragment : TaskEditingFragment() {
    companion object {
        /**
         * Puts both identifiers into the arguments bundle. taskId defaults to null, and its key is
         * stored even when the value is null.
         */
        fun createInstance(
            deviceId: String,
            taskId: String? = null,
        ): DynamicTariffTaskEditingFragment {
            return DynamicTariffTaskEditingFragment().apply {
                arguments =
                    bundleOf(
                        "DEVICE_IDENTIFIER" to deviceId,
                        "TASK_IDENTIFIER" to taskId,
                    )
            }
        }
    }

    /**
     * Scoped to the activity, so the edited task state outlives this fragment while it is finished
     * and re-created for the trigger picker.
     */
    override val viewModel: DynamicTariffTaskEditingViewModel by activityViewModels()

    override val toolbarTitleRes = R.string.measurement_tariff_task_title

    /**
     * Holds the observer from the latest build of the task section. getSections runs again on
     * every reload, so without this each rebuild would leave an extra observer writing into an old
     * row model.
     */
    private var headerObserver: Observer<Any?>? = null

    /**
     * The extra binders are registered once, on first access, on top of the base adapter's own
     * binders.
     */
    override val sectionAdapter: SectionAdapter by lazy {
        super.sectionAdapter.apply {
            registerBindersWithListDecorator(
                MeasurementPickerRowBinder(),
                ToggleButtonRowBinder(),
                BarChartRowBinder(),
                ButtonRowBinder(),
            )
        }
    }

    /**
     * Sections are added in a fixed order: task, time, then the day buttons with the bar chart,
     * and the delete button last. The header refresh below relies on the task row being adapter
     * item 0.
     */
    override fun getSections(): List<Section> {
        val sections = mutableListOf<Section>()
        sections.add(getTaskSection())
        sections.add(getTimeSection())
        sections.addSectionFromList(
            listOf(
                ButtonRowBinder.ViewModel(
                    leftButtonText = getString(R.string.time_tomorrow),
                    rightButtonText = getString(R.string.time_today),
                    selectedButton = viewModel.selectedDayButton,
                    callback =
                        object : ButtonSelection {
                            override fun selectedButton(which: ButtonRowBinder.WhichButton) {
                                viewModel.setSelectedDayFromButton(which)

                                // A full rebuild is needed so that the bar chart row is created
                                // again with the new selectedDay.
                                reloadSections()
                            }
                        },
                ),
                BarChartRowBinder.ViewModel(
                    viewModel.selectedExecutionPlan,
                    viewModel.daysEnabled,
                    viewModel.selectedDay,
                ),
            ),
        )

        // Only an existing task gets a delete button.
        if (!viewModel.creatingNewTask()) {
            sections.add(deleteTaskButton)
        }

        return sections
    }

    private fun getTaskSection(): Section {
        val taskRowModel =
            TaskHeaderRowBinder.ViewModel(
                title = getStringOrNull(R.string.row_dynamic_tariff_detail_task_title),
                subtitle = viewModel.getTaskDescription(requireContext()),
                drawableRes = viewModel.tariffDrawable,
                accessory = enableToggle,
            )
        // Tied to the view lifecycle, so header refreshes stop once the view is destroyed. The
        // observer of an earlier build of this section is replaced.
        headerObserver?.let { updateHeaderLiveData.removeObserver(it) }
        // Updates the existing row model in place instead of rebuilding the sections, then
        // refreshes only item 0. Posting goes through the view, so nothing is queued when the view
        // is already gone.
        val observer = Observer<Any?> {
            taskRowModel.subtitle = viewModel.getTaskDescription(requireContext())
            (taskRowModel.accessory as? ToggleAccessory)?.isChecked = viewModel.isEnabled
            view?.post {
                sectionAdapter.notifyItemChanged(0)
            }
        }
        headerObserver = observer
        updateHeaderLiveData.observe(viewLifecycleOwner, observer)

        val timeSpanRowModel =
            RowModel(
                titleRes = R.string.manage_dynamic_tariff_time_span,
                drawableRes = R.drawable.ic_mintime,
                accessory =
                    PopupMenuAccessory(
                        options = viewModel.getFormattedValidDurations(requireContext()),
                        selectedIndex = viewModel.getValidDurations().indexOf(viewModel.programDuration).takeIf { it > 0 } ?: 0,
                        callback = { index ->
                            val selectedDurationInHours = viewModel.getValidDurations()[index]
                            if (selectedDurationInHours != viewModel.programDuration) {
                                // On a conflict the duration is not applied yet. It travels to the
                                // dialog as newTimeSpan and is used only if the user keeps the
                                // time span.
                                if (viewModel.hasConflictingTimeSpanAndTimeSlot(newProgramDuration = selectedDurationInHours)) {
                                    showTimeError(newTimeSpan = selectedDurationInHours)
                                } else {
                                    viewModel.programDuration = selectedDurationInHours
                                    calculateNewExecutionPlan()
                                }
                            }
                        },
                    ),
            )

        val consecutiveHoursRowModel =
            RowModel(
                titleRes = R.string.manage_dynamic_tariff_consecutive_hours,
                rowClickable = true,
                accessory =
                    ToggleAccessory(
                        isChecked = viewModel.getIsConsecutive(),
                        callback =
                            object : OnToggleListener {
                                // Writes the flag first so that the recalculated plan already uses
                                // it.
                                override fun onToggle(isChecked: Boolean) {
                                    viewModel.setIsConsecutive(isChecked)

                                    calculateNewExecutionPlan()
                                }
                            },
                        true,
                    ),
            )

        return ListSection<RowModel>().apply {
            addAll(listOf(taskRowModel, timeSpanRowModel, consecutiveHoursRowModel))
        }
    }

    private fun getTimeSection(): Section {
        val fromRowModel =
            RowModel(
                title = getStringOrNull(R.string.from),
                subtitle = viewModel.fromDescription(requireContext()),
                rowClickable = true,
                accessory = ChevronAccessory { openTimerPicker(TaskMomentTriggerType.From) }, // Triggers fragment and closes itself
            )
        val untilRowModel =
            RowModel(
                title = getStringOrNull(R.string.to),
                subtitle = viewModel.untilDescription(requireContext()),
                rowClickable = true,
                accessory = ChevronAccessory { openTimerPicker(TaskMomentTriggerType.To) }, // Triggers fragment and closes itself
            )
        // Changing days affects both the header subtitle and the plan, so both are refreshed.
        val weekdayPicker =
            WeekdayPickerRow(weekdays = viewModel.daysEnabled) { days ->
                viewModel.daysEnabled = days

                updateTaskDescription()
                calculateNewExecutionPlan()
            }

        val rows = ListSection<RowModel>()
        rows.addAll(listOf(fromRowModel, untilRowModel, weekdayPicker))

        // The rows start hidden when the time section is off. After that, the header toggle shows
        // and hides them without a rebuild.
        if (!viewModel.shouldShowTimeSection()) {
            rows.hideSection()
        }

        // The header toggle changes only visibility and the description. Unlike the other edits,
        // it does not recalculate the execution plan.
        return HeaderSection(
            RowModel(
                titleRes = R.string.time,
                rowClickable = true,
                accessory =
                    ToggleAccessory(
                        isChecked = viewModel.shouldShowTimeSection(),
                        callback =
                            object : OnToggleListener {
                                override fun onToggle(isChecked: Boolean) {
                                    viewModel.setShowTimeSection(isChecked)

                                    if (isChecked) {
                                        rows.showSection()
                                    } else {
                                        rows.hideSection()
                                    }
                                    updateTaskDescription()
                                }
                            },
                    ),
            ),
        ).apply {
            addSection(rows)
            // This requires sectionAdapter to be a MultiViewAdapter, or the cast throws.
            addDecorator(HwListDecorator(sectionAdapter as MultiViewAdapter, requireContext()))
        }
    }

    // Closes this fragment with a request to open the trigger picker; the picked trigger comes back as a fragment result
    private fun openTimerPicker(type: TaskMomentTriggerType) {
        // The listener is registered before the fragment finishes, so the result of the picker it
        // asks for has a receiver. Each call replaces any earlier listener for this key.
        setFragmentResultListener("RESULT_TRIGGER") { _, result: Bundle ->
            val trigger = BundleCompat.getSerializable(result, "RESULT_TRIGGER", TaskMomentTrigger::class.java)

            // An accepted trigger is stored as the new start or end hour and the plan is
            // recalculated. A rejected one leads to the conflict dialog, with the trigger and its
            // type passed along.
            if (viewModel.canSaveTimeSelection(trigger, type)) {
                viewModel.setStartOrEndHour(trigger, type)
                calculateNewExecutionPlan()
            } else {
                showTimeError(trigger, type)
            }
        }

        // The picker is asked to allow "never" and to hide sun offsets and the minute slider. Only
        // whole hours are expected back, which fits the two-digit hour parsing in showTimeError.
        finishFragment(
            FragmentResult.Success,
            bundleOf(
                "OPEN_TRIGGER_PICKER" to true,
                "EXTRA_EVENT_TRIGGER_TYPE" to type,
                "EXTRA_TRIGGER" to viewModel.getTriggerByType(type),
                "EXTRA_ALLOW_NEVER" to true,
                "EXTRA_DISABLE_SUN_OFFSETS" to true,
                "EXTRA_DISABLE_MINUTE_SLIDER" to true,
            ),
        )
    }

    private fun showTimeError(
        trigger: TaskMomentTrigger? = null,
        type: TaskMomentTriggerType? = null,
        newTimeSpan: Int? = null,
    ) {
        // The positive action keeps the time slot and sets the duration to the slot's length. The
        // negative action keeps the time span and resets the time section. A missing start counts
        // as 0 and a missing end as 24. For example, picking From "08" with no end gives a slot of
        // 8 to 24 and a duration of 16. If the end is below the start, the two are swapped: start
        // 22 with end 6 becomes setTimeSlot(6, 22), with a duration of 16.
        activity.showDialog(
            title = getString(R.string.invalid_task_error_title),
            message = getString(R.string.invalid_task_error_message),
            positive = getString(R.string.time_slot),
            negative = getString(R.string.manage_dynamic_tariff_time_span),
            positiveAction = {
                val parsedHour = trigger?.time.parseTwoDigitHour()
                val changedStartHour = if (type == TaskMomentTriggerType.From) parsedHour else null // User changed start hour
                val newStartHour = changedStartHour ?: viewModel.getStartHour() ?: 0
                val changedEndHour = if (type == TaskMomentTriggerType.To) parsedHour else null // User changed end hour
                val newEndHour = changedEndHour ?: viewModel.getEndHour() ?: 24

                if (newEndHour < newStartHour) {
                    // Passes the lower hour first, so the stored slot always starts before it
                    // ends.
                    viewModel.setTimeSlot(newEndHour, newStartHour)
                } else {
                    viewModel.setTimeSlot(newStartHour, newEndHour)
                }

                viewModel.programDuration = abs(newEndHour - newStartHour)

                calculateNewExecutionPlan()
            },
            negativeAction = {
                viewModel.resetTimeSection()
                viewModel.programDuration = newTimeSpan ?: viewModel.programDuration

                calculateNewExecutionPlan()
            },
        )
    }

    /**
     * The plan is updated before the sections are rebuilt, so the new rows read the fresh plan.
     * Every edit path in this fragment ends here, and this call also refreshes the From and To
     * subtitles and the bar chart.
     */
    private fun calculateNewExecutionPlan() {
        activity.launchGraphQLOperation {
            viewModel.updateExecutionPlan()
            reloadSections()
        }
    }
}
