/*
 * Builds the editing screen for a task that fires on measured usage, as a list of sections
 * rendered by a section adapter: a header with an enable toggle, a graph source row, two watt/time
 * picker rows, an optional time window and an on/off action row. Every edit is written straight
 * into the activity-scoped view model. The screen is then refreshed either by changing the row
 * models in place and notifying the adapter, or by calling reloadSections to rebuild everything.
 * Time selection is requested by passing a bundle to finishFragment, and the answer comes back
 * through a "RESULT_TRIGGER" fragment result listener.
 */
package nl.daldevio.android.energy.settings.energysaver.fragments.measurementTask

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.Observer
import mva3.adapter.HeaderSection
import mva3.adapter.ListSection
import mva3.adapter.Section
import nl.daldevio.android.energy.R
import nl.daldevio.android.energy.io.graphql.extensions.toIconRes
import nl.daldevio.android.energy.settings.energysaver.fragments.MeasurementPickerRowBinder
import nl.daldevio.android.energy.settings.energysaver.fragments.MeasurementTrigger
import nl.daldevio.android.energy.settings.energysaver.fragments.MeasurementTriggerSelection
import nl.daldevio.android.energy.settings.energysaver.fragments.TaskHeaderRowBinder
import nl.daldevio.android.energy.settings.energysaver.fragments.WhichPicker
import nl.daldevio.android.energy.settings.energysaver.fragments.taskBase.TaskEditingFragment
import nl.daldevio.android.energy.settings.energysaver.fragments.time_picker.TaskMomentTrigger
import nl.daldevio.android.energy.settings.energysaver.fragments.time_picker.TaskMomentTriggerType
import nl.daldevio.android.energy.settings.energysaver.fragments.time_picker.toggle_button.ToggleButtonRow
import nl.daldevio.android.energy.settings.energysaver.fragments.time_picker.toggle_button.ToggleButtonRowBinder
import nl.daldevio.android.energy.settings.energysaver.fragments.time_picker.toggle_button.ToggleButtonRowListener
import nl.daldevio.android.energy.settings.energysaver.fragments.time_picker.toggle_button.ToggleButtonType
import nl.daldevio.android.energy.ui.openListSelectionDialog
import nl.daldevio.android.energy.ui.baseActivity.fragments.FragmentResult
import nl.daldevio.android.energy.utilities.getStringOrNull
import nl.daldevio.android.hw.ui.activity.addSectionFromList
import nl.daldevio.android.hw.ui.view.section.HwListDecorator
import nl.daldevio.android.hw.ui.view.section.SectionAdapter
import nl.daldevio.android.hw.ui.view.section.row.RowModel
import nl.daldevio.android.hw.ui.view.section.row.accessory.ChevronAccessory
import nl.daldevio.android.hw.ui.view.section.row.accessory.ToggleAccessory
import nl.daldevio.android.hw.ui.view.section.row.weekday.WeekdayPickerRow
import nl.daldevio.android.hw.ui.view.toggle.OnToggleListener
import nl.daldevio.android.shared.date.Weekday
import nl.daldevio.android.shared.util.BundleCompat

class MeasurementTaskEditingFragment : TaskEditingFragment() {

    companion object {
        /**
         * taskId may be left out, in which case the bundle holds null under TASK_IDENTIFIER.
         */
        fun createInstance(deviceId: String, taskId: String? = null) = MeasurementTaskEditingFragment().apply {
            arguments = bundleOf("DEVICE_IDENTIFIER" to deviceId, "TASK_IDENTIFIER" to taskId)
        }
    }

    override val toolbarTitleRes = R.string.measurement_task_title
    /**
     * Scoped to the hosting activity, so the same view model instance is shared with other
     * fragments of that activity and keeps the edits across reloadSections rebuilds.
     */
    override val viewModel: MeasurementTaskEditingViewModel by activityViewModels()

    /**
     * Lazy, so the picker and toggle button binders are registered on the base adapter only once,
     * on first access.
     */
    override val sectionAdapter: SectionAdapter by lazy {
        super.sectionAdapter.apply {
            registerBindersWithListDecorator(MeasurementPickerRowBinder(), ToggleButtonRowBinder())
        }
    }

    /**
     * The task section must stay first: the adapter positions 0, 2 and 3 used for partial
     * refreshes assume its rows lead the list. The delete button is appended only when an existing
     * task is being edited.
     */
    override fun getSections(): MutableList<Section> {
        val sections = mutableListOf<Section>().apply {
            add(getTaskSection())
            add(getTimeSection())
            addSectionFromList(
                listOf(
                    ToggleButtonRow(
                        title = getString(R.string.measurement_task_turn_device_on_off, viewModel.deviceName),
                        icon = viewModel.deviceIcon.toIconRes(),
                        selectedButton = viewModel.getActionOnTrigger(),
                        toggleListener = object : ToggleButtonRowListener {
                            // Only the view model and the header description change here; no
                            // sections are rebuilt.
                            override fun selectedButton(type: ToggleButtonType) {
                                viewModel.setActionOnTrigger(type)
                                updateTaskDescription()
                            }
                        }
                    )
                )
            )

            if (!viewModel.creatingNewTask()) {
                add(deleteTaskButton)
            }
        }
        return sections
    }

    /**
     * Rows are added in a fixed order: header at 0, graph at 1, rise-above picker at 2 and
     * drops-below picker at 3. The header observer and the trigger listener notify the adapter by
     * these positions.
     */
    private fun getTaskSection(): Section {
        val title = getStringOrNull(R.string.row_measurement_task_title)
        val description = viewModel.getTaskDescription(requireContext())

        val taskHeader = TaskHeaderRowBinder.ViewModel(
            title = title,
            drawableRes = R.drawable.ic_meter,
            showEnergyPlus = false,
            subtitle = description,
            accessory = enableToggle
        ).also { headerModel ->
            headerObserver?.let { updateHeaderLiveData.removeObserver(it) }
            // The previous observer is removed first, because each rebuild creates a new header
            // model. Otherwise old observers would keep writing to models that are no longer
            // displayed. The new observer is bound to viewLifecycleOwner.
            headerObserver = Observer<Any?> {
                headerModel.subtitle = viewModel.getTaskDescription(requireContext())
                (headerModel.accessory as? ToggleAccessory)?.isChecked = viewModel.isEnabled

                // Posted to the view's queue so the notify runs after the current work. When the
                // view is already gone, view is null and nothing is posted.
                view?.post { sectionAdapter.notifyItemChanged(0) }
            }.also { updateHeaderLiveData.observe(viewLifecycleOwner, it) }
        }

        val graphName = getStringOrNull(R.string.measurement_task_when_usage)
        // The subtitle falls back to the "not set" string when the view model has no selected
        // graph name.
        val graphRow = RowModel(
            title = graphName,
            subtitle = viewModel.selectedGraphName() ?: getStringOrNull(R.string.measurement_task_graph_not_set),
            rowClickable = true,
            accessory = ChevronAccessory(clickListener = { showGraphPicker() })
        )

        // Both pickers are fed the same watt and time selections. Only isSelected differs, and it
        // follows the view model's current trigger, so exactly one of the two rows is marked as
        // selected.
        val riseAboveRow = MeasurementPickerRowBinder.ViewModel(
            wattItems = viewModel.wattValuesAsString(requireContext()),
            selectedWatt = viewModel.selectedWattAsString(requireContext()),
            selectedTime = viewModel.getSelectedTimeAsString(requireContext()),
            timeItems = viewModel.timeValuesAsString(requireContext()),
            isSelected = viewModel.measurementTrigger == MeasurementTrigger.Above,
            measurementTrigger = MeasurementTrigger.Above,
            listener = listener
        ).also { riseAbove = it }

        val dropsBelowRow = MeasurementPickerRowBinder.ViewModel(
            wattItems = viewModel.wattValuesAsString(requireContext()),
            timeItems = viewModel.timeValuesAsString(requireContext()),
            selectedWatt = viewModel.selectedWattAsString(requireContext()),
            selectedTime = viewModel.getSelectedTimeAsString(requireContext()),
            isSelected = viewModel.measurementTrigger == MeasurementTrigger.Below,
            measurementTrigger = MeasurementTrigger.Below,
            listener = listener
        ).also { dropsBelow = it }

        val pickersListSection = ListSection<RowModel>().apply {
            addAll(listOf(taskHeader, graphRow, riseAboveRow, dropsBelowRow))
        }

        return pickersListSection
    }

    /**
     * Builds a From row, a To row and a weekday row. They sit in an inner section that the header
     * toggle shows or hides.
     */
    private fun getTimeSection(): Section {
        val timeFrom = RowModel(
            title = getStringOrNull(R.string.from),
            subtitle = viewModel.fromDescription(requireContext()),
            rowClickable = true,
            accessory = ChevronAccessory(clickListener = { openTimerPicker(TaskMomentTriggerType.From) })
        )

        val timeTo = RowModel(
            title = getStringOrNull(R.string.to),
            subtitle = viewModel.untilDescription(requireContext()),
            rowClickable = true,
            accessory = ChevronAccessory(clickListener = { openTimerPicker(TaskMomentTriggerType.To) })
        )

        // The chosen weekdays replace the view model's list, and the header description is
        // refreshed.
        val weekdayPickerRow = WeekdayPickerRow(viewModel.daysEnabled) { weekdays: List<Weekday> ->
            viewModel.daysEnabled = weekdays
            updateTaskDescription()
        }

        val timeSection = ListSection<RowModel>().apply {
            addAll(listOf(timeFrom, timeTo, weekdayPickerRow))
        }

        // Starts hidden when the view model says the time window is off, matching the toggle's
        // initial state.
        if (!viewModel.shouldShowTimeSection()) {
            timeSection.hideSection()
        }

        val timeHeader = RowModel(
            titleRes = R.string.time,
            rowClickable = true,
            accessory = ToggleAccessory(
                isChecked = viewModel.shouldShowTimeSection(),
                callback = object : OnToggleListener {
                    // Stores the flag and shows or hides the inner section in place, instead of
                    // rebuilding all sections.
                    override fun onToggle(checked: Boolean) {
                        viewModel.setShowTimeSection(checked)

                        if (checked) {
                            timeSection.showSection()
                        } else {
                            timeSection.hideSection()
                        }

                        updateTaskDescription()
                    }
                }
            )
        )

        // Wrapping the rows in a HeaderSection keeps the toggle row visible while the inner
        // section is hidden.
        return HeaderSection<RowModel>(timeHeader).apply {
            addSection(timeSection)
            addDecorator(
                HwListDecorator(
                    sectionAdapter, requireContext()
                )
            )
        }
    }

    /**
     * The listener reads riseAbove and dropsBelow only when it is called, so it sees the models
     * from the latest getTaskSection call.
     */
    private val listener = object : MeasurementTriggerSelection {
        override fun selectedTrigger(trigger: MeasurementTrigger) {
            viewModel.measurementTrigger = trigger

            when (trigger) {
                MeasurementTrigger.Above -> {
                    dropsBelow?.isSelected = false
                    riseAbove?.isSelected = true

                    // The newly selected row copies the values shown in the other row, so
                    // switching keeps the user's choice. For example, if Below shows 100 W and 5
                    // minutes, choosing Above makes Above show 100 W and 5 minutes too.
                    riseAbove?.selectedWatt = dropsBelow?.selectedWatt
                    riseAbove?.selectedTime = dropsBelow?.selectedTime
                }

                MeasurementTrigger.Below -> {
                    riseAbove?.isSelected = false
                    dropsBelow?.isSelected = true

                    dropsBelow?.selectedWatt = riseAbove?.selectedWatt
                    dropsBelow?.selectedTime = riseAbove?.selectedTime
                }
            }

            updateTaskDescription()
            // The two picker rows sit at positions 2 and 3 of the task section
            sectionAdapter.notifyItemRangeChanged(2, 2)
        }

        // value is an index into the picker's items. PICKER_ONE sets the watt and PICKER_TWO sets
        // the time. Only the row for the given trigger gets the new text, and no adapter notify is
        // issued here.
        override fun selectedValue(value: Int, picker: WhichPicker, trigger: MeasurementTrigger) {
            when (picker) {
                WhichPicker.PICKER_ONE -> {
                    viewModel.setSelectedWattFromIndex(value)

                    when (trigger) {
                        MeasurementTrigger.Above -> riseAbove?.selectedWatt = viewModel.selectedWattAsString(requireContext())
                        MeasurementTrigger.Below -> dropsBelow?.selectedWatt = viewModel.selectedWattAsString(requireContext())
                    }

                    updateTaskDescription()
                }

                WhichPicker.PICKER_TWO -> {
                    viewModel.setSelectedTimeFromIndex(value)

                    when (trigger) {
                        MeasurementTrigger.Above -> riseAbove?.selectedTime = viewModel.getSelectedTimeAsString(requireContext())
                        MeasurementTrigger.Below -> dropsBelow?.selectedTime = viewModel.getSelectedTimeAsString(requireContext())
                    }

                    updateTaskDescription()
                }
            }
        }
    }

    /**
     * These hold the picker row models from the most recent getTaskSection call. They are null
     * until sections are first built.
     */
    private var riseAbove: MeasurementPickerRowBinder.ViewModel? = null
    private var dropsBelow: MeasurementPickerRowBinder.ViewModel? = null
    private var headerObserver: Observer<Any?>? = null

    /**
     * If the current graph name matches no source, selectedIndex is -1 and that value is passed to
     * the dialog as it is.
     */
    private fun showGraphPicker() {
        val context = requireContext()

        val selectableSources = viewModel.selectableSources

        val selectionOptions = selectableSources.map { it.name }
        val selectedIndex = viewModel.selectableSources.indexOfFirst { it.name == viewModel.selectedGraphName() }
        openListSelectionDialog(
            R.string.measurement_task_when_usage,
            context,
            selectionOptions,
            selectedIndex,
        ) { index ->
            viewModel.setGraphSource(viewModel.selectableSources[index].identifier)
            // A full rebuild is needed so the graph row subtitle shows the new source.
            reloadSections()
        }
    }

    /**
     * The listener is registered before finishFragment is called, so the result can be received. A
     * later call replaces the listener registered for the same key, so the type captured last is
     * the one that gets saved.
     */
    private fun openTimerPicker(type: TaskMomentTriggerType) {
        setFragmentResultListener("RESULT_TRIGGER") { _, bundle: Bundle ->
            val result = BundleCompat.getSerializable(bundle, "RESULT_TRIGGER", TaskMomentTrigger::class.java)
            viewModel.saveTimeSelection(result, type)
            reloadSections()
        }

        // Carries the picker type and the current trigger for that type. EXTRA_ALLOW_NEVER is
        // false for both the From and the To pickers.
        val resultBundle = bundleOf(
            "OPEN_TRIGGER_PICKER" to true,
            "EXTRA_EVENT_TRIGGER_TYPE" to type,
            "EXTRA_TRIGGER" to viewModel.getTriggerByType(type),
            "EXTRA_ALLOW_NEVER" to false
        )

        finishFragment(FragmentResult.Success, resultBundle)
    }

}
