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
import nl.daldevio.android.energy.setup.device.activity.DeviceSetupActivity
import nl.daldevio.android.energy.loadDevicesFromCurrentHome
import nl.daldevio.android.energy.util.maintanance.ServerMaintenanceMonitor
import nl.daldevio.android.homemanager.VHManager
import nl.daldevio.android.networking.util.BaseUrl
import nl.daldevio.android.wifidevices.wifidevices.datasources.WiFiDeviceDataSource
import nl.daldevio.android.wifidevices.wifidevices.models.base.AbstractWiFiDevice
import nl.daldevio.android.hw.ui.view.toggle.GradientToggleView
import nl.daldevio.android.shared.context.AppContext
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubs.cloud.HomeDevice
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

    init {
        // Each test has a fresh application, while the app's start-up ran once per test JVM: pages open from this one.
        AppContext.appContext = app
    }

    private fun <A : Activity> open(type: Class<A>, intent: Intent): A =
        Robolectric.buildActivity(type, intent).also { screens += it }.setup().get()

    private fun closeScreens() = screens.reversed().forEach { if (!it.get().isDestroyed) it.pause().stop().destroy() }

    @After
    fun tearDown() {
        closeScreens()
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

        // As on a device, the dashboard pauses, the details start (and bind the live-data service), then the dashboard stops.
        val dashboard = screens.last().pause()
        val details = open(GraphDetailsViewActivity::class.java, started!!)
        dashboard.stop()
        waitFor("the details header") {
            details.findViewById<TextView>(R.id.graphValue)?.text?.contains("kWh") == true && details.hasText("Kettle")
        }
    }

    @Test
    fun theDrawersShopItemOpensTheShopPageTheCloudNames() {
        val screen = open(HomeActivity::class.java, Intent(app, HomeActivity::class.java))
        val drawer = screen.drawer!!
        drawer.openDrawer()
        val shop = app.getString(R.string.settings_menu_shop)
        // (the drawer's slide is drawn frame by frame, which Robolectric does not do: its rows are laid out, not shown)
        waitFor("the drawer's shop item") { texts(drawer.recyclerView).any { it.text.toString() == shop } }
        var item: View = texts(drawer.recyclerView).first { it.text.toString() == shop }
        while (item.parent !== drawer.recyclerView) item = item.parent as View
        item.performClick()

        var page: Intent? = null
        waitFor("the shop page") {
            page = generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.action == Intent.ACTION_VIEW }
            page != null
        }
        assertTrue(page!!.dataString!!, page!!.dataString!!.startsWith("${home.cloud.baseUrl}pages/shop-energy-compatible"))
    }

    @Test
    fun aHomeWithoutDevicesOffersToSetOneUpAndThenShowsIt() {
        val other = SignedInHome("no-devices") // another account, whose home has none
        runBlocking { VHManager.initialize() }
        val screen = open(HomeActivity::class.java, Intent(app, HomeActivity::class.java))
        waitFor("the no-device screen") { screen.findViewById<View>(R.id.button)?.isShown == true }
        screen.findViewById<View>(R.id.button).performClick()
        var setup: Intent? = null
        waitFor("the device setup") {
            setup = generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.component?.className == DeviceSetupActivity::class.java.name }
            setup != null
        }

        // The setup links a socket to the home and ends, as its last screen does.
        WifiDevices.create(other.cloud, "energysocket", homeId = other.home.id.toString(), name = "Lamp")
        shadowOf(screen).receiveResult(setup, Activity.RESULT_OK, null)
        waitFor("the new socket's graph") { screen.hasText("Lamp") }
        texts(screen.row("Lamp")).first { it.id == R.id.graphTitle }.performClick()
        waitFor("its details") {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) // the tap opens them after 250 ms
            generateSequence { shadowOf(app).nextStartedActivity }.any { it.component?.className == GraphDetailsViewActivity::class.java.name }
        }
    }

    @Test
    fun theSocketsOnlineStateIsFollowedAfterAPause() {
        val screen = open(HomeActivity::class.java, Intent(app, HomeActivity::class.java))
        waitFor("the socket's graph") { screen.hasText("Kettle") }
        val looper = shadowOf(Looper.getMainLooper())
        looper.idleFor(Duration.ofSeconds(4)) // the states are followed 3 s after a resume
        fun followUntil(what: String, done: () -> Boolean) = waitFor(what, 30) { looper.idleFor(Duration.ofMillis(500)); done() }
        fun errorShown() = screen.row("Kettle").findViewById<View>(R.id.errorIcon)?.isShown == true
        // The socket drops out and comes back, as its live connection tells.
        fun reach(online: Boolean) {
            home.cloud.locked { socket.online = online }
            val action = if (online) AbstractWiFiDevice.reachable else AbstractWiFiDevice.unreachable
            AppContext.broadcastManager.sendBroadcast(Intent(action).putExtra(AbstractWiFiDevice.EXTRA_DEVICE, socket.identifier))
        }
        reach(false)
        followUntil("the offline socket's error icon") { errorShown() }
        reach(true)
        followUntil("the error icon gone") { !errorShown() }

        // A dialog or permission question over the dashboard pauses it without stopping it.
        screens.last().pause().resume()
        home.cloud.locked { socket.online = false }
        followUntil("the error icon after the pause") { errorShown() }
    }

    @Test
    fun theSocketIsSwitchedOffFromItsLiveGraph() {
        // Live data as the app start sets it up: the socket among the home's devices, the service on the stand-in.
        home.cloud.locked { home.home.devices += HomeDevice(socket.identifier, "Kettle", "energysocket"); home.cloud.store.save() }
        runBlocking { VHManager.initialize(); WiFiDeviceDataSource.loadDevicesFromCurrentHome(); ServerMaintenanceMonitor.refresh() }
        val host = WebSocketService.defaultHost
        WebSocketService.defaultHost = BaseUrl.webSocket
        val live = Robolectric.buildService(WebSocketService::class.java).create()
        try {
            shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, WebSocketService::class.java), live.get().onBind(Intent()))
            val screen = open(HomeActivity::class.java, Intent(app, HomeActivity::class.java))
            waitFor("the socket's graph") { screen.hasText("Kettle") }
            screen.findViewById<View>(R.id.hour).performClick()
            fun switch() = screen.row("Kettle").findViewById<GradientToggleView>(R.id.toggleView)
            waitFor("the socket's switch") {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) // the switch waits 100 ms for a next tap
                switch()?.isShown == true && switch().isChecked
            }
            // The switch keeps to its size: the socket's name shows beside it.
            assertTrue(texts(screen.row("Kettle")).first { it.id == R.id.graphTitle }.width > 0)
            switch().setChecked(false, true)
            waitFor("the socket off") { home.cloud.locked { WifiDevices.twin(home.cloud, socket.identifier)!!.state.path("power_on").asBoolean(true) } == false }
        } finally {
            closeScreens() // before the service goes
            live.destroy()
            WebSocketService.defaultHost = host
        }
    }
}
