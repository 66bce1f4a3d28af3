/*
 * Covers both sides of the QR invite. It checks the code a user shows, the member who accepts the
 * invite and picks a home, and a link opened from outside that travels through the app's entry to
 * the accept screen. The first test decodes the shown bitmap with ZXing to read the invite link.
 * It then adds the user to a new home directly in the cloud and waits for the screen to start
 * SwitchingHomesActivity. Started activities are read from, or taken off, the Robolectric
 * application shadow's queue. The screens that keep polling are paused, stopped and destroyed at
 * the end of their test.
 */
package nl.daldevio.android.energy.settings.qrcode

import nl.daldevio.android.energy.settings.tariffs.find
import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import kotlinx.coroutines.runBlocking
import nl.daldevio.android.homemanager.VHManager
import nl.daldevio.android.homemanager.waitUntil
import nl.daldevio.android.wifidevices.websockets.WebSocketService
import android.graphics.drawable.BitmapDrawable
import android.widget.Button
import android.widget.CompoundButton
import android.widget.ImageView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.google.zxing.BarcodeFormat
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.MultiFormatReader
import nl.daldevio.android.energy.R
import nl.daldevio.android.energy.account.Account
import nl.daldevio.android.energy.app_entry.BaseAppEntryActivity
import nl.daldevio.android.energy.home.HomeActivity
import nl.daldevio.android.energy.settings.homes.SwitchingHomesActivity
import nl.daldevio.android.energy.settings.tariffs.SignedInHome
import nl.daldevio.android.energy.settings.tariffs.hasText
import nl.daldevio.android.energy.settings.tariffs.row
import nl.daldevio.android.energy.settings.tariffs.shownDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import stubs.cloud.Cloud
import stubs.cloud.CloudHome
import stubs.cloud.HomesData


/** A user shows a QR code to be invited; a member accepts the scanned invite link. */
@RunWith(RobolectricTestRunner::class)
class QrCodeTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun theQrCodeCarriesTheInviteLinkAndAnInviteOpensTheHomes() {
        val signedIn = SignedInHome("qr")
        // The app's login too: Account keeps the preferences of the first application of this JVM (earlier tests).
        runBlocking { assertTrue(Account.loginWithCredentials(signedIn.email, Cloud.sha1("pw"))); VHManager.initialize() }
        // The controller is kept, not just the activity, so the screen can be torn down at the
        // end.
        val screen = Robolectric.buildActivity(QrCodeGeneratorActivity::class.java).setup()
        val qr = screen.get()

        // Reads the QR image from the ImageView, so its drawable must already be a BitmapDrawable
        // when setup returns.
        val bitmap = (qr.findViewById<ImageView>(R.id.baseImg).drawable as BitmapDrawable).bitmap
        // getPixels fills the array row by row with a stride equal to the width, which is the
        // layout RGBLuminanceSource reads.
        val pixels = IntArray(bitmap.width * bitmap.height).also { bitmap.getPixels(it, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height) }
        // ALSO_INVERTED lets the reader also try light-on-dark codes. The format list limits
        // decoding to QR codes.
        val hints = mapOf(DecodeHintType.ALSO_INVERTED to true, DecodeHintType.POSSIBLE_FORMATS to listOf(BarcodeFormat.QR_CODE))
        // decode throws if no code is found, and that fails the test.
        val link = MultiFormatReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bitmap.width, bitmap.height, pixels))), hints).text
        // The link is passed as the assertion message, so a mismatch shows what was decoded. Only
        // the part up to name= is fixed.
        assertTrue(link, link.startsWith("https://app.example/invite?user=${signedIn.email}&name="))

        // Another member adds this user to their home (this user stays signed in); the screen notices the new home.
        signedIn.cloud.locked {
            // nextHomeId++ hands out the new id and advances the counter. The signed-in user
            // becomes a member of this second home while the QR screen is still running.
            HomesData.of(signedIn.cloud).run { CloudHome(id = nextHomeId++, name = "Other home").also { homes += it; addMember(it, signedIn.account, 100.0) } }
        }
        // peekNextStartedActivity leaves the intent in the queue. The wait ends when the next
        // started activity is SwitchingHomesActivity.
        waitUntil("homes screen", 30) { shadowOf(app).peekNextStartedActivity()?.component?.className == SwitchingHomesActivity::class.java.name }
        screen.pause().stop().destroy() // ends the screen's polling
    }

    @Test
    fun aScannedInviteLinkLetsTheMemberAddTheUserToAHome() {
        val invitee = SignedInHome("invitee")
        val member = SignedInHome("member")
        runBlocking { VHManager.initialize() }
        // The ask screen gets the invitee's mail and the name Tess through the same MAIL and
        // USERNAME extras that the link test below expects.
        val ask = Robolectric.buildActivity(AskInviteUserActivity::class.java, Intent(app, AskInviteUserActivity::class.java)
            .putExtra(AskInviteUserActivity.MAIL, invitee.email).putExtra(AskInviteUserActivity.USERNAME, "Tess")).setup().get()
        // The title is formatted with the USERNAME extra.
        assertTrue(ask.hasText(app.getString(R.string.accept_invite_title, "Tess")))
        ask.findViewById<Button>(R.id.baseButton).performClick()
        // nextStartedActivity takes the intent off the queue. It is then used, extras included, to
        // build the select screen.
        val started = shadowOf(app).nextStartedActivity
        assertEquals(QrCodeSelectHomeActivity::class.java.name, started.component?.className)

        val select = Robolectric.buildActivity(QrCodeSelectHomeActivity::class.java, started).setup().get()
        waitUntil("member's home listed") { select.hasText(member.home.name) }
        // Taps the first CompoundButton found depth first inside the row that shows the member's
        // home name.
        select.row(member.home.name).let { it.find(CompoundButton::class.java)!!.performClick() }
        // The save menu item is sent straight to onOptionsItemSelected, not through a toolbar
        // view.
        select.onOptionsItemSelected(RoboMenuItem(R.id.toolbarActionSave))
        // shownDialog returns the last dialog that is showing. Up to 30 seconds are allowed for
        // the cloud call.
        waitUntil("success dialog", 30) { shownDialog() != null }
        (shownDialog() as MaterialDialog).getActionButton(WhichButton.POSITIVE).performClick()

        // The result is checked in the cloud, under its lock, not on the screen.
        assertTrue(member.cloud.locked { member.home.hasMember(invitee.account) })
    }

    @Test
    fun anInviteLinkOpensTheAcceptFlowOnTheDashboard() {
        // Only the sign-in matters here. The home object is not used.
        SignedInHome("link")
        runBlocking { VHManager.initialize() }
        val link = Uri.parse("https://app.example/invite?user=ann@example.com&name=Ann")
        Robolectric.buildActivity(BaseAppEntryActivity::class.java, Intent(Intent.ACTION_VIEW, link)).setup()
        // Waits until the entry screen has started HomeActivity, peeking so that the intent is
        // still there to build the dashboard from.
        waitUntil("dashboard started", 30) { shadowOf(app).peekNextStartedActivity()?.component?.className == HomeActivity::class.java.name }
        // The dashboard binds the live-data service as the system would.
        val socketService = Robolectric.buildService(WebSocketService::class.java).create()
        // Registers the service's binder so that bindService calls for this component name receive
        // it.
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, WebSocketService::class.java), socketService.get().onBind(Intent()))
        // Takes the intent the entry started off the queue and builds the dashboard from it.
        val dashboard = Robolectric.buildActivity(HomeActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        waitUntil("accept flow started", 30) { shadowOf(app).peekNextStartedActivity()?.component?.className == AskInviteUserActivity::class.java.name }
        val accept = shadowOf(app).nextStartedActivity
        // The link's user and name query values must arrive as the MAIL and USERNAME extras.
        assertEquals("ann@example.com", accept.getStringExtra(AskInviteUserActivity.MAIL))
        assertEquals("Ann", accept.getStringExtra(AskInviteUserActivity.USERNAME))
        // Tears down the dashboard and the service built above.
        dashboard.pause().stop().destroy()
        socketService.destroy()
    }
}
