/*
 * Builds a settings screen with one header section holding a single toggle row, backed by the
 * autoRotateFullScreenGraphs preference on App.instance's storedPreferences. getSections reads the
 * preference once to set the toggle's starting state, and each toggle change writes the new value
 * straight back. When App.instance or storedPreferences is null, reads fall back to false and
 * writes are dropped.
 */
package nl.daldevio.android.energy.settings.thisApp

import android.os.Bundle
import androidx.activity.viewModels
import mva3.adapter.Section
import nl.daldevio.android.energy.App
import nl.daldevio.android.energy.R
import nl.daldevio.android.energy.ui.baseActivity.BaseViewModel
import nl.daldevio.android.energy.ui.baseActivity.EnergyListActivity
import nl.daldevio.android.hw.ui.activity.asListSection
import nl.daldevio.android.hw.ui.view.section.row.RowModel
import nl.daldevio.android.hw.ui.view.section.row.accessory.ToggleAccessory
import nl.daldevio.android.hw.ui.view.section.section.header.HwHeaderSection

class ThisAppActivity : EnergyListActivity() {

    /**
     * The delegate creates the BaseViewModel lazily, scoped to this activity; the override below
     * hands that same instance to the base class.
     */
    private val viewModelDelegate by viewModels<BaseViewModel>()
    override val viewModel
        get(): BaseViewModel {
            return viewModelDelegate
        }

    /**
     * Re-read on every access rather than cached, so it reflects the stored value at the moment
     * getSections runs.
     */
    private val autoRotateFullScreenGraphs: Boolean
        get() = App.instance?.storedPreferences?.autoRotateFullScreenGraphs ?: false

    private fun setAutoRotateFullScreenGraphs(value: Boolean) {
        App.instance?.storedPreferences?.autoRotateFullScreenGraphs = value
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(R.string.settings_menu_this_app)
    }

    /**
     * Only the header goes into the returned list, so it has one element; the toggle row is nested
     * inside the header through addSection.
     */
    override fun getSections(): List<Section> {
        val sections = mutableListOf<Section>()

        val appSettingsSection = HwHeaderSection(titleRes = R.string.app_settings)
        sections.add(appSettingsSection)

        // isChecked is captured when the row is built, so a preference change made elsewhere shows
        // only after getSections runs again.
        val autoRotateGraphsRow = RowModel(
            titleRes = R.string.disable_fullscreen_rotation_title,
            descriptionRes = R.string.disable_fullscreen_rotation_message,
            rowClickable = true,
            accessory = ToggleAccessory(
                isChecked = autoRotateFullScreenGraphs,
                callback = { isChecked -> setAutoRotateFullScreenGraphs(isChecked) }
            )
        )

        appSettingsSection.addSection(autoRotateGraphsRow.asListSection())

        return sections
    }
}
