/*
 * Checks a solar inverter's settings. The screen shows the inverter, and removing it takes it out
 * of the home's device-setup data. The inverter is written straight into that data under the
 * cloud's lock. It is opened with a hand-built intent carrying its identifier, because it is not a
 * DeviceHome device. The test waits for the screen to finish after the confirmed removal, then
 * checks the cloud.
 */
package nl.daldevio.android.energy.settings.device.inverter

import android.content.Intent
import nl.daldevio.android.energy.R
import nl.daldevio.android.energy.settings.device.BaseDeviceSettingsActivity
import nl.daldevio.android.energy.settings.device.DeviceHome
import nl.daldevio.android.energy.settings.device.TALL_SCREEN
import nl.daldevio.android.energy.settings.device.chooseOption
import nl.daldevio.android.energy.settings.device.confirm
import nl.daldevio.android.energy.settings.tariffs.hasText
import nl.daldevio.android.homemanager.waitUntil
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.cloud.DeviceSetupRoutes
import stubs.cloud.SetupInverter

/** A solar inverter's settings show it, and the user removes it from the home. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = TALL_SCREEN)
class InverterSettingsTest {
    @Test
    fun theInverterIsShownAndRemoved() {
        // An empty home; the inverter exists only in the setup data added below.
        val home = DeviceHome()
        val inverter = "solarinverter/goodwe-${home.home.id}"
        home.cloud.locked {
            // The inverter is registered for this home's id, with an identifier that embeds the
            // same id.
            DeviceSetupRoutes.data(home.cloud).inverters += SetupInverter(inverter, home.home.id, "GOODWE", "GOODWE:roof-${home.home.id}", 0)
        }
        val intent = Intent(RuntimeEnvironment.getApplication(), InverterSettingsActivity::class.java)
            .putExtra(BaseDeviceSettingsActivity.EXTRA_DEVICE_IDENTIFIER, inverter)
        val settings = Robolectric.buildActivity(InverterSettingsActivity::class.java, intent).setup().get()
        // The screen counts as loaded once the brand string given to SetupInverter appears.
        waitUntil("inverter shown") { settings.hasText("GOODWE") }

        settings.chooseOption(R.string.remove_meter)
        confirm()
        waitUntil("settings closed") { settings.isFinishing }
        // none checks that no entry with this identifier remains, whatever other inverters the
        // list holds.
        assertTrue(home.cloud.locked { DeviceSetupRoutes.data(home.cloud).inverters.none { it.identifier == inverter } })
    }
}
