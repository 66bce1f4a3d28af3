/*
 * Runs the subscription flow against the stubbed purchases backend: the unpaid screen with a
 * failed buy, a feature gate that grants access only while a purchase is active, a store update
 * that activates a pending purchase, and the shown status as a purchase is canceled and put on
 * hold. Tests set purchase state directly in the cloud data or in PurchaseManager's private fields
 * by reflection. They then clear or age the app's cached product before asking again, so the app
 * fetches the new state. Every wait goes through waitFor, and cloud data is read and written only
 * under the cloud's lock.
 */
package nl.daldevio.android.energy.settings.energyplus

import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.TextView
import nl.daldevio.android.energy.R
import nl.daldevio.android.energy.settings.tariffs.SignedInHome
import nl.daldevio.android.energy.settings.tariffs.TariffsListActivity
import nl.daldevio.android.energy.settings.tariffs.hasText
import nl.daldevio.android.energy.settings.tariffs.shownDialog
import nl.daldevio.android.energy.settings.tariffs.texts
import nl.daldevio.android.energy.settings.tariffs.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import nl.daldevio.android.purchases.PurchaseManager
import nl.daldevio.android.purchases.billing.PlayBillingClient
import stubs.cloud.CloudPurchase
import stubs.cloud.PurchasesRoutes
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * JUnit builds a new instance for each test, so each test gets its own app reference and a freshly
 * signed-in home.
 */
@RunWith(RobolectricTestRunner::class)
class EnergyPlusTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Each test's purchases are filtered or created by this home's id and email.
     */
    private val home = SignedInHome("energyplus")

    @Test
    fun theSubscriptionIsShownUnpaidAndABuyAttemptStaysUnpaid() {
        // The intent comes from the SubscriptionResult contract with default input, as a caller of
        // the screen would build it.
        val intent = SubscriptionResult().createIntent(app, SubscriptionResultInput())
        val screen = Robolectric.buildActivity(EnergyPlusSettingsActivity::class.java, intent).setup().get()
        val start = screen.findViewById<Button>(R.id.buttonStart)

        // The product's pages and its unpaid state: the start button, no subscription details.
        waitFor("the Energy+ page") { screen.hasText(app.getString(R.string.settings_energy_plus_page_energy_plus)) }
        assertEquals(View.VISIBLE, start.visibility)
        // settingsLayout holds the subscription details and stays hidden while nothing is paid.
        assertEquals(View.GONE, screen.findViewById<View>(R.id.settingsLayout).visibility)

        // This host has no store: the attempt ends with the app's own message and nothing is bought.
        start.performClick()
        waitFor("the purchase error") { shownDialog() != null }
        // The dialog's texts are gathered from its decor view; the list doubles as the failure
        // message of the asserts below.
        val shown = texts(shownDialog()!!.window!!.decorView).map { it.text.toString() }
        assertTrue(shown.toString(), app.getString(R.string.dialog_purchase_error_generic_title) in shown)
        assertTrue(shown.toString(), app.getString(R.string.dialog_purchase_error_product_not_available_message) in shown)
        // The screen holds no purchase, and the home has neither an entitlement nor any purchase
        // record.
        assertNull(screen.purchase)
        assertFalse(PurchasesRoutes.hasEnergyPlus(home.cloud, home.home.id))
        assertTrue(home.cloud.locked { PurchasesRoutes.data(home.cloud).purchases.none { it.homeId == home.home.id } })
    }

    @Test
    fun anActivePurchaseUnlocksAGatedFeatureUntilItExpires() {
        // Test code alone makes the purchase: the store stand-in has paid it.
        val purchase = PurchasesRoutes.makeActive(home.cloud, home.home.id, home.email, System.currentTimeMillis() + 3_600_000)
        // EnergyPlus.reset clears state the singleton might keep from an earlier test before the
        // gate is used.
        EnergyPlus.reset()
        val results = mutableListOf<Boolean>()
        val controller = Robolectric.buildActivity(TariffsListActivity::class.java).create()
        // The gate is made after create and before start, the window in which the AndroidX
        // Activity Result API accepts registrations.
        val gate = controller.get().createEnergyPlusContract { results += it }
        controller.start().resume()

        // Unlocked: the gate grants the feature without opening the Energy+ screen.
        EnergyPlus.checkSubscription(controller.get(), gate, EnergyPlusFeature.Export)
        waitFor("the gate's answer") { results.isNotEmpty() }
        assertEquals(listOf(true), results)
        // No activity was started, so the feature was granted without the subscription screen.
        assertNull(shadowOf(app).nextStartedActivity)

        // The purchase expires; once the app's cached product is stale the gate sends the user to Energy+.
        home.cloud.locked { purchase.expiresAt = System.currentTimeMillis() - 1 }
        // Robolectric's idleFor advances the main looper's clock by 31 seconds, running
        // main-thread tasks due within that time.
        shadowOf(Looper.getMainLooper()).idleFor(31, TimeUnit.SECONDS)
        EnergyPlus.checkSubscription(controller.get(), gate, EnergyPlusFeature.Export)
        var opened: String? = null
        // nextStartedActivity removes the intent it returns, so the class name is kept as it is
        // read.
        waitFor("the Energy+ screen") { shadowOf(app).nextStartedActivity?.also { opened = it.component?.className } != null }
        assertEquals(EnergyPlusSettingsActivity::class.java.name, opened)
        // Still a single true: the second check opened the subscription screen without calling the
        // gate back.
        assertEquals(listOf(true), results)
        assertFalse(PurchasesRoutes.hasEnergyPlus(home.cloud, home.home.id))
    }

    @Test
    fun aStoreUpdateActivatesThePendingPurchase() {
        // Test code plays the store: a subscription pending at the backend, its payment confirmed, and the
        // store's update for it delivered to the app's billing listener.
        val pending = home.cloud.locked {
            // A purchase with no status set is added inside apply, under the lock, so it counts as
            // pending at the backend.
            CloudPurchase().apply {
                identifier = "pending-${home.home.id}"
                productIdentifier = "nl.daldevio.energy.plus"
                homeId = home.home.id
                accountEmail = home.email
                createdAt = System.currentTimeMillis()
                PurchasesRoutes.data(home.cloud).purchases += this
            }
        }
        // Records a paid store token for the monthly product, so the token in the update below can
        // be matched.
        PurchasesRoutes.storePaid(home.cloud, "store-token-${home.home.id}", "nl.daldevio.energy.plus.monthly")
        // The purchase the app registered before the store flow (an internal class of the purchases library).
        field("pendingPurchase").set(PurchaseManager,
            Class.forName("nl.daldevio.android.purchases.models.internal.PendingPurchase")
                .getConstructor(String::class.java, String::class.java, String::class.java)
                .newInstance("nl.daldevio.energy.plus", "nl.daldevio.energy.plus.monthly", pending.identifier))

        val intent = SubscriptionResult().createIntent(app, SubscriptionResultInput())
        val screen = Robolectric.buildActivity(EnergyPlusSettingsActivity::class.java, intent).setup().get()
        // The purchase JSON carries the same token storePaid recorded; the signature is left
        // empty.
        val purchase = Purchase("""{"orderId":"order-1","packageName":"${app.packageName}","productIds":["nl.daldevio.energy.plus.monthly"],
            "purchaseTime":${System.currentTimeMillis()},"purchaseState":0,"purchaseToken":"store-token-${home.home.id}","acknowledged":false}""", "")
        (field("playBilling").get(PurchaseManager) as PlayBillingClient)
            .onPurchasesUpdated(BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build(), listOf(purchase))

        // Activation is over only when the backend entitles the home and PurchaseManager has let
        // go of its pending purchase.
        waitFor("the activation") {
            PurchasesRoutes.hasEnergyPlus(home.cloud, home.home.id) && field("pendingPurchase").get(PurchaseManager) == null
        }
        assertEquals("active", pending.status)
        assertNull(field("pendingPurchase").get(PurchaseManager))
        // The screen that was open during activation stays open.
        assertFalse(screen.isFinishing)
    }

    @Test
    fun theSubscriptionIsShownActiveThenCanceledUntilItsExpiryThenOnHold() {
        // Test code makes the purchase: active, it renews in five days.
        val expiresAt = System.currentTimeMillis() + 5 * 24 * 3_600_000L + 60_000
        val purchase = PurchasesRoutes.makeActive(home.cloud, home.home.id, home.email, expiresAt)
        // The cache is cleared so the screen fetches this purchase instead of a product cached
        // earlier.
        PurchaseManager.clearCache()
        val intent = SubscriptionResult().createIntent(app, SubscriptionResultInput())
        val controller = Robolectric.buildActivity(EnergyPlusSettingsActivity::class.java, intent).setup()
        val screen = controller.get()
        val status = screen.findViewById<View>(R.id.statusRow).findViewById<TextView>(R.id.status)
        val detail = screen.findViewById<View>(R.id.statusRow).findViewById<TextView>(R.id.detail)
        val reminder = screen.findViewById<TextView>(R.id.reminder)
        // Formatted with the JVM's default locale and time zone; the renews_on and expires_on
        // texts must contain exactly this string.
        val date = SimpleDateFormat("dd-MM-yyyy").format(Date(expiresAt))

        // The details layout becomes visible once the subscription has loaded.
        waitFor("the subscription") { screen.findViewById<View>(R.id.settingsLayout).visibility == View.VISIBLE }
        assertEquals(app.getString(R.string.active), status.text.toString())
        assertEquals(app.getString(R.string.renews_on, date), detail.text.toString())
        assertEquals(View.GONE, reminder.visibility)
        assertEquals(View.GONE, screen.findViewById<View>(R.id.buttonStart).visibility)
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.buttonManage).visibility)

        // Canceled in the store: still active until it expires, with a reminder.
        home.cloud.locked { purchase.status = "canceled" }
        PurchaseManager.clearCache()
        // Pausing and resuming makes the screen ask again; with the cache cleared it fetches the
        // changed status.
        controller.pause().resume()
        waitFor("canceled") { detail.text.toString() == app.getString(R.string.expires_on, date) }
        assertEquals(app.getString(R.string.active), status.text.toString())
        assertEquals(View.VISIBLE, reminder.visibility)

        // The store holds the payment: no longer entitling, the subscription is shown on hold.
        home.cloud.locked { purchase.status = "billing_hold" }
        PurchaseManager.clearCache()
        controller.pause().resume()
        waitFor("on hold") { status.text.toString() == app.getString(R.string.energy_plus_status_on_hold) }
        assertEquals(app.getString(R.string.settings_energy_plus_on_hold_description_play_store), reminder.text.toString())
        // A held payment no longer entitles the home, unlike the canceled state above.
        assertFalse(PurchasesRoutes.hasEnergyPlus(home.cloud, home.home.id))
    }

    /**
     * Gets a private field of PurchaseManager's class by name and opens it to reflection; get and
     * set take PurchaseManager as the receiver.
     */
    private fun field(name: String) = PurchaseManager::class.java.getDeclaredField(name).apply { isAccessible = true }
}
