/*
 * Drives the app's launch through BaseAppEntryActivity under Robolectric and checks where the
 * launch sends the user: the welcome screen for a new user, the dashboard or the home switcher for
 * a signed-in user, a linked screen, or the maintenance dialog. It also checks two effects of the
 * start: the review-launch count and the sending of stored error reports. The boot helper starts
 * the entry activity and waits for an activity it starts, and the tests compare that activity by
 * class name. All tests use one shared Cloud, so each test makes its own signed-in home or unique
 * names.
 */
package nl.daldevio.android.energy.app_entry

import android.content.Intent
import android.net.Uri
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import java.util.UUID
import nl.daldevio.android.energy.App
import nl.daldevio.android.energy.home.HomeActivity
import nl.daldevio.android.energy.home.HomeViewModel
import nl.daldevio.android.energy.settings.tariffs.shownDialog
import nl.daldevio.android.energy.settings.whatsnew.WhatsNewBatteryPreorderActivity
import android.os.Looper
import java.time.Duration
import org.junit.Assert.assertNull
import nl.daldevio.android.energy.settings.energyplus.EnergyPlusSettingsActivity
import nl.daldevio.android.energy.settings.homes.SwitchingHomesActivity
import nl.daldevio.android.energy.settings.tariffs.SignedInHome
import nl.daldevio.android.energy.setup.user.activity.UserSetupActivity
import nl.daldevio.android.energy.setup.user.shows
import nl.daldevio.android.homemanager.waitUntil
import nl.daldevio.android.energy.util.maintanance.ServerMaintenanceMonitor
import androidx.lifecycle.MutableLiveData
import nl.daldevio.android.shared.serverReports.ServerErrorReport
import nl.daldevio.android.shared.serverReports.StoredErrorReport
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import nl.daldevio.android.homemanager.app.monitor.VirtualHomeMonitor
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.cloud.Cloud
import stubs.cloud.CloudHome
import stubs.cloud.ConfigData
import stubs.cloud.HomesData
import stubs.cloud.ServicesData
import stubs.start.bindAppServices

/** Starts the entry activity (with [link], as a tapped link would); returns the (last) screen it hands over to. */
internal fun boot(link: String? = null): Intent {
    val app = RuntimeEnvironment.getApplication()
    val intent = Intent(app, BaseAppEntryActivity::class.java)
    // A link turns the launch into an ACTION_VIEW intent with the link as its data, as when a user
    // taps the link; with no link the intent is a plain launch.
    link?.let { intent.setAction(Intent.ACTION_VIEW).data = Uri.parse(it) }
    Robolectric.buildActivity(BaseAppEntryActivity::class.java, intent).setup()
    var next: Intent? = null
    // Polls until the entry activity has started something; nextStartedActivity removes each
    // intent it returns from Robolectric's queue, so later reads only see newer starts.
    waitUntil("the entry screen hands over") { next = shadowOf(app).nextStartedActivity; next != null }
    return next!!
}

/** The launcher activity boots the app and routes the user on. */
@RunWith(RobolectricTestRunner::class)
class BootTest {
    private val app = RuntimeEnvironment.getApplication()
    private val cloud = Cloud.shared()

    /** The boot starts the home monitor; later tests (in this JVM) start without it. */
    @After
    fun stopMonitor() = VirtualHomeMonitor.stop()

    @Test
    fun aNewUserIsWelcomedAndAUserWithOneHomeReachesTheDashboard() {
        val next = boot()
        assertEquals(UserSetupActivity::class.java.name, next.component?.className)
        val welcome = Robolectric.buildActivity(UserSetupActivity::class.java, next).setup().get()
        waitUntil("the welcome screen") { welcome.shows("Log in") && welcome.shows("Create account") }

        // Signing in a home between the two boots sends the same entry path to HomeActivity
        // instead of the welcome screen.
        SignedInHome("boot")
        assertEquals(HomeActivity::class.java.name, boot().component?.className)
    }

    @Test
    fun aUserWithSeveralHomesAndNoCurrentOneChoosesAHome() {
        val signedIn = SignedInHome("homes")
        cloud.locked {
            // Adds a second home with the signed-in account as a member, so the account now has
            // two homes; nextHomeId++ gives that home an id no other home uses.
            HomesData.of(cloud).run { CloudHome(id = nextHomeId++, name = "Cabin").also { homes += it; addMember(it, signedIn.account, 100.0) } }
        }
        // With no current home, the entry screen has to choose a home, and with several homes it
        // opens the home switcher.
        App.instance!!.storedPreferences.setCurrentHome(null)

        // Joins the boot's first start to every start still queued, so the assertion also proves
        // that nothing else opened besides SwitchingHomesActivity.
        val started = (sequenceOf(boot()) + generateSequence { shadowOf(app).nextStartedActivity }).map { it.component?.className }.toList()
        assertEquals(listOf(SwitchingHomesActivity::class.java.name), started)
    }

    @Test
    fun aUserWithOneHomeAndNoCurrentOneReachesTheDashboard() {
        SignedInHome("one")
        // With a single home and no current one, the boot goes straight to the dashboard rather
        // than to the home switcher.
        App.instance!!.storedPreferences.setCurrentHome(null)
        assertEquals(HomeActivity::class.java.name, boot().component?.className)
    }

    @Test
    fun maintenanceShowsItsDialog() {
        // A maintenance text in the cloud's config section should make the entry screen show that
        // text in a dialog.
        cloud.locked { cloud.store.section("config") { ConfigData() }.maintenance = "Back at noon" }
        try {
            // The entry activity is built directly, because this test waits for text on the entry
            // screen itself and not for a started activity.
            val entry = Robolectric.buildActivity(BaseAppEntryActivity::class.java).setup().get()
            waitUntil("the maintenance dialog") { entry.shows("Back at noon") }
        } finally {
            // The finally block clears the maintenance text even when the wait fails, because
            // later tests share the same cloud.
            cloud.locked { cloud.store.section("config") { ConfigData() }.maintenance = null }
            // The app's monitor keeps its last state for a minute; later tests start without maintenance.
            (ServerMaintenanceMonitor.isMaintenanceActiveLiveData as MutableLiveData).value = false
            (ServerMaintenanceMonitor.latestMaintenanceMessage as MutableLiveData).value = null
        }
    }

    @Test
    fun theEnergyPlusLinkOpensEnergyPlusAndTheDashboardCatchesUpWhenBackInFront() {
        val signedIn = SignedInHome("link") // a Dutch home without devices
        // The intent that boot returns is used below to build HomeActivity, so the dashboard gets
        // the link as the entry screen passed it on.
        val intent = boot("https://app.example/energy-plus")
        val services = bindAppServices(app)
        // The dashboard opens the linked screen and stops under it before its fetch has its answer.
        val home = signedIn.cloud.locked { Robolectric.buildActivity(HomeActivity::class.java, intent).setup().apply { pause().stop() } }
        // Drains the queue of started activities, so each call sees only the starts made since the
        // previous call.
        fun started() = generateSequence { shadowOf(app).nextStartedActivity }.map { it.component?.className }.toList()
        assertTrue(EnergyPlusSettingsActivity::class.java.name in started())
        waitUntil("the fetch") { home.get().viewModel.state.value == HomeViewModel.State.Success }
        // Idles the main looper for a second, so a delayed dialog or start would appear before the
        // two checks below.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertNull(shownDialog())
        assertTrue(started().isEmpty())

        // Bringing the dashboard back to the front is when it catches up: it shows the no-device
        // view and starts only the what's-new page.
        home.restart().resume()
        waitUntil("the no-device screen") { home.get().supportFragmentManager.findFragmentByTag("NoDeviceFragment")?.isVisible == true }
        assertEquals(listOf(WhatsNewBatteryPreorderActivity::class.java.name), started())
        home.pause().stop().destroy()
        // Destroys the services that bindAppServices bound, so they do not outlive this test.
        services.forEach { it.destroy() }
    }

    /** The app's start (a fresh install here) counts as a launch towards the review prompt. */
    @Test
    fun eachStartCountsTowardsTheReviewPrompt() {
        assertEquals(1, App.instance!!.storedPreferences.appReviewLaunchCount)
    }

    @Test
    fun storedErrorReportsAreSentAtTheStart() {
        // A unique title lets the wait below find this report among the reports that other tests
        // sent to the shared cloud.
        val title = "boot-${UUID.randomUUID()}"
        val report = StoredErrorReport(ServerErrorReport(errorCode = 500, errorTitle = title, target = "homes"))
        // The report is stored in the preferences as JSON text inside a set, which is the form the
        // start reads and sends.
        App.instance!!.storedPreferences.appReportsToBeSend = setOf(jacksonObjectMapper().writeValueAsString(report))

        boot()
        waitUntil("the report arrived") {
            // Checks the cloud's services section on each poll until a report with this title has
            // arrived.
            cloud.locked { cloud.store.section("services") { ServicesData() }.reports.any { it["errorTitle"] == title } }
        }
    }
}
