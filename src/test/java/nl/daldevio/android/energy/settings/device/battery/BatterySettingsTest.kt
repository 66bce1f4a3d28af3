/*
 * Runs three Robolectric scenarios against the battery settings screen, each on a fresh DeviceHome
 * whose cloud the test reads after driving the UI. Each scenario first waits, through a labelled
 * waitUntil, for the screen to show the device's data. It then drives a view and waits for the
 * change to appear in the stored cloud state rather than on screen. The mode scenario chains two
 * activities. The intent the settings screen started, fetched with started, is handed to a second
 * controller, because Robolectric records started activities instead of launching them.
 */
package nl.daldevio.android.energy.settings.device.battery

import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.SeekBar
import nl.daldevio.android.energy.settings.device.DeviceHome
import nl.daldevio.android.energy.settings.device.TALL_SCREEN
import nl.daldevio.android.energy.settings.device.find
import nl.daldevio.android.energy.settings.device.started
import nl.daldevio.android.energy.settings.tariffs.hasText
import nl.daldevio.android.energy.settings.tariffs.row
import nl.daldevio.android.energy.io.graphql.extensions.toTitleRes
import nl.daldevio.android.energy.type.EmsBatteryGroupMode
import nl.daldevio.android.homemanager.waitUntil
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.cloud.DeviceSettingsData
import stubs.cloud.HomesData

/** The user changes the mode of the home's batteries, renames a battery and dims its status light. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = TALL_SCREEN)
class BatterySettingsTest {
    @Test
    fun theChosenModeReachesTheBatteryGroup() {
        // The p1dongle device gives the home a second device next to the battery; only the
        // battery's settings are opened.
        val home = DeviceHome("p1dongle" to "Main meter", "battery" to "Garage battery")
        val settings = Robolectric.buildActivity(BatterySettingsActivity::class.java, home.settingsOf("battery")).setup().get()
        // The mode row is found by its localized title, so the battery group has to start in ZERO
        // for this wait to be met.
        val zero = settings.getString(EmsBatteryGroupMode.ZERO.toTitleRes())
        waitUntil("mode shown") { settings.hasText(zero) }

        settings.row(zero).performClick()
        val modes = Robolectric.buildActivity(SelectBatteryModeActivity::class.java, settings.started(SelectBatteryModeActivity::class.java)).setup().get()
        val toFull = modes.getString(EmsBatteryGroupMode.TO_FULL.toTitleRes())
        waitUntil("modes listed") { modes.hasText(toFull) }
        modes.row(toFull).performClick()
        // Leaving through the toolbar back action has to both store the choice and finish the
        // screen, as the two waits below check.
        modes.onToolbarBackClicked()

        // Kept as a lambda so each poll reads the store again, inside the cloud's lock like every
        // cloud read in these tests.
        val chosen = { home.cloud.locked { home.cloud.store.section("deviceSettings") { DeviceSettingsData() }.batteryGroupModes } }
        // Group modes are keyed by the home id as a string and hold the enum constant's name, here
        // TO_FULL.
        waitUntil("group mode chosen") { chosen()[home.home.id.toString()] == "TO_FULL" }
        waitUntil("screen closed") { modes.isFinishing }
    }

    @Test
    fun theNameTypedReachesTheHomeWhenDoneIsPressed() {
        val home = DeviceHome("battery" to "Garage battery")
        val settings = Robolectric.buildActivity(BatterySettingsActivity::class.java, home.settingsOf("battery")).setup().get()
        // The name field is found by its type alone and is ready once it holds the name DeviceHome
        // gave the battery.
        waitUntil("name shown") { find<EditText>(settings.window.decorView)?.text?.toString() == "Garage battery" }

        // Focus, new text and the Done editor action are applied in that order, like a keyboard
        // user; the test expects the name to be sent on Done.
        find<EditText>(settings.window.decorView)!!.run {
            requestFocus()
            setText("Shed battery")
            onEditorAction(EditorInfo.IME_ACTION_DONE)
        }
        waitUntil("battery renamed") {
            // The battery is looked up through the home that holds it; single throws if its
            // identifier appears more than once there, and a missing home or device makes the
            // chain null, so the wait is not met.
            home.cloud.locked { HomesData.of(home.cloud).homeOfDevice(home.id("battery"))?.devices?.single { it.identifier == home.id("battery") }?.name } ==
                "Shed battery"
        }
    }

    @Test
    fun theStatusLightBrightnessDraggedReachesTheBattery() {
        val home = DeviceHome("battery" to "Garage battery")
        val settings = Robolectric.buildActivity(BatterySettingsActivity::class.java, home.settingsOf("battery")).setup().get()
        waitUntil("brightness shown") { find<SeekBar>(settings.window.decorView)?.progress == 50 }

        val slider = find<SeekBar>(settings.window.decorView)!!
        // Dragged to 130 of 255, the slider snaps to the 50% step: 127.
        shadowOf(slider).onSeekBarChangeListener.run {
            onStartTrackingTouch(slider)
            onProgressChanged(slider, 130, true)
            onStopTrackingTouch(slider)
        }
        // Reads led_brightness from the battery's twin state as an int and expects the snapped
        // value, not the dragged 130.
        waitUntil("brightness on the battery") { home.twin("battery").state.path("led_brightness").asInt() == 127 }
    }
}
