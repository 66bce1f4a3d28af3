/*
 * Opens the device list for a home with a P1 dongle and an energy socket and checks where each row
 * leads. The socket row starts EnergySocketSettingsActivity carrying the socket's identifier. The
 * meter row starts P1MeterSettingsActivity, and the add-device row starts DeviceSetupActivity.
 * Starts are read from the list's shadow, which queues them in order.
 */
package nl.daldevio.android.energy.settings.device

import nl.daldevio.android.energy.R
import nl.daldevio.android.energy.settings.device.p1meter.P1MeterSettingsActivity
import nl.daldevio.android.energy.settings.device.socket.EnergySocketSettingsActivity
import nl.daldevio.android.energy.settings.tariffs.hasText
import nl.daldevio.android.energy.settings.tariffs.row
import nl.daldevio.android.energy.setup.device.activity.DeviceSetupActivity
import nl.daldevio.android.homemanager.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The drawer's "Meters" list shows the home's devices; a row opens the settings of its kind, the last one the setup. */
@RunWith(RobolectricTestRunner::class)
class DeviceListTest {
    @Test
    fun theHomesDevicesAreListedAndOpenTheirSettings() {
        val home = DeviceHome("p1dongle" to "Main meter", "energysocket" to "Coffee maker")
        val list = Robolectric.buildActivity(DeviceListActivity::class.java).setup().get()
        waitUntil("devices listed") { list.hasText("Main meter") && list.hasText("Coffee maker") }

        list.row("Coffee maker").performClick()
        waitUntil("settings opened") { shadowOf(list).peekNextStartedActivity() != null }
        // nextStartedActivity removes the intent it returns, so the next peek sees only the
        // following click's intent.
        val started = shadowOf(list).nextStartedActivity
        assertEquals(EnergySocketSettingsActivity::class.java.name, started.component?.className)
        // The extra must be the socket's own identifier, so the settings screen opens that very
        // device.
        assertEquals(home.id("energysocket"), started.getStringExtra(BaseDeviceSettingsActivity.EXTRA_DEVICE_IDENTIFIER))

        list.row("Main meter").performClick()
        waitUntil("settings opened") { shadowOf(list).peekNextStartedActivity() != null }
        // Popping this intent leaves the queue empty for the add-device row's start.
        assertEquals(P1MeterSettingsActivity::class.java.name, shadowOf(list).nextStartedActivity.component?.className)

        list.rowOf(R.string.add_device).performClick()
        // started() both waits for the start and asserts it targets DeviceSetupActivity.
        list.started(DeviceSetupActivity::class.java)
    }
}
