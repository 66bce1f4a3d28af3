package nl.daldevio.android.energy.settings.device.battery

import nl.daldevio.android.energy.settings.device.DeviceHome
import nl.daldevio.android.energy.settings.device.TALL_SCREEN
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
import org.robolectric.annotation.Config
import stubs.cloud.DeviceSettingsData

/** Job 46: the user changes the mode of the home's batteries. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = TALL_SCREEN)
class BatterySettingsTest {
    @Test
    fun theChosenModeReachesTheBatteryGroup() {
        val home = DeviceHome("p1dongle" to "Main meter", "battery" to "Garage battery")
        val settings = Robolectric.buildActivity(BatterySettingsActivity::class.java, home.settingsOf("battery")).setup().get()
        val zero = settings.getString(EmsBatteryGroupMode.ZERO.toTitleRes())
        waitUntil("mode shown") { settings.hasText(zero) }

        settings.row(zero).performClick()
        val modes = Robolectric.buildActivity(SelectBatteryModeActivity::class.java, settings.started(SelectBatteryModeActivity::class.java)).setup().get()
        val toFull = modes.getString(EmsBatteryGroupMode.TO_FULL.toTitleRes())
        waitUntil("modes listed") { modes.hasText(toFull) }
        modes.row(toFull).performClick()
        modes.onToolbarBackClicked()

        val chosen = { home.cloud.locked { home.cloud.store.section("deviceSettings") { DeviceSettingsData() }.batteryGroupModes } }
        waitUntil("group mode chosen") { chosen()[home.home.id.toString()] == "TO_FULL" }
        waitUntil("screen closed") { modes.isFinishing }
    }
}
