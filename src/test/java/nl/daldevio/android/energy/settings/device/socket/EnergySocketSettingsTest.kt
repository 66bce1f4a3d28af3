/*
 * Checks that an energy socket takes a new LED brightness and a switch lock set on its settings
 * screen, and that the screen shows the locked state. The slider has to start at the socket's
 * stored brightness, 100 on a 0 to 255 scale, shown as a percentage beside it. A drag is simulated
 * through the slider's listener. The switch lock row is tapped after that. Each change is checked
 * on the socket's twin, and the lock also on screen with the socket's name in the message.
 */
package nl.daldevio.android.energy.settings.device.socket

import android.widget.SeekBar
import nl.daldevio.android.energy.R
import nl.daldevio.android.energy.settings.device.DeviceHome
import nl.daldevio.android.energy.settings.device.TALL_SCREEN
import nl.daldevio.android.energy.settings.device.find
import nl.daldevio.android.energy.settings.device.rowOf
import nl.daldevio.android.energy.settings.device.showsText
import nl.daldevio.android.homemanager.waitUntil
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The user dims an energy socket's LED and locks its switch; the device takes both and the screen shows it. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = TALL_SCREEN)
class EnergySocketSettingsTest {
    @Test
    fun ledBrightnessAndSwitchLockReachTheSocket() {
        val home = DeviceHome("energysocket" to "Coffee maker")
        val screen = Robolectric.buildActivity(EnergySocketSettingsActivity::class.java, home.settingsOf("energysocket")).setup().get()
        // The screen is loaded once the slider stands at the socket's stored 100.
        waitUntil("socket settings shown") { find<SeekBar>(screen.window.decorView)?.progress == 100 }

        val slider = find<SeekBar>(screen.window.decorView)!!
        // The slider stands where the percentage beside it says: the socket's 100 of 255.
        assertTrue(screen.showsText("39%") && slider.max == 255)
        shadowOf(slider).onSeekBarChangeListener.run {
            onStartTrackingTouch(slider)
            // Progress is set directly between the start and stop callbacks, and 51 has to reach
            // the socket unchanged.
            slider.progress = 51
            onStopTrackingTouch(slider)
        }
        waitUntil("brightness on the socket") { home.twin("energysocket").state.path("led_brightness").asInt() == 51 }

        // Tapping the switch lock row turns the lock on, starting from the unlocked socket
        // DeviceHome gives.
        screen.rowOf(R.string.switch_lock).performClick()
        waitUntil("switch lock on the socket") { home.twin("energysocket").state.path("switch_lock").asBoolean() }
        waitUntil("locked socket shown") {
            // The message is formatted with the socket's name, so renaming the device changes the
            // expected text.
            screen.showsText(screen.getString(R.string.socket_settings_energy_saver_switch_lock, "Coffee maker"))
        }
    }
}
