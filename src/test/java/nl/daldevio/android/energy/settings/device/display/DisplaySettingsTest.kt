/*
 * Walks from the drawer's display list into one display's settings, points its top chip at the
 * energy socket through a chooser dialog, and then renames the display. Each screen comes from the
 * intent its predecessor started, fed to a new Robolectric controller. The settings activity stays
 * alive while the chip screen is open, so the rename afterwards uses the same settings instance.
 * Each change is checked in the cloud's stored state under its lock. The chip change is also
 * checked on the chip screen.
 */
package nl.daldevio.android.energy.settings.device.display

import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import nl.daldevio.android.energy.R
import nl.daldevio.android.energy.settings.device.DeviceHome
import nl.daldevio.android.energy.settings.device.TALL_SCREEN
import nl.daldevio.android.energy.settings.device.find
import nl.daldevio.android.energy.settings.device.display.displayComponent.DisplayChipDetailsActivity
import nl.daldevio.android.energy.settings.device.started
import nl.daldevio.android.energy.settings.display.DisplayListActivity
import nl.daldevio.android.energy.settings.tariffs.hasText
import nl.daldevio.android.energy.settings.tariffs.row
import nl.daldevio.android.energy.settings.tariffs.shownDialog
import nl.daldevio.android.homemanager.waitUntil
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.cloud.DeviceSettingsData
import stubs.cloud.HomesData

/** The drawer's display list opens a display's settings, where the user points a chip at another device and renames the display. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = TALL_SCREEN)
class DisplaySettingsTest {
    @Test
    fun aChipShowsTheChosenSourceAndTheDisplayIsRenamed() {
        val home = DeviceHome("display" to "Hall display", "energysocket" to "Coffee maker")
        // Built with no intent of its own; the row named Hall display has to come from the home
        // set up on the line above.
        val list = Robolectric.buildActivity(DisplayListActivity::class.java).setup().get()
        waitUntil("displays listed") { list.hasText("Hall display") }

        list.row("Hall display").performClick()
        val settings = Robolectric.buildActivity(DisplaySettingsActivity::class.java, list.started(DisplaySettingsActivity::class.java)).setup().get()
        val top = settings.getString(R.string.display_chip_top)
        // R.string.display_chip_top labels the first chip; tapping its row opens that chip's
        // details.
        waitUntil("chips shown") { settings.hasText(top) }
        settings.row(top).performClick()
        val chip = Robolectric.buildActivity(DisplayChipDetailsActivity::class.java, settings.started(DisplayChipDetailsActivity::class.java)).setup().get()
        // A chip without a source shows R.string.none, which is waited for before it is changed.
        waitUntil("chip shown") { chip.hasText(chip.getString(R.string.none)) }

        chip.row(chip.getString(R.string.none)).performClick()
        // Tapping the none row has to open an AlertDialog listing the possible sources;
        // shownDialog is checked until it returns one.
        waitUntil("sources offered") { shownDialog() is AlertDialog }
        (shownDialog() as AlertDialog).listView.let { sources ->
            val names = (0 until sources.adapter.count).map { sources.adapter.getItem(it)?.toString() }
            // If Coffee maker is not among the listed names, indexOf gives -1 and the first item
            // (index 0) is clicked instead, so the cloud check below is what fails.
            val index = names.indexOf("Coffee maker").takeIf { it >= 0 } ?: 0
            // performItemClick takes a row view, made fresh from the adapter, plus the position
            // and an id equal to it.
            sources.performItemClick(sources.adapter.getView(index, null, sources), index, index.toLong())
        }

        waitUntil("chip of the display changed") {
            home.cloud.locked {
                // Components are keyed by the display id, a bar and the chip's path, chips/0 for
                // the top chip; the expected source is the socket's id followed by /source.
                home.cloud.store.section("deviceSettings") { DeviceSettingsData() }.components["${home.id("display")}|chips/0"]?.source
            } == "${home.id("energysocket")}/source"
        }
        // The chip screen has to show the new source as well, now the socket's name instead of
        // none.
        waitUntil("choice shown") { chip.hasText("Coffee maker") }

        // Back on the display's settings, the user renames it.
        find<EditText>(settings.window.decorView)!!.run {
            requestFocus()
            setText("Living room display")
            onEditorAction(EditorInfo.IME_ACTION_DONE)
        }
        waitUntil("display renamed") {
            // Same lookup as the battery rename: through the home holding the display, with single
            // requiring one device of that identifier.
            home.cloud.locked { HomesData.of(home.cloud).homeOfDevice(home.id("display"))?.devices?.single { it.identifier == home.id("display") }?.name } ==
                "Living room display"
        }
    }
}
