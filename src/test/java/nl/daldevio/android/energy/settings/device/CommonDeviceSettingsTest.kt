/*
 * Drives the settings every device kind shares, using a DeviceHome that holds an energy meter and
 * a water meter. A second home is added for the same account, and the energy meter is moved there
 * through the move-device chooser. The water meter is then removed from its settings screen. After
 * the move, both the cloud's HomesData and the meter's twin are checked. After the removal, the
 * cloud must list the water meter in no home.
 */
package nl.daldevio.android.energy.settings.device

import android.widget.RadioButton
import kotlinx.coroutines.runBlocking
import nl.daldevio.android.energy.R
import nl.daldevio.android.energy.settings.device.kwh.KwhSettingsActivity
import nl.daldevio.android.energy.settings.device.watermeter.WaterMeterSettingsActivity
import nl.daldevio.android.energy.settings.tariffs.hasText
import nl.daldevio.android.energy.settings.tariffs.row
import nl.daldevio.android.homemanager.VHManager
import nl.daldevio.android.homemanager.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.cloud.CloudHome
import stubs.cloud.HomesData

/** The settings every device kind shares: move the device to another home, remove it from the home. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = TALL_SCREEN)
class CommonDeviceSettingsTest {
    @Test
    fun aDeviceMovesToAnotherHomeAndAnotherIsRemoved() {
        val home = DeviceHome("energymeter" to "Solar meter", "watermeter" to "Water")
        val cabin = home.cloud.locked {
            // Cabin gets the same account as member, so the move chooser has a home to list.
            HomesData.of(home.cloud).run { CloudHome(id = nextHomeId++, name = "Cabin").also { homes += it; addMember(it, home.account, 100.0) } }
        }
        // VHManager is initialized again after Cabin is added, before any settings screen opens.
        runBlocking { VHManager.initialize() }

        val meter = Robolectric.buildActivity(KwhSettingsActivity::class.java, home.settingsOf("energymeter")).setup().get()
        waitUntil("meter settings shown") { meter.hasText("Solar meter") }
        meter.chooseOption(R.string.action_move_device)
        // The chooser is built from the very intent the meter screen started, extras included;
        // started() first checks it targets EditDeviceMoveToHomeActivity.
        val chooser = Robolectric.buildActivity(EditDeviceMoveToHomeActivity::class.java, meter.started(EditDeviceMoveToHomeActivity::class.java)).setup().get()
        waitUntil("homes listed") { chooser.hasText("Cabin") }
        chooser.row("Cabin").performClick()
        // Before saving, the test waits until Cabin's radio button shows checked, not just until
        // the row is clicked.
        waitUntil("home chosen") { find<RadioButton>(chooser.row("Cabin"))?.isChecked == true }
        shadowOf(chooser).clickMenuItem(R.id.toolbarActionSave)
        waitUntil("choice taken") { chooser.isFinishing }
        // The cloud is polled until it places the meter in Cabin, since the move may land after
        // the chooser finishes.
        waitUntil("device moved") { home.cloud.locked { HomesData.of(home.cloud).homeOfDevice(home.id("energymeter"))?.id } == cabin.id }
        // The twin keeps the home id as text, hence toString on Cabin's id.
        assertEquals(cabin.id.toString(), home.twin("energymeter").homeId)

        val water = Robolectric.buildActivity(WaterMeterSettingsActivity::class.java, home.settingsOf("watermeter")).setup().get()
        // Both the meter readings text and the device name must show before the menu is used.
        waitUntil("water meter reported") { water.hasText(water.getString(R.string.meter_readings)) && water.hasText("Water") }
        water.chooseOption(R.string.remove_meter)
        // confirm waits for the question dialog and taps its positive button.
        confirm()
        waitUntil("settings closed") { water.isFinishing }
        // homeOfDevice gives null once no home lists the water meter.
        assertNull(home.cloud.locked { HomesData.of(home.cloud).homeOfDevice(home.id("watermeter")) })
    }
}
