/*
 * Wraps a Firebase RemoteMessage and turns its data payload into notification text and the Android
 * channel it belongs on. The title key picks a BaseChannel through ChannelManager, and that
 * channel drives the channel id, group, expiry and the NotificationChannel built here. Text comes
 * from string resources named in the payload, formatted with numbered arguments.
 */
package nl.daldevio.android.energy.notifications.service

import android.app.NotificationChannel
import android.app.NotificationChannelGroup
import android.app.NotificationManager
import android.content.Context
import android.media.AudioAttributes
import android.media.RingtoneManager
import androidx.core.app.NotificationCompat
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.messaging.RemoteMessage
import nl.daldevio.android.energy.notifications.model.BaseChannel
import nl.daldevio.android.energy.notifications.model.BaseChannelGroup
import nl.daldevio.android.shared.util.classExists
import java.util.Calendar

open class BaseAppRemoteMessage(val message: RemoteMessage, val notificationIdentifier: Int) {
    protected enum class DataKey(val value: String) {
        Title("title-loc-key"),
        TitleArgs("title-loc-arg"),
        Message("loc-key"),
        MessageArgs("loc-arg"),
        Silent("silent");
    }

    /**
     * Lazy, so the lookup reads ChannelManager.notificationChannels as it is on first use;
     * changing that list later does not change this message's channel.
     */
    protected val channel: BaseChannel by lazy { ChannelManager.getChannel(getDataString(DataKey.Title.value)) }

    /**
     * A missing key yields the text "null" rather than a Kotlin null, because toString is called
     * on the nullable map value.
     */
    fun getDataString(key: String): String {
        return message.data[key].toString()
    }

    fun getMessageIdentifier(): String {
        return getDataString(DataKey.Title.value)
    }

    fun isSilent(): Boolean {
        return getDataString(DataKey.Silent.value) == "1"
    }

    /**
     * For example, with a ttl of 86,400,000 ms and a message sent 25 hours ago, age is 90,000,000
     * ms and the message counts as expired. A null ttl always gives false.
     */
    fun isExpired(): Boolean {
        val now = Calendar.getInstance().timeInMillis
        val age = now - message.sentTime
        val ttl = channel.ttl(getMessageIdentifier())

        return ttl?.let { age > ttl } ?: false
    }

    fun getChannelId(): String {
        return channel.identifier
    }

    open fun fillBuilder(builder: NotificationCompat.Builder, context: Context) {
        builder.setContentTitle(buildTitleString(context))
        val content = buildContentString(context)
        builder.setContentText(content)
        builder.setStyle(NotificationCompat.BigTextStyle().bigText(content))
    }

    open fun buildTitleString(context: Context): String? {
        return buildString(context, DataKey.Title, DataKey.TitleArgs)
    }

    open fun buildContentString(context: Context): String? {
        return buildString(context, DataKey.Message, DataKey.MessageArgs)
    }

    /**
     * Looks up the resource named by messageKey and formats it with every entry whose key starts
     * with argKey, ordered by the digits after the prefix. For example, loc-arg2, loc-arg10 and
     * loc-arg1 sort as 1, 2, 10, and keys without digits go last. An unknown resource name makes
     * getIdentifier return 0, and getString then throws. Any failure returns the raw payload
     * value, which may be null.
     */
    protected fun buildString(context: Context, messageKey: DataKey, argKey: DataKey): String? {
        return try {
            val id = context.resources.getIdentifier(message.data[messageKey.value], "string", context.packageName).toInt()
            val args = message.data.filterKeys { it.startsWith(argKey.value) }.entries
                .sortedBy { it.key.removePrefix(argKey.value).filter { c -> c.isDigit() }.toIntOrNull() ?: Int.MAX_VALUE }
                .map { it.value }.toTypedArray()

            if (args.isEmpty()) {
                context.getString(id)
            } else {
                context.getString(id, *args)
            }
        } catch (e: Throwable) {
            e.printStackTrace()
            if (classExists("com.google.firebase.crashlytics.FirebaseCrashlytics")) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }
            message.data[messageKey.value]
        }
    }

    fun getChannel(context: Context): NotificationChannel {
        val channel = NotificationChannel(this.channel.identifier, context.getString(this.channel.nameRes), NotificationManager.IMPORTANCE_HIGH)
        val audioAttributes = AudioAttributes.Builder()
            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
            .setUsage(AudioAttributes.USAGE_NOTIFICATION)
            .build()
        channel.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION), audioAttributes)
        channel.description = context.getString(this.channel.descriptionRes)
        return channel
    }

    fun getChannelGroup(context: Context): NotificationChannelGroup? {
        return this.channel.group?.let { group ->
            NotificationChannelGroup(group.id, context.getString(group.nameRes))
        }
    }
}
