/*
 * Builds the edit screen for a solar task: a header row, a watt picker row, a minimum on-time row
 * and a footer, plus a delete button when an existing task is being edited. Every row is drawn by
 * the shared section adapter. Changes from the watt picker go into the view model, and the footer
 * is then refreshed in place through its live data. Choosing a minimum on-time stores the minutes
 * and rebuilds all sections, so getSections has to cope with being called many times.
 */
package nl.daldevio.android.energy.settings.energysaver.fragments.solarTask

import android.view.View
import android.widget.NumberPicker
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import mva3.adapter.Section
import nl.daldevio.android.energy.R
import nl.daldevio.android.energy.settings.energysaver.fragments.TaskHeaderRowBinder
import nl.daldevio.android.energy.settings.energysaver.fragments.WattPickerRowBinder
import nl.daldevio.android.energy.settings.energysaver.fragments.taskBase.TaskEditingFragment
import nl.daldevio.android.energy.ui.baseActivity.support.AskDiscardChangesOnClose
import nl.daldevio.android.energy.ui.openListSelectionDialog
import nl.daldevio.android.energy.utilities.getStringOrEmpty
import nl.daldevio.android.hw.ui.activity.addSectionFromList
import nl.daldevio.android.hw.ui.view.section.SectionAdapter
import nl.daldevio.android.hw.ui.view.section.row.RowModel
import nl.daldevio.android.hw.ui.view.section.row.accessory.ChevronAccessory
import nl.daldevio.android.hw.ui.view.section.row.accessory.ToggleAccessory
import nl.daldevio.android.hw.ui.view.section.row.footer.HwFooterModel

class SolarTaskEditingFragment : TaskEditingFragment(), AskDiscardChangesOnClose {
    companion object {
        /**
         * taskId is put into the arguments even when it is null, under the same key as a real id.
         */
        fun createInstance(deviceId: String, taskId: String? = null) =
            SolarTaskEditingFragment().apply {
                arguments = bundleOf(
                    "DEVICE_IDENTIFIER" to deviceId,
                    "TASK_IDENTIFIER" to taskId
                )
            }
    }

    override val viewModel: SolarTaskEditingViewModel by viewModels()

    override val toolbarTitleRes = R.string.solar_task_title

    /**
     * Adds the watt picker binder to the inherited adapter once, on first use, so that the picker
     * row built in getSections can be rendered.
     */
    override val sectionAdapter: SectionAdapter by lazy {
        val sectionAdapter = super.sectionAdapter
        sectionAdapter.registerBindersWithListDecorator(WattPickerRowBinder())
        sectionAdapter
    }

    override fun getSections(): List<Section> {
        val headerViewModel = TaskHeaderRowBinder.ViewModel(
            getString(R.string.row_solar_task_title),
            viewModel.taskDescription(requireContext()),
            R.drawable.ic_solar,
            showEnergyPlus = false,
            accessory = enableToggle
        ).also {
            // getSections runs again on every reload, so old observers are removed first.
            // Otherwise they would pile up and keep updating header models that are no longer
            // shown.
            updateHeaderLiveData.removeObservers(viewLifecycleOwner)
            updateHeaderLiveData.observe(viewLifecycleOwner) { _ ->
                it.subtitle = viewModel.taskDescription(requireContext())
                (it.accessory as? ToggleAccessory)?.isChecked = viewModel.isEnabled
                // The header is the first row
                view?.post { sectionAdapter.notifyItemChanged(0) }
            }
        }

        val activationPowerRow = WattPickerRowBinder.ViewModel(
            valueItems = viewModel.wattPickerValues.map {
                it.toString()
            },
            unitItems = listOf(getStringOrEmpty(R.string.unit_watt_full)),
            selectedValue = viewModel.selectedWattPickerValue(),
            listener = NumberPicker.OnValueChangeListener { _, _, newVal ->
                viewModel.setRequiredWattsFromPickerIndex(newVal)
                // Only the footer text depends on the wattage, so it is refreshed in place and the
                // sections are not rebuilt.
                updateFooterLiveData.postValue(null)
            },
        )

        // The subtitle is read once, when the row is built, and changes only after reloadSections
        // rebuilds the rows.
        val minimumTimeOnRow = RowModel(
            drawableRes = R.drawable.ic_mintime,
            titleRes = R.string.solar_task_minimum_on_time,
            subtitle = viewModel.getMinimumTimeOnString(requireContext()),
            rowClickable = true,
            accessory = ChevronAccessory(clickListener = View.OnClickListener {
                showMinimumOnTimePicker()
            })
        )

        val footerModel = HwFooterModel(viewModel.footerDescription(requireContext()), null).also {
            updateFooterLiveData.removeObservers(viewLifecycleOwner)
            // The index used below follows the order of the list in addSectionFromList, so
            // reordering those rows means changing this index too.
            updateFooterLiveData.observe(viewLifecycleOwner) { _ ->
                it.title = viewModel.footerDescription(requireContext())
                // The footer is the fourth row
                view?.post { sectionAdapter.notifyItemChanged(3) }
            }
        }

        val sections = mutableListOf<Section>()
        sections.addSectionFromList(listOf(headerViewModel, activationPowerRow, minimumTimeOnRow, footerModel))
        if (!viewModel.creatingNewTask()) sections.add(deleteTaskButton)
        return sections.toList()
    }

    private fun showMinimumOnTimePicker() {
        val context = requireContext()
        openListSelectionDialog(
            titleRes = R.string.solar_task_minimum_on_time,
            context = context,
            items = formattedTimeEnabledPickerItems,
            selectedItemIndex = getPickerIndexFor(viewModel.minimumTimeEnabled()),
            null,
            onSelectChoice = {
                viewModel.setMinimumTimeEnabled(onTimePickerItems[it])
                reloadSections()
            }
        )
    }

    /**
     * Gives 43 minute values: 1 to 9 (9 values), 10 to 55 in steps of 5 (10 values), and 60 to
     * 1440 in steps of 60 (24 values). The labels and the chosen index both depend on this exact
     * order.
     */
    private val onTimePickerItems: List<Int> by lazy {
        (1..9 step 1) + (10..59 step 5) + (60..24 * 60 step 60) // Min < 10, Frequent steps < 1 hour, hourly steps > 1 hour
    }

    private val formattedTimeEnabledPickerItems: List<String> by lazy {
        onTimePickerItems.map {
            // Values of 60 or more are shown as whole hours, so 120 is labelled with the hours
            // plural for 2.
            if (it < 60) activity.resources.getQuantityString(R.plurals.numberOfMinutes, it, it)
            else activity.resources.getQuantityString(R.plurals.numberOfHours, it / 60, it / 60)
        }
    }

    /**
     * When the stored minutes are not in the list, index 12 is used. In the list above, that index
     * holds 25 minutes.
     */
    private fun getPickerIndexFor(minutes: Int): Int = onTimePickerItems.indexOf(minutes).let { if (it < 0) 12 else it }

    /**
     * Observed only in getSections. Posting to it makes the footer title be worked out again.
     */
    private var updateFooterLiveData = MutableLiveData<Unit>()
}
