/*
 * Shows and edits one display chip as a source row plus, once a source is chosen, a settings
 * section. onCreate passes the intent's identifier and chip index to the view model. getSections
 * builds the rows from the view model's chip. Picking a source in the dialog updates the chip,
 * rebuilds the sections and commits the change.
 */
package nl.daldevio.android.energy.settings.device.display.displayComponent

import android.os.Bundle
import androidx.activity.viewModels
import nl.daldevio.android.energy.R
import nl.daldevio.android.energy.io.graphql.extensions.toIconRes
import nl.daldevio.android.energy.ui.openListSelectionDialog
import nl.daldevio.android.hw.ui.view.section.row.RowModel
import nl.daldevio.android.hw.ui.view.section.row.accessory.ChevronAccessory
import nl.daldevio.android.hw.ui.view.section.section.header.HwHeaderSection
import mva3.adapter.ListSection
import mva3.adapter.Section

class DisplayChipDetailsActivity : DisplayComponentDetailsBaseActivity() {
    override val viewModel: DisplayChipViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing identifier becomes empty and a missing index becomes 0. Both feed the view
        // model's query and chip identifier, so they must be set before it fetches.
        viewModel.displayIdentifier = intent.getStringExtra("DISPLAY_IDENTIFIER") ?: ""
        viewModel.index = intent.getIntExtra(CHIP_INDEX, 0)

        toolbar?.title = intent.getStringExtra(TITLE) ?: ""
    }

    /**
     * Reads the lateinit chip, so this may only run after loadComponent has set it. Choosing no
     * source drops the settings section.
     */
    override fun getSections(): List<Section> {
        val sections = mutableListOf<Section>()
        sections += getSourceSelectionSection()

        fun getSettingsSection(): Section = HwHeaderSection(null, R.string.display_section_setting_title).apply {
            val sectionContent = mutableListOf<Any>()
            val chip = viewModel.chip
            // With one mode or none, the mode selector is left out.
            if (chip.possibleModes.size > 1) sectionContent += getModeSelectorButtons(chip)
            sectionContent.addAll(getTargetSelectionRows(chip))
            sectionContent += getModeExplanationRow(chip)

            val section = ListSection<Any>().apply { addAll(sectionContent) }
            addSection(section)
        }

        if (viewModel.chip.source != null) sections += getSettingsSection()

        return sections
    }

    private fun getSourceSelectionSection() = HwHeaderSection(null, R.string.graph).apply {
        val sectionContent = mutableListOf<RowModel>()
        val sourceName = viewModel.getSourceName(viewModel.chip.source)
        // A null source, or one without an icon, falls back to the no-sign icon, the same rule the
        // picker uses.
        val icon = viewModel.chip.source?.icon?.toIconRes() ?: R.drawable.ic_nosign
        sectionContent += RowModel(
            title = sourceName,
            drawableRes = icon,
            rowClickable = true,
            accessory = ChevronAccessory {
                openSourcePicker()
            },
        )

        val section = ListSection<RowModel>().apply {
            addAll(sectionContent)
        }
        addSection(section)
    }

    private fun openSourcePicker() {
        val sources = viewModel.possibleSourcesForComponent.map {
            viewModel.getSourceName(it)
        }
        // Names and icons share the order of possibleSourcesForComponent, so a dialog position
        // maps straight back to a source. It is -1 when the current source is not listed.
        val selectedIndex = viewModel.findSourceIndex()
        val iconRes = viewModel.possibleSourcesForComponent.map {
            it?.icon?.toIconRes() ?: R.drawable.ic_nosign
        }

        openListSelectionDialog(
            titleRes = R.string.graph,
            context = this,
            items = sources,
            selectedItemIndex = selectedIndex,
            icons = iconRes,
        ) {
            // The source changes before reloadSections, so the rebuilt screen, including whether
            // the settings section shows, reflects the new choice.
            viewModel.updateSource(viewModel.possibleSourcesForComponent[it])
            reloadSections()
            commitComponent(viewModel.chip)
        }
    }

    companion object {
        const val CHIP_INDEX = "CHIP_INDEX"
        const val TITLE = "TITLE"
    }
}
