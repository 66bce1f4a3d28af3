/*
 * Checks that the thermo-hygrometer's settings show its battery from the charging state and
 * percentage on the device. Both values are written into the twin under the cloud's lock before
 * the screen is built. The test then waits for the battery title and the charging text formatted
 * with that percentage.
 */
package nl.daldevio.android.energy.settings.device.thm

import nl.daldevio.android.energy.R
import nl.daldevio.android.energy.settings.device.DeviceHome
import nl.daldevio.android.energy.settings.device.TALL_SCREEN
import nl.daldevio.android.energy.settings.tariffs.hasText
import nl.daldevio.android.homemanager.waitUntil
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The thermo-hygrometer's settings show its battery as the device reports it. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = TALL_SCREEN)
class ThmSettingsTest {
    @Test
    fun theBatteryStateIsShown() {
        val home = DeviceHome("thermohygrometer" to "Bedroom climate")
        home.cloud.locked {
            // put returns the node, so both values are written in one chain before the screen
            // first reads them.
            home.twin("thermohygrometer").state.put("charging_state", "charging").put("charging_percentage_pct", 40)
        }
        val settings = Robolectric.buildActivity(ThmSettingsActivity::class.java, home.settingsOf("thermohygrometer")).setup().get()

        waitUntil("battery shown") {
            // THM_charging is formatted with the same 40 written above; both texts must show at
            // once for the wait to be met.
            settings.hasText(settings.getString(R.string.graph_home_battery)) && settings.hasText(settings.getString(R.string.THM_charging, 40))
        }
    }
}
