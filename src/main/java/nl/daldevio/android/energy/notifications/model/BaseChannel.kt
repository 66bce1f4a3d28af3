/*
 * Contract for a notification channel; ttl defaults to null, which BaseAppRemoteMessage.isExpired
 * treats as never expiring.
 */
package nl.daldevio.android.energy.notifications.model

import androidx.annotation.StringRes

interface BaseChannel {
    val identifier: String
    val types: List<String>
    val group: BaseChannelGroup?
    @get:StringRes val nameRes: Int
    @get:StringRes val descriptionRes: Int

    fun ttl(type: String): Long? {
        return null
    }
}
