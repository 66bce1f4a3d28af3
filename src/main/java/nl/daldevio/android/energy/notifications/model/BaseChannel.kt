package nl.daldevio.android.energy.notifications.model

import androidx.annotation.StringRes

interface BaseChannel {
    val identifier: String
    val types: List<String>
    val group: BaseChannelGroup?
    @StringRes val nameRes: Int
    @StringRes val descriptionRes: Int

    /**
     * The default null means messages on the channel never expire.
     */
    fun ttl(type: String): Long? {
        return null
    }
}
