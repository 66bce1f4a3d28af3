/*
 * Holds the registry of channels the app defines and reconciles it with the channels registered in
 * the Android NotificationManager. notificationChannels must be set before messages look up their
 * channel, because getChannel reads that list and falls back to AppChannel.Other for unknown keys.
 */
package nl.daldevio.android.energy.notifications.service

import android.app.NotificationManager
import android.content.Context
import nl.daldevio.android.energy.notifications.model.AppChannel
import nl.daldevio.android.energy.notifications.model.BaseChannel
import nl.daldevio.android.energy.notifications.model.BaseChannelGroup

object ChannelManager {
    /**
     * The setter rebuilds the group list from the channels, so groups change only through this
     * assignment. A group shared by several channels appears once for each of them.
     */
    var notificationChannels = listOf<BaseChannel>()
            set(value) {
                field = value
                notificationChannelsGroups = value.mapNotNull { it.group }
            }

    var notificationChannelsGroups = listOf<BaseChannelGroup>()
        private set

    fun getChannel(key: String): BaseChannel {
        return notificationChannels.firstOrNull { it.types.contains(key) } ?: AppChannel.Other
    }

    fun getChannelWithId(id: String): BaseChannel? {
        return notificationChannels.firstOrNull { it.identifier == id }
    }

    fun getChannelGroupWithId(id: String): BaseChannelGroup? {
        return notificationChannelsGroups.firstOrNull { it.id == id }
    }

    fun removeNotificationChannelsAndGroups(context: Context) {
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.notificationChannelGroups.forEach { group ->
            notificationManager.deleteNotificationChannelGroup(group.id)
        }
        notificationManager.notificationChannels.forEach { channel ->
            notificationManager.deleteNotificationChannel(channel.id)
        }
    }

    /**
     * Deletes only the system channels and groups whose ids are missing from the current registry,
     * so users keep their settings on the rest. removeNotificationChannelsAndGroups above deletes
     * all of them.
     */
    fun removeOldNotificationChannelsAndGroups(context: Context) {
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.notificationChannelGroups.forEach { group ->
            if (getChannelGroupWithId(group.id) == null) {
                notificationManager.deleteNotificationChannelGroup(group.id)
            }
        }
        notificationManager.notificationChannels.forEach { channel ->
            if (getChannelWithId(channel.id) == null) {
                notificationManager.deleteNotificationChannel(channel.id)
            }
        }
    }
}
