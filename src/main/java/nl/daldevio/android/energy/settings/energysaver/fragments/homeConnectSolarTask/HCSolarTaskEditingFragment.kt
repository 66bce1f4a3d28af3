/*
 * Shows and edits a solar task for one device as a list of sections: a header with an enable
 * toggle, read-only program, duration and status rows, two hour pickers for the start window, a
 * finish-time row and a footer, plus a delete button when creatingNewTask() is false. Data comes
 * from an activity-scoped view model. Choosing an hour validates it, stores it in the view model,
 * runs the schedule-window update and then rebuilds all sections, while a LiveData observer
 * refreshes the header's subtitle and toggle.
 */
package nl.daldevio.android.energy.settings.energysaver.fragments.homeConnectSolarTask

import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import mva3.adapter.Section
import nl.daldevio.android.energy.R
import nl.daldevio.android.energy.currentHomeNow
import nl.daldevio.android.energy.settings.energysaver.fragments.TaskHeaderRowBinder
import nl.daldevio.android.energy.settings.energysaver.fragments.taskBase.TaskEditingFragment
import nl.daldevio.android.energy.utilities.getStringOrNull
import nl.daldevio.android.energy.utilities.launchGraphQLOperation
import nl.daldevio.android.hw.ui.activity.addSectionFromList
import nl.daldevio.android.hw.ui.view.section.row.RowModel
import nl.daldevio.android.hw.ui.view.section.row.accessory.PopupMenuAccessory
import nl.daldevio.android.hw.ui.view.section.row.accessory.ToggleAccessory
import nl.daldevio.android.hw.ui.view.section.row.footer.HwFooterModel

class HCSolarTaskEditingFragment : TaskEditingFragment() {
    companion object {
        /**
         * taskId defaults to null and is still stored under its key, so the bundle always holds
         * both keys.
         */
        fun createInstance(
            deviceId: String,
            taskId: String? = null
        ): HCSolarTaskEditingFragment {
            return HCSolarTaskEditingFragment().apply {
                arguments = bundleOf(
                    "DEVICE_IDENTIFIER" to deviceId,
                    "TASK_IDENTIFIER" to taskId
                )
            }
        }
    }

    /**
     * activityViewModels scopes the view model to the host activity, so its state outlives this
     * fragment's view and is shared with other fragments of that activity.
     */
    override val viewModel: HCSolarTaskEditingViewModel by activityViewModels()
    override val toolbarTitleRes: Int = R.string.row_solar_task_title

    override fun getSections(): List<Section> {
        viewModel.run {
            val headerRow = TaskHeaderRowBinder.ViewModel(
                getStringOrNull(R.string.row_solar_task_title),
                getString(R.string.home_connect_solar_task_title, deviceName),
                R.drawable.ic_solar,
                showEnergyPlus = false,
                accessory = enableToggle
            )

            // getSections runs again on every reload, so old observers are removed first;
            // otherwise each reload would add another observer writing into a header object that
            // is no longer shown.
            updateHeaderLiveData.removeObservers(viewLifecycleOwner)
            updateHeaderLiveData.observe(viewLifecycleOwner) {
                headerRow.subtitle = viewModel.getTaskDescription(requireContext())
                (headerRow.accessory as? ToggleAccessory)?.isChecked = viewModel.isEnabled
                // Posting defers the adapter refresh to the view's queue; position 0 is the header
                // because it is first in rows, and a null view skips the refresh.
                view?.post {
                    sectionAdapter.notifyItemChanged(0)
                }
            }

            // The header must stay first, since the observer refreshes position 0. In the finish
            // row, with endHour 18 the label reads today at 15:00 and tomorrow from 18:00 on; a
            // null endHour compares against 0 and always gives tomorrow, and the row has no
            // subtitle while either finish time is null.
            val rows = listOf(
                headerRow,
                RowModel(title = getString(R.string.home_connect_solar_task_select_program),
                    subtitle = selectedProgram
                ),
                RowModel(title = getString(R.string.home_connect_solar_duration),
                    subtitle = programDuration
                ),
                RowModel(title = getString(R.string.home_connect_solar_status),
                    subtitle = status
                ),
                RowModel(
                    title = getString(R.string.home_connect_solar_start_between),
                    accessory = PopupMenuAccessory(
                        options = viewModel.formattedValidHours,
                        selectedIndex = viewModel.validHours.indexOf(viewModel.startHour)
                    ) { index ->
                        val selectedHour = viewModel.validHours[index]
                        // An hour that isValid rejects is dropped silently: the stored hour stays
                        // as it was and no update is sent.
                        if (viewModel.isValid(newStartHour = selectedHour)) {
                            viewModel.setStartHour(selectedHour)
                            // The qualified this is needed because inside viewModel.run the view
                            // model is the innermost receiver and has its own
                            // updateScheduleWindow; this reaches the fragment's wrapper, which
                            // also reloads the sections.
                            this@HCSolarTaskEditingFragment.updateScheduleWindow()
                        }
                    }
                ),
                RowModel(
                    title = getString(R.string.home_connect_solar_and),
                    accessory = PopupMenuAccessory(
                        options = viewModel.formattedValidHours,
                        selectedIndex = viewModel.validHours.indexOf(viewModel.endHour)
                    ) { index ->
                        val selectedHour = viewModel.validHours[index]
                        // Same flow as the start picker, with the choice passed to isValid as
                        // newEndHour.
                        if (viewModel.isValid(newEndHour = selectedHour)) {
                            viewModel.setEndHour(selectedHour)
                            this@HCSolarTaskEditingFragment.updateScheduleWindow()
                        }
                    }
                ),
                RowModel(
                    title = getString(R.string.home_connect_solar_task_finish),
                    subtitle =
                    if (earliestFinishTime == null || latestFinishTime == null) null
                    else {
                        // Finishes today while the window's end hour is still ahead, otherwise tomorrow
                        getString(
                            R.string.home_connect_solar_finish_subtitle,
                            if (currentHomeNow().hourOfDay < (viewModel.endHour ?: 0))
                                getString(R.string.today)
                            else getString(R.string.time_tomorrow),
                            earliestFinishTime,
                            latestFinishTime
                        )
                    }
                ),
                HwFooterModel(
                    getString(R.string.home_connect_solar_task_footer, deviceName)
                )
            )

            // The delete button is added as its own section after the rows, only for a task that
            // creatingNewTask() does not report as new.
            return mutableListOf<Section>().apply {
                addSectionFromList(rows)
                if (!creatingNewTask()) {
                    add(deleteTaskButton)
                }
            }
        }
    }

    /**
     * Runs the view model's schedule-window update and then reloadSections inside the operation
     * launched on the host activity, so the pickers and finish times are rebuilt from the new
     * window; the cast requires an AppCompatActivity host.
     */
    private fun updateScheduleWindow() {
        (activity as AppCompatActivity).launchGraphQLOperation {
            viewModel.updateScheduleWindow()
            reloadSections()
        }
    }
}
