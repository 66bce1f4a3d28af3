/*
 * Refreshes notification channel texts after the device locale changes. For every group and
 * channel already registered, ChannelManager is asked for a matching definition, and the ones it
 * knows are registered again under the same id with names and descriptions read from string
 * resources in the new locale. Android updates the name and description of an existing id instead
 * of adding a duplicate. Ids that ChannelManager does not recognise are left untouched.
 */
package nl.daldevio.android.energy.notifications.service

import android.app.NotificationChannel
import android.app.NotificationChannelGroup
import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class LocaleChangedReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        // Re-create known channel groups and channels so their names follow the new locale
        if (context != null && intent?.action == Intent.ACTION_LOCALE_CHANGED) {
            val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            manager.notificationChannelGroups.forEach { channelGroup ->
                ChannelManager.getChannelGroupWithId(channelGroup.id)?.let {
                    manager.createNotificationChannelGroup(NotificationChannelGroup(channelGroup.id, context.getString(it.nameRes)))
                }
            }
            manager.notificationChannels.forEach { channel ->
                ChannelManager.getChannelWithId(channel.id)?.let {
                    // The channel's current importance is passed back unchanged, so the
                    // re-registration only carries the new texts.
                    manager.createNotificationChannel(NotificationChannel(channel.id,
                        context.getString(it.nameRes), channel.importance).apply {
                        description = context.getString(it.descriptionRes)
                    })
                }
            }
        }
    }
}
