/*
 * Drives a water meter's recalibration across three activities: settings, the calibration-needed
 * screen and the calibration handler. Each one is built from the intent its predecessor started.
 * Opening the calibration-needed screen has to put the meter's twin into unstable_liters. Pressing
 * its button opens the handler, which has to finish while the meter reports calibrated.
 */
package nl.daldevio.android.energy.settings.device.watermeter

import android.widget.Button
import nl.daldevio.android.energy.R
import nl.daldevio.android.energy.settings.device.DeviceHome
import nl.daldevio.android.energy.settings.device.TALL_SCREEN
import nl.daldevio.android.energy.settings.device.chooseOption
import nl.daldevio.android.energy.settings.device.started
import nl.daldevio.android.energy.settings.tariffs.texts
import nl.daldevio.android.homemanager.waitUntil
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The user recalibrates a water meter; the boosted meter calibrates and the calibration screen closes. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = TALL_SCREEN)
class WaterMeterSettingsTest {
    @Test
    fun theMeterRecalibrates() {
        val home = DeviceHome("watermeter" to "Water")
        val settings = Robolectric.buildActivity(WaterMeterSettingsActivity::class.java, home.settingsOf("watermeter")).setup().get()
        // A leading space is added so a match needs the number and the unit to be separate words.
        val reading = " " + settings.getString(R.string.unit_cubic_meter)
        // Any text ending in the unit and not starting with 0 counts as a reading: 12 followed by
        // the unit passes, 0 followed by the unit does not.
        waitUntil("water meter reported") { texts(settings.window.decorView).any { it.text.endsWith(reading) && !it.text.startsWith("0 ") } }

        // Recalibration is picked from the screen's option menu and opens the calibration-needed
        // screen.
        settings.chooseOption(R.string.recalibrate_device_title)
        val necessary = Robolectric.buildActivity(
            WatermeterCalibrationNecessaryActivity::class.java, settings.started(WatermeterCalibrationNecessaryActivity::class.java),
        ).setup().get()
        // Opening that screen has to set the meter's calibration state to unstable_liters.
        waitUntil("meter recalibrating") { home.twin("watermeter").state.path("calibration_state").asText() == "unstable_liters" }

        necessary.findViewById<Button>(R.id.baseButton).performClick()
        val handler = Robolectric.buildActivity(
            WatermeterCalibrationHandlerActivity::class.java, necessary.started(WatermeterCalibrationHandlerActivity::class.java),
        ).setup().get()
        // The handler finishes on its own once calibration completes; no input is given to it.
        waitUntil("calibration done") { handler.isFinishing }
        waitUntil("meter calibrated") { home.twin("watermeter").state.path("calibration_state").asText() == "calibrated" }
    }
}
