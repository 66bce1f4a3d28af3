/*
 * Turns incoming push messages into system notifications. onMessageReceived does nothing while the
 * user has notifications turned off for the app; otherwise it wraps the message through
 * buildNotificationMessage and passes it to showNotification. showNotification drops expired
 * messages and starts a builder with a tap intent, icon, optional accent color and fixed defaults.
 * It then lets the message add its own content through fillBuilder, registers the message's
 * channel (and group, if there is one), and posts the notification unless the message is silent.
 * Subclasses can replace the icon, color, tap target, message wrapping or the whole display step.
 */
package nl.daldevio.android.energy.notifications.service

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import java.util.Random
import nl.daldevio.android.energy.R
import nl.daldevio.android.energy.app_entry.BaseAppEntryActivity
import nl.daldevio.android.shared.context.AppContext
import nl.daldevio.android.shared.util.classExists

@Suppress("unused")
open class EnergyFirebaseMessagingService : FirebaseMessagingService() {

    companion object {
        private val TAG = "EnergyFirebaseMessagingService"
    }

    /**
     * The enabled check runs before any wrapping, so a disabled app builds no notification and
     * registers no channel.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        val notificationManager = NotificationManagerCompat.from(this)
        if (notificationManager.areNotificationsEnabled()) {
            showNotification(buildNotificationMessage(remoteMessage))
        }
    }

    override fun onNewToken(token: String) {
        // No implementation
    }

    //region Overridable notification appearance

    open fun smallIcon(message: BaseAppRemoteMessage, context: Context): Int = R.drawable.ic_app_notification_icon

    /**
     * Returns a color resource id, not a color value; showNotification resolves it with
     * ContextCompat.getColor, and returning null leaves the builder's color unset.
     */
    open fun accentColor(message: BaseAppRemoteMessage, context: Context): Int? = R.color.energyGraphGreen

    /**
     * FLAG_ACTIVITY_CLEAR_TOP closes any activities stacked above an existing BaseAppEntryActivity
     * instance instead of starting it on top of them.
     */
    open fun clickIntent(message: BaseAppRemoteMessage, context: Context): Intent =
        Intent(context, BaseAppEntryActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }

    //endregion

    open fun showNotification(message: BaseAppRemoteMessage) {
        Log.d(TAG, "Received notification ${message.message.data}")

        // Messages for which isExpired() is true return here, before any channel is created.
        if (message.isExpired()) {
            Log.d(TAG, "Ignoring notification '${message.getMessageIdentifier()}' due to old age.")
            return
        }

        val context = AppContext.appContext
        val builder = NotificationCompat.Builder(context, message.getChannelId())
            .setContentIntent(
                PendingIntent.getActivity(
                    context, 0, clickIntent(message, context),
                    PendingIntent.FLAG_ONE_SHOT
                            or PendingIntent.FLAG_IMMUTABLE
                )

            )
            .setSmallIcon(smallIcon(message, context))
            .apply {
                accentColor(message, context)?.let {
                    color = ContextCompat.getColor(context, it)
                }
            }
            .setDefaults(NotificationCompat.DEFAULT_VIBRATE)
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
            .setAutoCancel(true)

        // Runs after the defaults above, so any builder property the message sets here replaces
        // the value set earlier.
        message.fillBuilder(builder, this)

        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // The group is created before the channel is registered, so channel.group points at a
        // group that already exists.
        val channel = message.getChannel(this)
        message.getChannelGroup(context)?.let {
            notificationManager.createNotificationChannelGroup(it)
            channel.group = it.id
        }

        notificationManager.createNotificationChannel(channel)

        // Silent messages still get their channel and group registered; only posting is skipped.
        if (!message.isSilent()) {
            try {
                Log.d(TAG, "Showing notification ${message.notificationIdentifier}")
                // The id comes from buildNotificationMessage, so two messages that draw the same
                // random number replace each other's notification.
                notificationManager.notify(message.notificationIdentifier, builder.build())
            } catch (t: Throwable) {
                t.printStackTrace()
                // Reporting is guarded by a class lookup, so a build without Crashlytics only
                // prints the stack trace.
                if (classExists("com.google.firebase.crashlytics.FirebaseCrashlytics")) {
                    FirebaseCrashlytics.getInstance().recordException(t)
                }
            }
        }
    }

    /**
     * nextInt(999999) gives an identifier from 0 to 999998, drawn fresh for each message.
     */
    open fun buildNotificationMessage(message: RemoteMessage) =
        BaseAppRemoteMessage(message, Random().nextInt(999999))
}
