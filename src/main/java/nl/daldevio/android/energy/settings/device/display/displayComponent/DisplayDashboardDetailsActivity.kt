/*
 * Shows a detail screen for a display dashboard, with one header section for each wheel. onCreate
 * copies the display and dashboard identifiers from the intent into the view model, and the
 * toolbar title follows dashboardName. getSections builds a list of rows for each wheel: a source
 * selector, and once a source is set, mode buttons, target rows and a mode explanation. Choosing a
 * source in the dialog updates the view model, rebuilds the sections and commits that wheel.
 */
package nl.daldevio.android.energy.settings.device.display.displayComponent

import android.os.Bundle
import androidx.activity.viewModels
import mva3.adapter.ListSection
import mva3.adapter.Section
import nl.daldevio.android.energy.R
import nl.daldevio.android.energy.io.graphql.extensions.toIconRes
import nl.daldevio.android.energy.ui.openListSelectionDialog
import nl.daldevio.android.hw.ui.view.section.row.RowModel
import nl.daldevio.android.hw.ui.view.section.row.accessory.ChevronAccessory
import nl.daldevio.android.hw.ui.view.section.section.header.HwHeaderSection

class DisplayDashboardDetailsActivity : DisplayComponentDetailsBaseActivity() {

    companion object {
        /**
         * The value under this intent key becomes the view model's dashboardIdentifier.
         */
        const val WHEEL_IDENTIFIER = "WHEEL_IDENTIFIER"
    }

    override val viewModel: DisplayDashboardViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing extra becomes an empty string, so the check below catches both absent and
        // empty identifiers.
        viewModel.displayIdentifier = intent.getStringExtra("DISPLAY_IDENTIFIER") ?: ""
        viewModel.dashboardIdentifier = intent.getStringExtra(WHEEL_IDENTIFIER) ?: ""
        if (viewModel.displayIdentifier.isEmpty() || viewModel.dashboardIdentifier.isEmpty()) {
            // finish does not end onCreate, so the dashboardName observer below is still
            // registered.
            finish()
        }

        viewModel.dashboardName.observe(this) {
            toolbar?.title = it
        }
    }

    override fun getSections(): List<Section> {
        // The index chooses the header icon and title, and it is passed on so the source picker
        // changes the right wheel.
        return viewModel.wheels.mapIndexed { index, wheel ->
            getSectionHeader(index).apply {
                addSection(ListSection<RowModel>().apply {
                    addAll(getWheelSection(wheel, index))
                })
            }
        }
    }

    private fun getSectionHeader(wheelIndex: Int): HwHeaderSection {
        // Only indexes 0 to 2 have an icon and a specific title; any later wheel gets no icon and
        // the error string.
        val headerImage = when (wheelIndex) {
            0 -> R.drawable.ic_display_dashboard_circle1
            1 -> R.drawable.ic_display_dashboard_circle2
            2 -> R.drawable.ic_display_dashboard_circle3
            else -> null
        }
        val headerText = when (wheelIndex) {
            0 -> R.string.display_wheel_primary
            1 -> R.string.display_wheel_secondary
            2 -> R.string.display_wheel_third
            else -> R.string.error
        }

        // The title is formatted with the one-based wheel number, so index 0 supplies "1".
        return HwHeaderSection(
            title = getString(headerText, (wheelIndex + 1).toString()),
            iconRes = headerImage,
        )
    }

    private fun getWheelSection(wheel: DisplayComponentData, wheelIndex: Int): List<RowModel> {
        return mutableListOf<RowModel>().apply {
            add(getWheelSourceSelector(wheel, wheelIndex))

            // A wheel without a source shows only its selector row.
            if (wheel.source != null) {
                // Mode buttons appear only when there is more than one mode to choose from.
                if (wheel.possibleModes.size > 1) {
                    add(getModeSelectorButtons(wheel))
                }
                addAll(getTargetSelectionRows(wheel))
                add(getModeExplanationRow(wheel))
            }
        }
    }

    private fun getWheelSourceSelector(wheel: DisplayComponentData, wheelIndex: Int): RowModel {
        val title = viewModel.getSourceName(wheel.source)
        return RowModel(
            wheel.source?.icon?.toIconRes() ?: R.drawable.ic_nosign,
            null,
            null,
            title,
            null,
            null,
            null,
            null,
            null,
            null,
            true,
            false,
            ChevronAccessory(
                clickListener = { openSourcePicker(wheelIndex) }
            )
        )
    }

    private fun openSourcePicker(wheelIndex: Int) = run {
        // Items, icons and the preselected index all come from possibleSourcesForComponent, so
        // selectedIndex points into that same list; null entries get the no-sign icon.
        openListSelectionDialog(
            titleRes = R.string.graph,
            context = this,
            items = viewModel.possibleSourcesForComponent.map { viewModel.getSourceName(it) },
            selectedItemIndex = viewModel.findSourceIndexForWheel(wheelIndex),
            icons = viewModel.possibleSourcesForComponent.map { it?.icon?.toIconRes() ?: R.drawable.ic_nosign },
            onSelectChoice = { selectedIndex ->
                viewModel.possibleSourcesForComponent[selectedIndex].also { source ->
                    viewModel.updateWheelSource(wheelIndex, source)
                }

                /**
                 * After a source is selected we reload all sections
                 */
                reloadSections()

                commitComponent(viewModel.wheels[wheelIndex])
            }
        )
    }
}
