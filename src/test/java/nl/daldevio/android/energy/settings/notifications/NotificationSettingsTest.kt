/*
 * Drives NotificationsActivity for a signed-in home that has one energy socket named Kettle, and
 * checks the notification settings the cloud stores for that socket's source. In one test, a
 * listed setting is switched off, and adding a notification without a purchase leads to
 * EnergyPlusSettingsActivity. In the other, an active purchase lets a measurement notification be
 * created with an above trigger, then reopened and changed to below. settings() reads the stored
 * entries back as plain maps, and each tap is followed by a waitFor that polls until the cloud or
 * the screen shows its effect.
 */
package nl.daldevio.android.energy.settings.notifications

import android.Manifest
import android.widget.EditText
import nl.daldevio.android.energy.R
import nl.daldevio.android.energy.settings.energyplus.EnergyPlus
import nl.daldevio.android.energy.settings.energyplus.EnergyPlusSettingsActivity
import nl.daldevio.android.energy.settings.energysaver.fragments.MeasurementTrigger
import nl.daldevio.android.energy.settings.energysaver.nextStarted
import nl.daldevio.android.energy.settings.energysaver.onScreen
import nl.daldevio.android.energy.settings.energysaver.pressSave
import nl.daldevio.android.energy.settings.energysaver.settle
import nl.daldevio.android.energy.settings.tariffs.SignedInHome
import nl.daldevio.android.energy.settings.tariffs.hasText
import nl.daldevio.android.energy.settings.tariffs.row
import nl.daldevio.android.energy.settings.tariffs.texts
import nl.daldevio.android.energy.settings.tariffs.waitFor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.cloud.PurchasesRoutes
import stubs.cloud.TasksGraph
import stubs.cloud.WifiDevices

/** The notification settings of the home's sources; a measurement notification made and changed. */
@RunWith(RobolectricTestRunner::class)
class NotificationSettingsTest {
    private val app = RuntimeEnvironment.getApplication()
    private val home = SignedInHome("notify")
    private val cloud = home.cloud
    /**
     * Created in the signed-in home, so the list is expected to show its name, Kettle, next to its
     * settings.
     */
    private val socket = WifiDevices.create(cloud, "energysocket", homeId = home.home.id.toString(), name = "Kettle")

    /**
     * Settings are keyed by the socket's identifier plus "/source". A missing key gives an empty
     * list, so waits on it keep polling instead of failing.
     */
    private fun settings() = cloud.locked { TasksGraph.data(cloud).notifications["${socket.identifier}/source"].orEmpty().map { it.toMap() } }

    private fun openList(): NotificationsActivity {
        // The notification permission is granted before the screen starts. EnergyPlus.reset runs
        // before every list is opened.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        EnergyPlus.reset()
        return Robolectric.buildActivity(NotificationsActivity::class.java).setup().get()
    }

    private fun NotificationsActivity.tap(text: String) {
        // settle runs on every poll, so the row is searched for only after pending UI work has
        // run.
        waitFor("row $text") { settle(); hasText(text) }
        row(text).performClick()
    }

    @Test
    fun aSettingIsSwitchedOffAndUnpaidAMeasurementNotificationOpensTheEnergyPlusScreen() {
        val list = openList()
        waitFor("the socket's settings") { settle(); list.hasText("Kettle") && list.hasText("Weekly report") }

        list.tap("Weekly report")
        // singleOrNull also requires the socket to have exactly one stored setting. The wait ends
        // only when that setting's isEnabled is false.
        waitFor("switched off in the cloud") { settings().singleOrNull()?.get("isEnabled") == false }

        list.tap(app.getString(R.string.add_notification))
        // Only the class name of the next started activity is compared.
        assertEquals(EnergyPlusSettingsActivity::class.java.name, nextStarted("the Energy+ screen").component?.className)
    }

    @Test
    fun withEnergyPlusAMeasurementNotificationIsMadeAndChanged() {
        // Test code alone makes the purchase.
        PurchasesRoutes.makeActive(cloud, home.home.id, home.email, System.currentTimeMillis() + 3_600_000)
        // Opened after the purchase above, whose end time lies 3,600,000 ms (one hour) after now.
        val list = openList()
        // Takes the first EditText anywhere in the window as the title field. It is looked up
        // again on every call because the editor's views change between steps.
        fun titleField() = texts(list.window.decorView).filterIsInstance<EditText>().firstOrNull()
        list.tap(app.getString(R.string.add_notification))
        waitFor("the notification editor") { settle(); list.onScreen() is NotificationTaskFragment }
        titleField()!!.apply { requestFocus(); setText("Kettle left on") }
        (list.onScreen() as NotificationTaskFragment).listener.selectedTrigger(MeasurementTrigger.Above)
        // The trigger was set by calling the fragment's listener directly with
        // MeasurementTrigger.Above, not through its views. Saving then stores it.
        list.pressSave()

        // Only MeasurementNotificationSetting entries are kept, so the socket's other stored
        // settings do not affect the size checks.
        fun made() = settings().filter { it["type"] == "MeasurementNotificationSetting" }
        waitFor("the notification stored") { made().size == 1 }
        assertEquals("Kettle left on", made().single()["title"])
        // The Above trigger must be stored as the operator GREATER_THAN inside the nested
        // measurementCondition map.
        assertEquals("GREATER_THAN", (made().single()["measurementCondition"] as Map<*, *>)["operator"])

        // The editor has to be gone before the list row can be tapped again.
        waitFor("back on the list") { settle(); list.onScreen() !is NotificationTaskFragment }
        list.tap("Kettle left on")
        // The wait also requires the title field to hold the saved title, which shows that the
        // editor loaded the stored entry.
        waitFor("the stored notification in its editor") { settle(); list.onScreen() is NotificationTaskFragment && titleField()?.text?.toString() == "Kettle left on" }
        (list.onScreen() as NotificationTaskFragment).listener.selectedTrigger(MeasurementTrigger.Below)
        list.pressSave()
        // single() throws if the edit added a second measurement setting instead of changing the
        // first one. Below must be stored as LESS_THAN.
        waitFor("the change stored") { (made().single()["measurementCondition"] as Map<*, *>)["operator"] == "LESS_THAN" }
    }
}
