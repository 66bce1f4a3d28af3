/*
 * Checks when the home screen offers the what's-new dialog and the battery pre-order page, and
 * checks the what's-new screen itself. Each home-screen test signs in through SignedInHome and
 * sets stored preferences, then calls startHome. That helper destroys earlier home screens, clears
 * the per-run shown flag and initialises VHManager again before building a new HomeActivity, so
 * two calls act like two app starts. One WebSocketService per test is registered for binding so
 * the home screen can connect. tearDown destroys each home screen still alive and then that
 * service.
 */
package nl.daldevio.android.energy.view.whatsnew

import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import java.time.Duration
import androidx.media3.common.Player
import androidx.media3.ui.PlayerView
import net.swiftzer.semver.SemVer
import nl.daldevio.android.energy.R
import nl.daldevio.android.energy.App
import nl.daldevio.android.energy.home.HomeActivity
import nl.daldevio.android.energy.settings.tariffs.SignedInHome
import nl.daldevio.android.energy.settings.tariffs.hasText
import nl.daldevio.android.energy.settings.whatsnew.WhatsNewActivity
import nl.daldevio.android.energy.settings.whatsnew.WhatsNewBatteryPreorderActivity
import nl.daldevio.android.homemanager.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import kotlinx.coroutines.runBlocking
import nl.daldevio.android.homemanager.VHManager
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import nl.daldevio.android.wifidevices.websockets.WebSocketService

/** What's new after an update (none for a new user), the what's-new screen, the battery pre-order page. */
@RunWith(RobolectricTestRunner::class)
class WhatsNewTest {
    private val app = RuntimeEnvironment.getApplication()
    // The live-data service the home screen binds to (Robolectric binds nothing by itself).
    private val socketService = Robolectric.buildService(WebSocketService::class.java).create()
        .also { shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, WebSocketService::class.java), it.get().onBind(Intent())) }

    /**
     * Each HomeActivity controller built by startHome, kept so a later start and tearDown can
     * destroy the screens still open.
     */
    private val screens = mutableListOf<ActivityController<HomeActivity>>()

    @After
    fun tearDown() {
        // Screens that a later startHome already destroyed are skipped, so each screen goes
        // through destroy only once.
        screens.forEach { if (!it.get().isDestroyed) it.pause().stop().destroy() }
        // The service is destroyed after the screens, which may still be bound to it.
        socketService.destroy()
    }

    /** The home screen as the boot opens it, in a new run of the app. */
    private fun startHome(): HomeActivity {
        screens.forEach { if (!it.get().isDestroyed) it.pause().stop().destroy() }
        // Without this reset, the second start in whatsNewShowsOnceAfterAnUpdate would miss the
        // dialog because of the flag, not because of the stored version.
        App.instance!!.hasDisplayedWhatsNew = false
        // Loads the homes as an app start would; runBlocking is needed because initialize
        // suspends.
        runBlocking { VHManager.initialize() }
        return Robolectric.buildActivity(HomeActivity::class.java).also { screens += it }.setup().get()
    }

    @Test
    fun whatsNewShowsOnceAfterAnUpdate() {
        SignedInHome("whatsnew")
        App.instance!!.storedPreferences.apply {
            // The pre-order page counts as already shown, so only the what's-new dialog is left to
            // appear.
            batteryPreorderDialogShown = true
            // The test expects the app to treat 1.22.0 as older than its current version, which
            // makes the dialog due.
            lastSeenWhatsNewVersion = SemVer(1, 22, 0)
        }
        val home = startHome()
        waitUntil("the what's-new dialog") { home.supportFragmentManager.findFragmentByTag(WhatsNewDialogFragment.TAG) != null }

        // startHome clears the per-run flag, so the dialog can only stay away if showing it moved
        // the stored version forward.
        val again = startHome()
        // Five seconds of main-looper time give a delayed dialog the chance to appear before its
        // absence is asserted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertNull(again.supportFragmentManager.findFragmentByTag(WhatsNewDialogFragment.TAG))
    }

    @Test
    fun aNewUserWithAGermanHomeGetsNoWhatsNew() {
        val signedIn = SignedInHome("new")
        // The country is changed under the cloud lock, so the home the app loads is German.
        signedIn.cloud.locked { signedIn.home.country = "DE" }
        val home = startHome()
        // The no-device screen marks the end of the home screen's start-up choices; one more
        // second of idling follows before the check.
        waitUntil("the no-device screen") { home.supportFragmentManager.findFragmentByTag("NoDeviceFragment")?.isVisible == true }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertNull(home.supportFragmentManager.findFragmentByTag(WhatsNewDialogFragment.TAG))
    }

    @Test
    fun theWhatsNewScreenShowsThePagesAndClearsTheBadge() {
        // The test starts with the badge due, so the check after opening the screen shows that the
        // screen cleared it.
        WhatsNewProvider.resetBadge()
        assertTrue(WhatsNewProvider.shouldShowBadge("NL"))
        val screen = Robolectric.buildActivity(WhatsNewActivity::class.java, Intent().putExtra(WhatsNewActivity.EXTRA_COUNTRY_CODE, "NL")).setup().get()
        // The screen counts as loaded once the APSystemsAndSolis page title, the newest page,
        // appears in its text.
        waitUntil("the newest page shown") { screen.hasText(screen.getString(WhatsNewPage.APSystemsAndSolis.title())) }
        assertFalse(WhatsNewProvider.shouldShowBadge("NL"))
    }

    @Test
    fun aDutchHomeGetsTheBatteryPreorderPageOnce() {
        SignedInHome("battery")
        // The page has not been shown yet, so the home start is expected to launch it for this
        // Dutch home.
        App.instance!!.storedPreferences.batteryPreorderDialogShown = false
        startHome()
        val application = shadowOf(app)
        // peekNextStartedActivity leaves the intent queued, so nextStartedActivity on the next
        // line still takes it.
        waitUntil("the pre-order page started") { application.peekNextStartedActivity()?.component?.className == WhatsNewBatteryPreorderActivity::class.java.name }
        val intent = application.nextStartedActivity
        assertEquals("NL", intent.getStringExtra("CountryCode"))
        // Launching the page also stores the flag, which is what keeps it to a single showing.
        assertTrue(App.instance!!.storedPreferences.batteryPreorderDialogShown)

        // The captured intent, country extra included, opens the page as the home screen would.
        val page = Robolectric.buildActivity(WhatsNewBatteryPreorderActivity::class.java, intent).setup().get()
        waitUntil("the battery page shown") { page.hasText(page.getString(WhatsNewPage.Battery.title())) }
        // Its video plays round (it loops) without an error.
        val video = page.findViewById<PlayerView>(R.id.video).player!!
        // Counts automatic transitions, which for a looping video happen each time it wraps back
        // to its start.
        var rounds = 0
        video.addListener(object : Player.Listener {
            override fun onPositionDiscontinuity(old: Player.PositionInfo, new: Player.PositionInfo, reason: Int) {
                if (reason == Player.DISCONTINUITY_REASON_AUTO_TRANSITION) rounds++
            }
        })
        // The wait stops on an error or on the first wrap, so a broken video fails on the next
        // line instead of timing out.
        waitUntil("its video played round") { video.playerError != null || rounds > 0 }
        assertNull(video.playerError)
    }
}
