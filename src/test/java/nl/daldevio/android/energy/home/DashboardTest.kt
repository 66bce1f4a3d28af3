package nl.daldevio.android.energy.home

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import nl.daldevio.android.energy.R
import nl.daldevio.android.energy.home.graph.PeriodType
import nl.daldevio.android.energy.home.graph.details.GraphDetailsViewActivity
import nl.daldevio.android.energy.settings.tariffs.SignedInHome
import nl.daldevio.android.energy.settings.tariffs.hasText
import nl.daldevio.android.energy.settings.tariffs.row
import nl.daldevio.android.energy.settings.tariffs.texts
import nl.daldevio.android.energy.settings.tariffs.waitFor
import nl.daldevio.android.wifidevices.websockets.WebSocketService
import kotlinx.coroutines.runBlocking
import nl.daldevio.android.homemanager.VHManager
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubs.cloud.WifiDevices
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class DashboardTest {
    private val app = RuntimeEnvironment.getApplication()
    private val home = SignedInHome("dashboard")
    private val socket = WifiDevices.create(home.cloud, "energysocket", homeId = home.home.id.toString(), name = "Kettle")
        .also { runBlocking { VHManager.initialize() } } // as the boot does before it opens the dashboard
    // The live-data service the screens bind to (Robolectric binds nothing by itself).
    private val socketService = Robolectric.buildService(WebSocketService::class.java).create()
        .also { shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, WebSocketService::class.java), it.get().onBind(Intent())) }

    private val screens = mutableListOf<ActivityController<*>>()

    private fun <A : Activity> open(type: Class<A>, intent: Intent): A =
        Robolectric.buildActivity(type, intent).also { screens += it }.setup().get()

    /** The screen under a newly started one stops, as on a device (it then lets go of the live-data service). */
    private fun ActivityController<*>.leave() = pause().stop()

    @After
    fun tearDown() {
        screens.reversed().forEach { if (!it.get().isDestroyed) it.pause().stop().destroy() }
        socketService.destroy()
    }

    /** The kWh the graph header of the row titled [title] shows, once it shows one. */
    private fun View.kwh(): Double? = texts(this).firstOrNull { it.id == R.id.graphValue }?.text?.toString()
        ?.takeIf { "kWh" in it }?.let { Regex("[0-9]+[.,][0-9]+").find(it)?.value?.replace(',', '.')?.toDouble() }

    @Test
    fun theDashboardShowsTheDevicesGraphWithItsHeaderAndFollowsThePeriod() {
        val screen = open(HomeActivity::class.java, Intent(app, HomeActivity::class.java))

        waitFor("the socket's graph") { screen.hasText("Kettle") }
        waitFor("today's total") { screen.row("Kettle").kwh() != null }
        val today = screen.row("Kettle").kwh()!!

        // The week holds today, so its total (the stand-in's series summed over the week) is at least today's.
        screen.findViewById<View>(R.id.week).performClick()
        waitFor("the week's total") {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) // the switch waits 100 ms for a next tap
            screen.viewModel.time.value.periodType == PeriodType.Week && screen.row("Kettle").kwh() != null
        }
        assertTrue(screen.row("Kettle").kwh()!! >= today)
    }

    @Test
    fun tappingAGraphOpensItsDetails() {
        val screen = open(HomeActivity::class.java, Intent(app, HomeActivity::class.java))
        waitFor("the socket's graph") { screen.hasText("Kettle") }

        texts(screen.row("Kettle")).first { it.id == R.id.graphTitle }.performClick()
        var started: Intent? = null
        // (the dashboard may also have opened a what's-new page on its start)
        waitFor("the details screen") {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) // the tap opens it after 250 ms
            started = generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.component?.className == GraphDetailsViewActivity::class.java.name }
            started != null
        }

        screens.last().leave()
        val details = open(GraphDetailsViewActivity::class.java, started!!)
        waitFor("the details header") {
            details.findViewById<TextView>(R.id.graphValue)?.text?.contains("kWh") == true && details.hasText("Kettle")
        }
    }
}
