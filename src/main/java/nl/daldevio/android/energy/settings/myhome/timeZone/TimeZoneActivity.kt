/*
 * Shows a screen where the home's time zone is picked as a region and a city within it, then
 * saved. On each resume the view model is fetched and the list sections are rebuilt from its
 * lands, land and city. Picker changes come back through listenLand and listenCity, which write
 * into the view model. A button section copies the device's default zone into the view model, and
 * the toolbar save action sends it and closes the screen on success.
 */
package nl.daldevio.android.energy.settings.myhome.timeZone

import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import mva3.adapter.ListSection
import mva3.adapter.Section
import nl.daldevio.android.energy.R
import nl.daldevio.android.energy.base.activities.BaseEnergyListActivity
import nl.daldevio.android.energy.settings.energysaver.fragments.TaskHeaderRowBinder
import nl.daldevio.android.energy.utilities.launchGraphQLOperation
import nl.daldevio.android.hw.ui.view.section.SectionAdapter
import nl.daldevio.android.hw.ui.view.section.section.button.HwButtonSection
import java.util.TimeZone

class TimeZoneActivity : BaseEnergyListActivity(), TimeZonePickerRowBinder.DataChangeListener {
    private val viewModel: TimeZoneViewModel by viewModels()

    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        menu?.clear()
        menuInflater.inflate(R.menu.menu_button_save, menu)
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.toolbarActionSave -> {
                // Saves only when a progressBar exists and is not showing, so a tap during a
                // running operation is ignored.
                if (progressBar?.let { it.visibility != View.VISIBLE } == true) {
                    save()
                }
            }
            else -> null
        }
        // Every item counts as handled, including ones other than save.
        return true
    }

    override fun getToolbarTitle(): String = getString(R.string.time_zone)

    override fun onResume() {
        super.onResume()

        // Sections are built from view model fields, so they are reloaded only after fetch has
        // filled them.
        launchGraphQLOperation {
            viewModel.fetch()
            reloadSections()
        }
    }

    override fun getSectionAdapter(): SectionAdapter = SectionAdapter(this).also {
        it.registerBindersWithListDecorator(TaskHeaderRowBinder(), TimeZonePickerRowBinder())
    }

    override fun getSections(): MutableList<Section> {
        val timezonePicker = ListSection<Any>().also {
            val lands = viewModel.lands
            val land = viewModel.land

            val city = viewModel.city

            it.add(TimeZonePickerRowBinder.ViewModel(land, city, lands, getString(
                    R.string.time_zone_title, viewModel.homeName
            ), this))
        }

        val details = HwButtonSection(getString(R.string.current_time_zone)) {
            fetchLocation()
        }

        return mutableListOf(timezonePicker, details)
    }

    override fun listenCity(newCity: Int) {
        // The index points into the current land's locations, so listenLand must have run first;
        // the picker listener calls it in that order.
        viewModel.city = viewModel.land.locations()[newCity]
    }

    override fun listenLand(newLand: TimeZoneRegion) {
        viewModel.land = newLand
    }

    private fun fetchLocation() {
        // Zone ids have the form "Region/City"; one without a region ("UTC") leaves the pickers as
        // they are.
        val zone = TimeZone.getDefault()
        if (!zone.id.contains("/")) return
        // For "Europe/Amsterdam" the city is "Amsterdam" and the region prefix is "Europe"; for
        // "America/Argentina/Salta" the city is "Argentina/Salta", as the land's locations list it.
        val city = zone.id.substringAfter("/")
        viewModel.city = city

        // Picks the enum constant whose name equals the first segment, e.g. "Europe"; with no
        // match the land is left unchanged.
        for (timeZoneLand in TimeZoneRegion.values()) {
            if (timeZoneLand.name == zone.id.split("/")[0]) {
                viewModel.land = timeZoneLand
            }
        }
        // Rebuilds the sections so the pickers show the new land and city.
        reloadSections()
    }

    private fun save() {
        launchGraphQLOperation(showProgress = true, block = {
            val request = viewModel.save()
            if (request.isSuccessful) {
                finish()
            } else {
                // Retry runs save again from the start; dismissing does nothing and leaves the
                // screen open.
                showErrorRetryDialog(
                        getString(R.string.request_exception_title), request.message, { save() }, {}
                )
            }
        })
    }
}
