/*
 * Builds the editable list for an energy-measurement notification task and keeps it in step with
 * NotificationTaskViewModel, which holds every value shown here. getSections assembles the list in
 * a fixed order: a header block, a minimum off-time row, a time-window block and, only when
 * editing, a delete button. Changes from the two threshold picker rows go through the listener
 * object, which writes the view model and then patches the row models that getHeaderSection saved
 * in risesAbove and dropsBelow. Dialog and time-picker results are saved into the view model
 * first, and the list is then rebuilt with reloadSections.
 */
package nl.daldevio.android.energy.settings.notifications

import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import mva3.adapter.HeaderSection
import mva3.adapter.ListSection
import mva3.adapter.Section
import nl.daldevio.android.energy.R
import nl.daldevio.android.energy.settings.energysaver.fragments.MeasurementTrigger
import nl.daldevio.android.energy.settings.energysaver.fragments.MeasurementTriggerSelection
import nl.daldevio.android.energy.settings.energysaver.fragments.TaskHeaderRowBinder
import nl.daldevio.android.energy.settings.energysaver.fragments.WhichPicker
import nl.daldevio.android.energy.settings.energysaver.fragments.taskBase.TaskEditingFragment
import nl.daldevio.android.energy.settings.energysaver.fragments.time_picker.TaskMomentTrigger
import nl.daldevio.android.energy.settings.energysaver.fragments.time_picker.TaskMomentTriggerType
import nl.daldevio.android.energy.settings.energysaver.fragments.time_picker.toggle_button.ToggleButtonRowBinder
import nl.daldevio.android.energy.ui.openListSelectionDialog
import nl.daldevio.android.energy.ui.baseActivity.fragments.FragmentResult
import nl.daldevio.android.energy.ui.baseActivity.support.AskDiscardChangesOnClose
import nl.daldevio.android.energy.utilities.getStringOrNull
import nl.daldevio.android.energy.utilities.launchGraphQLOperation
import nl.daldevio.android.hw.ui.activity.addSectionFromList
import nl.daldevio.android.hw.ui.utilities.keyboard.hideKeyboard
import nl.daldevio.android.hw.ui.view.section.SectionAdapter
import nl.daldevio.android.hw.ui.view.section.row.RowModel
import nl.daldevio.android.hw.ui.view.section.row.accessory.ChevronAccessory
import nl.daldevio.android.hw.ui.view.section.row.accessory.ToggleAccessory
import nl.daldevio.android.hw.ui.view.section.row.editable.EditableRow
import nl.daldevio.android.hw.ui.view.section.row.weekday.WeekdayPickerRow
import nl.daldevio.android.hw.ui.view.section.section.button.HwButtonSection
import nl.daldevio.android.hw.ui.view.toggle.OnToggleListener
import nl.daldevio.android.shared.util.BundleCompat

/**
 * Create or edit notifications for an Energy measurement based on the Energy Saver task page for automation
 */
class NotificationTaskFragment : TaskEditingFragment(), AskDiscardChangesOnClose {

    /** View model containing all UI state of the Task Editing modal, used for both presentation and backend requests */
    override val viewModel: NotificationTaskViewModel by viewModels()

    /**
     * Set on each getHeaderSection call and null before the first one, so the listener's safe
     * calls do nothing until the header rows exist.
     */
    var dropsBelow: NotificationPickerRowBinder.ViewModel? = null
    var risesAbove: NotificationPickerRowBinder.ViewModel? = null

    /** The header observer registered by the latest getHeaderSection call */
    private var headerObserver: Observer<Any?>? = null

    /** Remembers the instantiated sectionAdapter with the extra row binders registered */
    override val sectionAdapter: SectionAdapter by lazy {
        // Because this is lazy, the two extra binders are registered once, on first access, on the
        // adapter the superclass provides.
        super.sectionAdapter.apply {
            registerBindersWithListDecorator(NotificationPickerRowBinder(), ToggleButtonRowBinder())
        }
    }

    /**
     * Off-time choices in minutes: 1–9, then 10–55 in steps of 5, then 60–1440 in steps of 60,
     * which gives 9 + 10 + 24 = 43 entries. Their positions must match formattedOnTimePickerItems
     * one to one.
     */
    private val onTimePickerItems: List<Int> by lazy {
        (1..9 step 1) +
                (10..55 step 5) +
                (60..1440 step 60)
    }

    /**
     * Built once on first access. If there is no context at that moment, every label is an empty
     * string and stays that way.
     */
    private val formattedOnTimePickerItems: List<String> by lazy {
        onTimePickerItems.map {
            when {
                // Only values above 60 are shown as hours, so 60 gets the minutes plural and 120
                // becomes 2 hours. Every value above 60 is a multiple of 60, so the integer
                // division loses nothing.
                it > 60 -> context?.resources?.getQuantityString(R.plurals.numberOfHours, it / 60, it / 60) ?: ""
                else -> context?.resources?.getQuantityString(R.plurals.numberOfMinutes, it, it) ?: ""
            }
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The view model decides whether this is a new task, and the activity title follows that
        // choice.
        val title = if(viewModel.creatingNewTask()) getString(R.string.notification_create_new_notification_title) else getString(R.string.notification_edit_title)
        activity.title = title
    }

    /**
     * The header block comes first, which is why its header row is adapter position 0 and the
     * picker rows are positions 2 and 3.
     */
    override fun getSections(): List<Section> {
        val sections = mutableListOf<Section>()

        sections.add(getHeaderSection())

        // The subtitle is the view model's short text for disabledTimeOut. After the dialog
        // changes that value, reloadSections rebuilds this row.
        val shortOnTimeDescription = viewModel.getShortFormattedDisabledTimeout(activity)
        sections.addSectionFromList(listOf(
            RowModel(
                drawableRes = R.drawable.ic_mintime,
                titleRes = R.string.notification_min_off_time_title,
                subtitle = shortOnTimeDescription,
                descriptionRes = R.string.notification_min_off_time_message,
                rowClickable = true,
                accessory = ChevronAccessory {
                    showMinimumOnTimeDialog()
                },
            )
        ))

        sections.add(getTimeSection())

        // An unsaved task has nothing to delete, so the button is only added when editing.
        if(!viewModel.creatingNewTask())
            sections.add(HwButtonSection(titleRes = R.string.delete_notification, onClickListener = {showRemoveTaskDialog()}))

        return sections
    }

    /**
     * Header block with four rows in this order: the header with the enable toggle, the title
     * editor, the rises-above picker and the drops-below picker.
     */
    private fun getHeaderSection(): Section {
        val toggleAccessory = enableToggle
        val headerViewModel = TaskHeaderRowBinder.ViewModel(title = getString(R.string.notification_title_value, viewModel.nameOfProduct), subtitle = viewModel.getTaskDescription(requireContext()), drawableRes = R.drawable.ic_bell, showEnergyPlus = false, accessory = toggleAccessory)

        val updateHeaderLiveData = this.updateHeaderLiveData
        // Each rebuild creates new row models. The previous observer is dropped so that only one
        // observer runs, and it updates the models currently on screen.
        headerObserver?.let { updateHeaderLiveData.removeObserver(it) }
        // Whenever updateHeaderLiveData emits, this copies the current description and enabled
        // state into the header model, then asks the adapter to redraw row 0.
        val observer = Observer<Any?> {
            headerViewModel.subtitle = viewModel.getTaskDescription(requireContext())

            (headerViewModel.accessory as? ToggleAccessory)?.isChecked = viewModel.isEnabled

            // make sure to defer the update of the header row
            view?.post {
                // Posted to the view so the redraw runs after the current call returns, not during
                // it.
                sectionAdapter.notifyItemChanged(0)
            }
        }
        headerObserver = observer
        updateHeaderLiveData.observe(viewLifecycleOwner, observer)

        // A null text is ignored, so the stored title keeps its last non-null value.
        val titlePickerEditText = EditableRow(
            titleRes = R.string.notification_task_title,
            value = viewModel.notificationTitle,
            afterValueChanged = {
                it?.let {
                    viewModel.notificationTitle = it
                }
            },
            onEditorAction = TextView.OnEditorActionListener { v, actionId, _ ->
                val isDone = actionId == EditorInfo.IME_ACTION_DONE
                // The keyboard is hidden and focus cleared for every editor action. Only
                // IME_ACTION_DONE returns true, which marks the event as consumed.
                hideKeyboard()
                v.clearFocus()
                isDone
            }
        )

        // Both picker rows start with the same selected watt and time from the view model. Only
        // isSelected differs, set by the comparison direction stored in the view model.
        val risesAboveRow = NotificationPickerRowBinder.ViewModel(
            wattItems = viewModel.unitValuesAsString(requireContext()),
            selectedWatt = viewModel.getSelectedUnitAsString(requireContext()),
            timeItems = viewModel.timeValuesAsString(requireContext()),
            selectedTime = viewModel.getSelectedTimeAsString(requireContext()),
            isSelected = viewModel.triggerComparisonDirection == MeasurementTrigger.Above,
            measurementTrigger = MeasurementTrigger.Above,
            listener = listener
        )
        // Kept so the listener can change this row's selection and values after it has been built.
        risesAbove = risesAboveRow

        val dropsBelowRow = NotificationPickerRowBinder.ViewModel(
            wattItems = viewModel.unitValuesAsString(requireContext()),
            selectedWatt = viewModel.getSelectedUnitAsString(requireContext()),
            timeItems = viewModel.timeValuesAsString(requireContext()),
            selectedTime = viewModel.getSelectedTimeAsString(requireContext()),
            isSelected = viewModel.triggerComparisonDirection == MeasurementTrigger.Below,
            measurementTrigger = MeasurementTrigger.Below,
            listener = listener
        )
        dropsBelow = dropsBelowRow

        // The two picker rows end up at list positions 2 and 3, the range the listener refreshes.
        return ListSection<RowModel>().apply { addAll(listOf(headerViewModel, titlePickerEditText, risesAboveRow, dropsBelowRow)) }
    }

    /**
     * Get section with FROM and TO rows and a weekday picker, placed under a header with a toggle
     * that shows or hides the section
     */
    private fun getTimeSection(): Section {
        // The FROM and TO subtitles come from the view model's current time triggers. Tapping
        // either row opens the picker for that end of the window.
        val fromViewModel = RowModel(title = getStringOrNull(R.string.from),
            subtitle = viewModel.fromDescription(requireContext()),
            rowClickable = true,
            accessory = ChevronAccessory { showTimerPicker(TaskMomentTriggerType.From) })
        val untilViewModel = RowModel(title = getStringOrNull(R.string.to),
            subtitle = viewModel.untilDescription(requireContext()),
            rowClickable = true,
            accessory = ChevronAccessory { showTimerPicker(TaskMomentTriggerType.To) })

        // Declared before the row so the change callback can refer back to the row it belongs to.
        var weekDayPicker: WeekdayPickerRow? = null
        val weekDayPickerRow = WeekdayPickerRow(viewModel.daysEnabled) { days ->
            viewModel.daysEnabled = days
            // Pushes the new days back into the row, so the row's weekdays match what the view
            // model now stores.
            weekDayPicker?.weekdays = days
            updateTaskDescription()
        }
        weekDayPicker = weekDayPickerRow
        val timerItems = listOf(fromViewModel, untilViewModel, weekDayPickerRow)
        val timerSection = ListSection<RowModel>().apply { addAll(timerItems) }
        // Hide section if the time section is toggled off
        if (!viewModel.shouldShowTimeSection()) {
            // The starting visibility follows the view model. The toggle below changes it
            // afterwards without a rebuild.
            timerSection.hideSection()
        }

        // init header section with an toggler
        val headerViewModel = RowModel(titleRes = R.string.time, rowClickable = true, accessory = ToggleAccessory(viewModel.shouldShowTimeSection(), object : OnToggleListener {
            // Saves the choice in the view model, shows or hides the FROM/TO/weekday block
            // directly, then refreshes the task description.
            override fun onToggle(isChecked: Boolean) {
                viewModel.setShowTimeSection(isChecked)
                if (isChecked) {
                    timerSection.showSection()
                } else {
                    timerSection.hideSection()
                }
                updateTaskDescription()
            }
        }))
        // The toggle row becomes the header, with the time rows nested under it.
        return HeaderSection<RowModel>(headerViewModel).apply { addSection(timerSection) }
    }

    /**
     * Maps a stored timeout to its position in the dialog list. For example, 15 minutes gives
     * index 10.
     */
    private fun getPickerIndexFor(minute: Int): Int {
        val index = onTimePickerItems.indexOfFirst { it == minute }
        // Pick a fallback index in case there is no item matching the given minutes
        return index.takeIf { it >= 0 } ?: 12
    }

    /**
     * The dialog shows formattedOnTimePickerItems, and the chosen index is read from
     * onTimePickerItems. This only works because the two lists are parallel.
     */
    private fun showMinimumOnTimeDialog() {
        openListSelectionDialog(
            R.string.notification_min_off_time_title,
            requireContext(),
            formattedOnTimePickerItems,
            getPickerIndexFor(viewModel.disabledTimeOut),
            null
        ) { index ->
            val valueToSelect = onTimePickerItems[index]
            viewModel.disabledTimeOut = valueToSelect
            reloadSections()
        }
    }

    /** Finishes this fragment with a request to open the time picker, and stores the picked trigger */
    private fun showTimerPicker(type: TaskMomentTriggerType) {
        // The listener is registered before this fragment finishes, so the picker's result can be
        // delivered under the same RESULT_TRIGGER key.
        setFragmentResultListener("RESULT_TRIGGER") { _, bundle ->
            val trigger = BundleCompat.getSerializable(bundle, "RESULT_TRIGGER",
                TaskMomentTrigger::class.java)
            // The picked trigger is stored against the FROM or TO end that opened the picker, then
            // the list is rebuilt to show the new subtitle.
            viewModel.saveTimeSelection(trigger, type)
            reloadSections()
        }
        // The request carries the end being edited and its current trigger. EXTRA_ALLOW_NEVER is
        // false for both ends.
        val args = bundleOf(
            "OPEN_TRIGGER_PICKER" to true,
            "EXTRA_EVENT_TRIGGER_TYPE" to type,
            "EXTRA_TRIGGER" to viewModel.getTrigger(type),
            "EXTRA_ALLOW_NEVER" to false
        )
        // Finishing with Success and these arguments is how the time picker is requested. No
        // picker is started from here.
        finishFragment(FragmentResult.Success, args)
    }

    private fun showRemoveTaskDialog() {
        // The task is only removed when the positive button is chosen.
        activity.showDialog(
            title = R.string.delete_notification_title,
            message = R.string.delete_notification_message,
            positive = R.string.delete,
            negative = R.string.cancel,
            positiveAction = { removeTask() }
        )
    }

    private fun removeTask() {
        // If an earlier operation is still blocking interaction, repeated taps return here without
        // starting another removal.
        if (activity.isInteractionDisabled())
            return
        // Interaction stays blocked while this runs. Navigation back happens only after
        // viewModel.removeTask has returned.
        activity.launchGraphQLOperation(showProgress = false, blockInteraction = true) {
            // Remove the task before going back
            viewModel.removeTask()
            // go back
            finishFragment(FragmentResult.Back)
        }
    }

    /**
     * Shared by both picker rows. The trigger passed in says which row the event came from.
     */
    val listener: MeasurementTriggerSelection = object: MeasurementTriggerSelection {
        override fun selectedTrigger(trigger: MeasurementTrigger) {
            // The direction is written to the view model before the rows change, so
            // updateTaskDescription sees the new direction.
            viewModel.triggerComparisonDirection = trigger
            when(trigger) {
                MeasurementTrigger.Above -> {
                    dropsBelow?.isSelected = false
                    risesAbove?.isSelected = true

                    // Make sure the selected values match the zone
                    risesAbove?.selectedWatt = dropsBelow?.selectedWatt
                    risesAbove?.selectedTime = dropsBelow?.selectedTime
                }
                MeasurementTrigger.Below -> {
                    dropsBelow?.isSelected = true
                    risesAbove?.isSelected = false

                    // Make sure the selected values match the zone
                    dropsBelow?.selectedWatt = risesAbove?.selectedWatt
                    dropsBelow?.selectedTime = risesAbove?.selectedTime
                }
            }
            updateTaskDescription()
            // Redraws positions 2 and 3, the rises-above and drops-below rows placed by
            // getHeaderSection.
            sectionAdapter.notifyItemRangeChanged(2, 2)
        }

        // PICKER_ONE carries a unit index and PICKER_TWO a time index. The view model setters take
        // no direction, and only the row named by trigger gets the new text.
        override fun selectedValue(value: Int, picker: WhichPicker, trigger: MeasurementTrigger) {
            when (picker) {
                WhichPicker.PICKER_ONE -> {
                    viewModel.setSelectedUnitFromIndex(value)
                    when(trigger) {
                        MeasurementTrigger.Above-> {
                            risesAbove?.selectedWatt = viewModel.getSelectedUnitAsString(requireContext())
                            updateTaskDescription()
                        }
                        MeasurementTrigger.Below -> {
                            dropsBelow?.selectedWatt = viewModel.getSelectedUnitAsString(requireContext())
                            updateTaskDescription()

                        }
                    }
                }
                WhichPicker.PICKER_TWO -> {
                    viewModel.setSelectedTimeFromIndex(value)
                    when(trigger) {
                        MeasurementTrigger.Above -> {
                            risesAbove?.selectedTime = viewModel.getSelectedTimeAsString(requireContext())
                            updateTaskDescription()
                        }
                        MeasurementTrigger.Below -> {
                            dropsBelow?.selectedTime = viewModel.getSelectedTimeAsString(requireContext())
                            updateTaskDescription()
                        }
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Create instance of NotificationTaskFragment for given sourceId
         * @param sourceId Identifier to resolve the product
         * @param notificationId identifier to resolve the notification, and edit an existing one if present; creates a new one otherwise
         */
        fun createInstance(sourceId: String, notificationId: String? = null): NotificationTaskFragment {
            // Both ids go into the arguments bundle. A null notificationId is still stored under
            // its key.
            return NotificationTaskFragment().apply {
                arguments = bundleOf(
                    "SOURCE_IDENTIFIER" to sourceId,
                    "NOTIFICATION_IDENTIFIER" to notificationId
                )
            }
        }
    }
}
