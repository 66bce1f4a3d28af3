/*
 * Checks push handling under Robolectric. One test signs in, grants the notification permission,
 * binds the app services and opens the dashboard. It then waits until the cloud's push registry
 * links the issued messaging token to the account. The other tests hand data maps to the messaging
 * service through deliverPush and read the NotificationManager through its shadow. A titled
 * message posts one notification on its channel and creates the channel group. A silent one only
 * creates its channel, and one sent two days ago creates nothing at all.
 */
package nl.daldevio.android.energy.notifications

import android.Manifest
import android.app.NotificationManager
import android.content.Context
import com.google.firebase.messaging.issueMessagingToken
import kotlinx.coroutines.runBlocking
import nl.daldevio.android.energy.home.HomeActivity
import nl.daldevio.android.energy.notifications.model.AppChannel
import nl.daldevio.android.energy.settings.tariffs.SignedInHome
import nl.daldevio.android.homemanager.VHManager
import nl.daldevio.android.homemanager.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.cloud.ServicesData
import stubs.start.bindAppServices
import stubs.start.deliverPush

/** The dashboard registers the phone for push; a push message is delivered to the app's messaging service the way the host delivers it. */
@RunWith(RobolectricTestRunner::class)
class PushNotificationTest {
    private val app = RuntimeEnvironment.getApplication()
    private val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    /**
     * sentAt defaults to now, so only a caller passing an earlier time exercises the age check.
     */
    private fun deliver(data: Map<String, String>, sentAt: Long = System.currentTimeMillis()) {
        // The host stamps each message with its send time; messages older than a day are dropped.
        deliverPush(app, data, sentAt)
    }

    @Test
    fun withNotificationsAllowedTheDashboardRegistersThePhoneForPush() {
        val home = SignedInHome("push")
        val token = issueMessagingToken()
        // The permission is granted before the dashboard is built, setting up the allowed case
        // this test is about.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        runBlocking { VHManager.initialize() }
        // The bound services are kept so the end of the test can destroy each one.
        val services = bindAppServices(app)
        val dashboard = Robolectric.buildActivity(HomeActivity::class.java).setup()
        waitUntil("the phone registered") {
            // An entry must match both the token and the account's address; the same token under
            // another account doesn't count.
            home.cloud.locked { home.cloud.store.section("services") { ServicesData() }.pushRegistry.values.any { it["token"] == token && it["account"] == home.email } }
        }
        // The dashboard is torn down in lifecycle order: pause, stop, then destroy.
        dashboard.pause().stop().destroy()
        services.forEach { it.destroy() }
    }

    @Test
    fun aDeliveredMessageShowsOnItsChannelWithItsTitle() {
        deliver(mapOf("title-loc-key" to "energysocket_error_fuse_protection_title"))

        // single() also proves that the message posted exactly one notification.
        val shown = shadowOf(manager).allNotifications.single()
        // The channel follows from the message's title key: this fuse protection key lands on the
        // overload protection channel.
        assertEquals("channel_energysocket_error_overload_protection", shown.channelId)
        assertEquals(
            app.getString(nl.daldevio.android.energy.R.string.energysocket_error_fuse_protection_title),
            shown.extras.getCharSequence("android.title").toString()
        )
        // The group of AppChannel.EnergySocketProtection must exist too; group!! requires that
        // channel to have a group.
        assertTrue(manager.notificationChannelGroups.any { it.id == AppChannel.EnergySocketProtection.group!!.id })
    }

    @Test
    fun aSilentMessageRegistersItsChannelButShowsNothing() {
        deliver(mapOf("title-loc-key" to "energy_weekly_report_up_title", "silent" to "1"))

        assertTrue(shadowOf(manager).allNotifications.isEmpty())
        assertTrue(manager.notificationChannels.any { it.id == "channel_weekly_energy_reports" })
    }

    @Test
    fun aMessageOlderThanADayIsDropped() {
        // Two days back in milliseconds, 2 × 24 × 3600 × 1000 = 172,800,000, is well past the
        // one-day limit.
        deliver(mapOf("title-loc-key" to "power_anomaly_detection_day_title"), System.currentTimeMillis() - 2 * 24 * 3600 * 1000L)

        assertTrue(shadowOf(manager).allNotifications.isEmpty())
        // Unlike the silent case, not even the channel is created, so the message is dropped
        // before any channel setup.
        assertTrue(manager.notificationChannels.none { it.id == "channel_power_anomaly" })
    }
}
