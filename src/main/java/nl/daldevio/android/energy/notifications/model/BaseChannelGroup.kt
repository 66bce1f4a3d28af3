/*
 * Contract for a channel group: system group id plus display name.
 */
package nl.daldevio.android.energy.notifications.model

import androidx.annotation.StringRes

interface BaseChannelGroup {
    val id: String
    @get:StringRes val nameRes: Int
}
