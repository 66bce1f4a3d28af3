/*
 * Shows the details of one display component and lets the user change its mode and its target
 * values. Each time the screen resumes, the view model fetches fresh data and the sections are
 * rebuilt. The mode buttons and target pickers change the DisplayComponentData in place and redraw
 * at once. They then call commitComponent, which sends the change through the view model and
 * redraws again from the server's reply. Subclasses supply the view model and build their rows
 * from the protected helpers.
 */
package nl.daldevio.android.energy.settings.device.display.displayComponent

import nl.daldevio.android.energy.R
import nl.daldevio.android.energy.base.activities.BaseEnergyListActivity
import nl.daldevio.android.energy.io.graphql.extensions.toLabel
import nl.daldevio.android.energy.ui.openListSelectionDialog
import nl.daldevio.android.energy.ui.segmentedButtonRow.SegmentedButtonRowBinder
import nl.daldevio.android.energy.ui.segmentedButtonRow.SegmentedButtonRowModel
import nl.daldevio.android.energy.utilities.launchGraphQLOperation
import nl.daldevio.android.hw.ui.view.section.SectionAdapter
import nl.daldevio.android.hw.ui.view.section.row.RowModel
import nl.daldevio.android.hw.ui.view.section.row.accessory.ChevronAccessory
import nl.daldevio.android.hw.ui.view.section.row.footer.HwFooterModel

abstract class DisplayComponentDetailsBaseActivity : BaseEnergyListActivity() {

    /**
     * Subclasses must provide this before onResume runs, because loadQLData reads it there.
     */
    protected abstract val viewModel: DisplayComponentDetailsBaseViewModel

    override fun getSectionAdapter() = SectionAdapter(this).apply {
        registerBindersWithListDecorator(
            SegmentedButtonRowBinder(),
        )
    }

    override fun onResume() {
        super.onResume()
        // Fetching on every resume, not only on create, means returning from another screen shows
        // current server state.
        loadQLData()
    }

    private fun loadQLData() {
        launchGraphQLOperation {
            viewModel.fetch()
            // Runs only after fetch has returned, so the sections are built from the new data.
            reloadSections()
        }
    }

    /**
     * Adds one picker row for each target the component supports, always in the order live, today,
     * cost. The list is empty when none apply.
     */
    protected fun getTargetSelectionRows(displayComponent: DisplayComponentData): List<RowModel> {
        val list = mutableListOf<RowModel>()
        if (displayComponent.canHaveLiveTarget()) {
            list.add(getTargetPickerRow(displayComponent, Mode.LIVE))
        }
        if (displayComponent.canHaveTodayTarget()) {
            list.add(getTargetPickerRow(displayComponent, Mode.TODAY))
        }
        if (displayComponent.canHaveCostTarget()) {
            list.add(getTargetPickerRow(displayComponent, Mode.COST))
        }
        return list
    }

    protected fun getModeSelectorButtons(displayComponent: DisplayComponentData): RowModel {
        val possibleModes = displayComponent.possibleModes
        val buttonCount = possibleModes.size
        // This is -1 when the current displayMode is not among possibleModes.
        val selectedIndex = possibleModes.indexOf(displayComponent.displayMode)
        // A mode with no label still gets a button, using R.string.empty, so the label count
        // matches buttonCount.
        val buttons = possibleModes.map { mode -> mode.toLabel() ?: R.string.empty }
        // The index points into possibleModes. The row is redrawn before the commit so the new
        // selection shows without waiting for the server.
        val onSelectedCallback = { index: Int ->
            val selectedMode = possibleModes[index]
            displayComponent.setMode(selectedMode)
            reloadSections()
            commitComponent(displayComponent)
        }
        return SegmentedButtonRowModel(buttonCount, selectedIndex, buttons, onSelect = onSelectedCallback)
    }

    private fun getTargetPickerRow(displayComponent: DisplayComponentData, mode: Mode): RowModel {
        // Without a source there is nothing to target, so an empty RowModel is shown in its place.
        val source = displayComponent.source ?: return RowModel()
        val rowTitle = viewModel.getSourceTitle(source, mode)
        val selectedValue = displayComponent.getTargetValue(mode)
        return RowModel(
            titleRes = rowTitle,
            subtitle = selectedValue,
            rowClickable = displayComponent.allowEditingTarget(),
            accessory = if (displayComponent.allowEditingTarget()) {
                ChevronAccessory { openTargetPicker(displayComponent, mode) }
            } else {
                null
            }
        )
    }

    private fun openTargetPicker(displayComponent: DisplayComponentData, mode: Mode) {
        val source = displayComponent.source ?: return
        val selectedValue = displayComponent.getTargetValue(mode)
        val rowTitle = viewModel.getSourceTitle(source, mode)
        // The dialog preselects the current value by its position in the display strings. The
        // position is -1 if that value is not listed.
        openListSelectionDialog(
            rowTitle,
            this@DisplayComponentDetailsBaseActivity,
            displayComponent.getPossibleTargetsStrings(mode),
            displayComponent.getPossibleTargetsStrings(mode).indexOf(selectedValue),
            null
        ) { itemIdx ->
            val targetValue = displayComponent.getTargetValues(mode)[itemIdx].toDoubleOrNull()
                ?: return@openListSelectionDialog
            displayComponent.setTargetValue(mode, targetValue)
            reloadSections()
            commitComponent(displayComponent)
        }
    }

    /**
     * The footer depends on both the display mode and the graph type of the component.
     */
    protected fun getModeExplanationRow(wheel: DisplayComponentData): RowModel {
        return HwFooterModel(titleRes = viewModel.getFooterText(wheel.displayMode, wheel.graphType))
    }

    protected fun commitComponent(component: DisplayComponentData) {
        launchGraphQLOperation {
            // The server's reply replaces local state before the sections are rebuilt.
            viewModel.commitComponent(component)
            reloadSections()
        }
    }

    companion object {
        const val DISPLAY_IDENTIFIER = "DISPLAY_IDENTIFIER"
    }
}
