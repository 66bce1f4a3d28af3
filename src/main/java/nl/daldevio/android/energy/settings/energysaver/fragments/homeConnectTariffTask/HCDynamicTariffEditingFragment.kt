/*
 * Builds the editing screen for a dynamic-tariff task on a Home Connect device. It has a task
 * section with a header, program details and start/end hour pickers, a graph section with a day
 * toggle and a bar chart, and a delete button when an existing task is being edited. All values
 * are read from an activity-scoped view model. Picking an hour asks the view model to recalculate
 * the execution plan, then rebuilds the sections. Header changes come through an observer, which
 * updates the header model in place and refreshes only the first adapter position.
 */
package nl.daldevio.android.energy.settings.energysaver.fragments.homeConnectTariffTask

import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import mva3.adapter.ListSection
import mva3.adapter.Section
import nl.daldevio.android.energy.R
import nl.daldevio.android.energy.settings.energysaver.fragments.BarChartRowBinder
import nl.daldevio.android.energy.settings.energysaver.fragments.ButtonRowBinder
import nl.daldevio.android.energy.settings.energysaver.fragments.ButtonSelection
import nl.daldevio.android.energy.settings.energysaver.fragments.TaskHeaderRowBinder
import nl.daldevio.android.energy.settings.energysaver.fragments.taskBase.TaskEditingFragment
import nl.daldevio.android.energy.utilities.launchGraphQLOperation
import nl.daldevio.android.hw.ui.view.section.SectionAdapter
import nl.daldevio.android.hw.ui.view.section.row.RowModel
import nl.daldevio.android.hw.ui.view.section.row.accessory.PopupMenuAccessory
import nl.daldevio.android.hw.ui.view.section.row.accessory.ToggleAccessory
import nl.daldevio.android.hw.ui.view.section.row.footer.HwFooterModel

class HCDynamicTariffEditingFragment :
    TaskEditingFragment() {
    /**
     * activityViewModels scopes the view model to the host activity, so the hours, selected day
     * and plan outlive this fragment's view and are shared with other fragments of that activity
     * that ask for the same type.
     */
    override val viewModel: HCDynamicTariffEditingViewModel by activityViewModels()

    @StringRes
    override val toolbarTitleRes: Int = R.string.row_dynamic_tariff_task_title

    private var headerObserver: Observer<Any?>? = null

    /**
     * Lazy, so the two extra binders are registered on the base adapter once, at first use;
     * without them the day-button and bar-chart rows built in graphSection could not be rendered.
     */
    override val sectionAdapter: SectionAdapter by lazy {
        super.sectionAdapter.apply {
            registerBindersWithListDecorator(
                BarChartRowBinder(),
                ButtonRowBinder(),
            )
        }
    }

    /**
     * For a new task the list holds just the task and graph sections; the delete button section is
     * appended last, and only when editing.
     */
    override fun getSections(): MutableList<Section> {
        val sections = mutableListOf(
            taskSection(),
            graphSection(),
        )
        if (!viewModel.creatingNewTask()) {
            sections.add(deleteTaskButton)
        }
        return sections
    }

    private fun taskSection(): Section {
        val taskHeaderRowModel = TaskHeaderRowBinder.ViewModel(
            title = getString(R.string.row_dynamic_tariff_task_title),
            subtitle = getString(R.string.home_connect_tariff_task_title, viewModel.deviceName),
            drawableRes = viewModel.tariffDrawable,
            showEnergyPlus = false,
            accessory = enableToggle,
        )
        // Sections are rebuilt on every reload, so the observer from the previous build is removed
        // first; otherwise each rebuild would stack another observer still pointing at an old
        // header model.
        headerObserver?.let { updateHeaderLiveData.removeObserver(it) }
        // Each update rewrites the subtitle and toggle state on the header model captured by this
        // build, rather than building a new row.
        headerObserver = Observer<Any?> {
            taskHeaderRowModel.subtitle = viewModel.getTaskDescription(requireContext())
            (taskHeaderRowModel.accessory as? ToggleAccessory)?.isChecked = viewModel.isEnabled
            // Delay the notification to update the header.
            view?.post {
                // Position 0 is the header, since it is the first row of the first section that
                // getSections returns.
                sectionAdapter.notifyItemChanged(0)
            }
        }.also { updateHeaderLiveData.observe(viewLifecycleOwner, it) }
        val programRowModel = RowModel(
            title = getString(R.string.home_connect_solar_task_select_program),
            subtitle = viewModel.selectedProgram,
        )
        val durationRowModel = RowModel(
            title = getString(R.string.home_connect_solar_duration),
            subtitle = viewModel.programDuration,
        )
        val statusRowModel = RowModel(
            title = getString(R.string.home_connect_solar_status),
            subtitle = viewModel.status,
        )
        val startTimeRowModel = RowModel(
            title = getString(R.string.home_connect_solar_start_between),
            accessory = PopupMenuAccessory(
                options = viewModel.formattedValidHours,
                selectedIndex = viewModel.validHours.indexOf(viewModel.startHour),
                callback = { selectedIndex ->
                    val selectedHour = viewModel.validHours[selectedIndex]
                    val isCurrentValueValid = viewModel.isValid(
                        newStartHour = selectedHour,
                    )
                    if (isCurrentValueValid) {
                        // A choice rejected by isValid leaves startHour and the execution plan
                        // untouched.
                        viewModel.startHour = selectedHour
                        // The recalculation reloads the sections when it finishes, so the pickers,
                        // planned times and chart are rebuilt from the new hour.
                        calculateNewExecutionPlan()
                    }
                },
            ),
        )
        val endTimeRowModel = RowModel(
            title = getString(R.string.home_connect_solar_and),
            accessory = PopupMenuAccessory(
                options = viewModel.formattedValidHours,
                selectedIndex = viewModel.validHours.indexOf(viewModel.endHour),
                callback = { selectedIndex ->
                    val selectedHour = viewModel.validHours[selectedIndex]
                    val isCurrentValueValid = viewModel.isValid(
                        newEndHour = selectedHour,
                    )
                    if (isCurrentValueValid) {
                        viewModel.endHour = selectedHour
                        calculateNewExecutionPlan()
                    }
                },
            ),
        )
        val startRowModel = RowModel(
            titleRes = R.string.home_connect_tariff_starts,
            subtitle = viewModel.plannedStartTime?.let { formattedTime ->
                if (viewModel.programWillRunToday) {
                    getString(R.string.home_connect_time_today, formattedTime)
                } else {
                    getString(R.string.home_connect_time_tomorrow, formattedTime)
                }
            },
        )
        val finishRowModel = RowModel(
            titleRes = R.string.home_connect_solar_task_finish,
            subtitle = viewModel.plannedEndTime?.let { formattedTime ->
                if (viewModel.programWillRunToday) {
                    getString(R.string.home_connect_time_today, formattedTime)
                } else {
                    getString(R.string.home_connect_time_tomorrow, formattedTime)
                }
            },
        )
        val footerModel = HwFooterModel(
            title = getString(R.string.home_connect_solar_task_footer, viewModel.deviceName),
        )
        return ListSection<RowModel>().apply {
            addAll(
                listOf(
                    taskHeaderRowModel,
                    programRowModel,
                    durationRowModel,
                    statusRowModel,
                    startTimeRowModel,
                    endTimeRowModel,
                    startRowModel,
                    finishRowModel,
                    footerModel,
                ),
            )
        }
    }

    private fun graphSection(): Section {
        // Tomorrow is the left button and today the right one. A tap stores the chosen day and
        // then rebuilds every section, so the chart switches to that day's plan.
        val chooseDayModel = ButtonRowBinder.ViewModel(
            leftButtonText = getString(R.string.time_tomorrow),
            rightButtonText = getString(R.string.time_today),
            selectedButton = viewModel.selectedDayButton,
            callback = object : ButtonSelection {
                override fun selectedButton(selectedButton: ButtonRowBinder.WhichButton) {
                    viewModel.setSelectedDayFromButton(selectedButton)
                    reloadSections()
                }
            },
        )
        // The chart gets only the selected plan and day; days is always passed empty here.
        val barChartViewModel = BarChartRowBinder.ViewModel(
            data = viewModel.selectedExecutionPlan,
            days = emptyList(),
            whichDay = viewModel.selectedDay,
        )
        return ListSection<RowModel>().apply {
            addAll(listOf(chooseDayModel, barChartViewModel))
        }
    }

    /**
     * Whenever a new start or end hour is chosen, calculate a new execution plan.
     */
    private fun calculateNewExecutionPlan() {
        (activity as AppCompatActivity).launchGraphQLOperation {
            viewModel.updateExecutionPlan()
            reloadSections()
        }
    }

    companion object {
        /**
         * taskId defaults to null. Both identifiers go into the arguments bundle under these fixed
         * keys, so whatever reads them must use the same strings.
         */
        fun createInstance(
            deviceId: String,
            taskId: String? = null,
        ): HCDynamicTariffEditingFragment {
            return HCDynamicTariffEditingFragment().apply {
                arguments = bundleOf(
                    "DEVICE_IDENTIFIER" to deviceId,
                    "TASK_IDENTIFIER" to taskId,
                )
            }
        }
    }
}
