/*
 * Checks that a P1 meter reporting encrypted telegrams takes a decryption key entered by the user.
 * The twin is marked encrypted before the settings open, so the screen reports the missing key.
 * That row opens the key screen from the intent the settings started. Once the key is submitted
 * and the screen finishes, the twin has to report a valid key and normal telegrams.
 */
package nl.daldevio.android.energy.settings.device.p1meter

import android.widget.Button
import android.widget.EditText
import nl.daldevio.android.energy.R
import nl.daldevio.android.energy.settings.device.DeviceHome
import nl.daldevio.android.energy.settings.device.TALL_SCREEN
import nl.daldevio.android.energy.settings.device.rowOf
import nl.daldevio.android.energy.settings.device.started
import nl.daldevio.android.energy.settings.tariffs.hasText
import nl.daldevio.android.homemanager.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A P1 meter reads encrypted telegrams; the user gives it the decryption key. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = TALL_SCREEN)
class P1MeterSettingsTest {
    @Test
    fun theDecryptionKeyReachesTheMeter() {
        val home = DeviceHome("p1dongle" to "Main meter")
        // Set before the settings screen is built, so the screen reads the encrypted state when it
        // first loads.
        home.cloud.locked { home.twin("p1dongle").state.put("telegram_state", "encrypted") }
        val settings = Robolectric.buildActivity(P1MeterSettingsActivity::class.java, home.settingsOf("p1dongle")).setup().get()
        // The missing-key row appears only while the meter reports encrypted telegrams.
        waitUntil("missing key reported") { settings.hasText(settings.getString(R.string.device_error_decryption_key)) }

        settings.rowOf(R.string.device_error_decryption_key).performClick()
        val keyScreen = Robolectric.buildActivity(
            TelegramStateDecryptionKeyActivity::class.java, settings.started(TelegramStateDecryptionKeyActivity::class.java),
        ).setup().get()
        // Used right after setup with no wait; the key is typed into the field by id and submitted
        // with the button.
        keyScreen.findViewById<EditText>(R.id.decryptionKey).setText("00112233445566778899aabbCCDDEEFF")
        keyScreen.findViewById<Button>(R.id.button).performClick()
        // The key screen finishing marks the key as taken.
        waitUntil("key taken") { keyScreen.isFinishing }

        // Asserted without waiting, so both twin values have to be in place by the time the key
        // screen finishes.
        assertEquals("valid_key", home.twin("p1dongle").state.path("enc_key_state").asText())
        assertEquals("normal", home.twin("p1dongle").state.path("telegram_state").asText())
    }
}
