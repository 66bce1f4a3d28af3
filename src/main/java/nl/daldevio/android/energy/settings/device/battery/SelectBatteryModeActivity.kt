/*
 * Shows two radio rows, one per battery group mode (ZERO and TO_FULL), each in its own section,
 * and lets the user pick one. Tapping a row stores that mode in the view model and rebuilds the
 * sections so that the radio buttons match the choice. The controller identifier must come in as
 * an intent extra. On exit, saveOnExit asks the view model to commit, and the view model sends an
 * update only if the mode changed.
 */
package nl.daldevio.android.energy.settings.device.battery

import android.os.Bundle
import androidx.activity.viewModels
import mva3.adapter.Section
import nl.daldevio.android.energy.R
import nl.daldevio.android.energy.io.graphql.extensions.toDescriptionRes
import nl.daldevio.android.energy.io.graphql.extensions.toTitleRes
import nl.daldevio.android.energy.type.EmsBatteryGroupMode
import nl.daldevio.android.energy.ui.baseActivity.EnergyListActivity
import nl.daldevio.android.energy.ui.baseActivity.support.BackAction
import nl.daldevio.android.energy.ui.baseActivity.support.SavesChangesOnExit
import nl.daldevio.android.hw.ui.activity.addSectionFromList
import nl.daldevio.android.hw.ui.view.section.row.RowModel
import nl.daldevio.android.hw.ui.view.section.row.accessory.RadioButtonAccessory

class SelectBatteryModeActivity : EnergyListActivity(), SavesChangesOnExit {

    override val viewModel: SelectBatteryModeViewModel by viewModels()

    /**
     * Returns true once commit finishes. A failed update throws out of commit instead of returning
     * false.
     */
    override suspend fun saveOnExit(): Boolean {
        viewModel.commit()
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // controllerId is lateinit in the view model, so it must be set before any query or commit
        // reads it. A missing extra stops the screen with an exception.
        viewModel.controllerId = intent.getStringExtra("CONTROLLER_IDENTIFIER")
            ?: throw IllegalArgumentException("No deviceId passed for battery controller!")

        setTitle(R.string.battery_settings_mode_title)
        toolbar.navigationAction = BackAction.Back
    }

    override fun getSections(): MutableList<Section> {
        val sections = mutableListOf<Section>()

        sections.addSectionFromList(listOf(modeToRow(EmsBatteryGroupMode.ZERO)))
        sections.addSectionFromList(listOf(modeToRow(EmsBatteryGroupMode.TO_FULL)))

        return sections
    }

    /**
     * The radio's checked flag is computed from selectedMode when the row is built. For example,
     * with TO_FULL selected, only the TO_FULL row starts checked.
     */
    private fun modeToRow(mode: EmsBatteryGroupMode) =
        RowModel(
            titleRes = mode.toTitleRes(),
            descriptionRes = mode.toDescriptionRes(),
            rowClickable = true,
            accessory = RadioButtonAccessory(viewModel.selectedMode == mode, true) { _, _ ->
                viewModel.selectedMode = mode
                // The rows are rebuilt because each checked flag was fixed at build time. Without
                // the reload, the previously checked row would stay checked.
                reloadSections()
            }
        )

}
