/*
 * Holds a notification toggle's ids, setting type and checked state as a Parcelable, so it can be
 * kept in saved state.
 */
package nl.daldevio.android.energy.settings.notifications

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import nl.daldevio.android.energy.type.NotificationSettingType

@Parcelize
data class SavedDataOnEnergyPlusCheck(val notificationId: String? = null, val sourceId: String? = null,  val notificationType: NotificationSettingType, val isChecked: Boolean? = null) : Parcelable
