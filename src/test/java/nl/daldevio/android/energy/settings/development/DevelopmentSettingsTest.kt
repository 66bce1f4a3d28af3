/*
 * Checks that the maintenance simulation switch in the development settings takes effect at the
 * next app start. After signing in, the test clicks the simulation row and waits for
 * ServerMaintenanceMonitor.simulateMaintenance to become true. It then builds the entry activity
 * and waits for a dialog showing the maintenance title. The flag lives on ServerMaintenanceMonitor
 * rather than in any activity, so it outlives the screens and must be reset after the test.
 */
package nl.daldevio.android.energy.settings.development

import nl.daldevio.android.energy.R
import nl.daldevio.android.energy.app_entry.BaseAppEntryActivity
import nl.daldevio.android.energy.settings.tariffs.SignedInHome
import nl.daldevio.android.energy.settings.tariffs.hasText
import nl.daldevio.android.energy.settings.tariffs.row
import nl.daldevio.android.energy.settings.tariffs.shownDialog
import nl.daldevio.android.energy.settings.tariffs.texts
import nl.daldevio.android.energy.util.maintanance.ServerMaintenanceMonitor
import nl.daldevio.android.homemanager.waitUntil
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The development settings switch maintenance simulation on, and the next start shows maintenance. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class DevelopmentSettingsTest {
    @After
    fun simulationOff() {
        ServerMaintenanceMonitor.simulateMaintenance = false
    }

    @Test
    fun simulatedMaintenanceShowsAtTheNextStart() {
        SignedInHome("dev")
        val settings = Robolectric.buildActivity(DevelopmentSettingsActivity::class.java).setup().get()
        // The row is clicked only once its text shows; the 2000dp screen height lets the list lay
        // out all of its rows.
        waitUntil("the settings shown") { settings.hasText(settings.getString(R.string.dev_section_advanced_simulate_server_maintenance)) }
        settings.row(settings.getString(R.string.dev_section_advanced_simulate_server_maintenance)).performClick()
        waitUntil("simulation on") { ServerMaintenanceMonitor.simulateMaintenance }

        val start = Robolectric.buildActivity(BaseAppEntryActivity::class.java).setup().get()
        waitUntil("the maintenance dialog") {
            // Searches the texts in the shown dialog's window for the maintenance title; == true
            // turns a missing dialog into false.
            shownDialog()?.let { dialog -> texts(dialog.window!!.decorView).any { it.text.toString() == start.getString(R.string.dialog_server_maintenance_title) } } == true
        }
    }
}
