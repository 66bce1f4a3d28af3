/*
 * Checks that a value picked on a kWh meter's display screen reaches the meter. The meter's
 * settings row opens the display screen, whose started intent feeds a new controller. Tapping the
 * volts row and leaving through the toolbar back action has to add active_volts_v to the meter's
 * display list in its twin state. After that the display screen finishes.
 */
package nl.daldevio.android.energy.settings.device.kwh

import nl.daldevio.android.energy.R
import nl.daldevio.android.energy.settings.device.DeviceHome
import nl.daldevio.android.energy.settings.device.TALL_SCREEN
import nl.daldevio.android.energy.settings.device.rowOf
import nl.daldevio.android.energy.settings.device.started
import nl.daldevio.android.energy.settings.tariffs.hasText
import nl.daldevio.android.homemanager.waitUntil
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The user adds the voltage to what a kWh meter's display shows. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = TALL_SCREEN)
class KwhSettingsTest {
    @Test
    fun theChosenValuesReachTheMetersDisplay() {
        val home = DeviceHome("energymeter" to "Heat pump meter")
        val settings = Robolectric.buildActivity(KwhSettingsActivity::class.java, home.settingsOf("energymeter")).setup().get()
        // The kWh display row is present once the settings have loaded.
        waitUntil("meter settings shown") { settings.hasText(settings.getString(R.string.kwh_display)) }

        settings.rowOf(R.string.kwh_display).performClick()
        val display = Robolectric.buildActivity(KwhDisplayActivity::class.java, settings.started(KwhDisplayActivity::class.java)).setup().get()
        waitUntil("display values shown") { display.hasText(display.getString(R.string.WD_kwh_display_volts)) }
        // Tapping the row toggles the volts value on; leaving afterwards is what the test expects
        // to send the list.
        display.rowOf(R.string.WD_kwh_display_volts).performClick()
        display.onToolbarBackClicked()

        waitUntil("display of the meter changed") {
            // The display state is read as an array of names and compared as a set, so order and
            // duplicates do not matter. The other three names are the ones the meter has to hold
            // already, with active_volts_v added.
            home.twin("energymeter").state.path("display").map { it.asText() }.toSet() ==
                setOf("active_power_w", "total_import_kwh", "total_export_kwh", "active_volts_v")
        }
        waitUntil("screen closed") { display.isFinishing }
    }
}
