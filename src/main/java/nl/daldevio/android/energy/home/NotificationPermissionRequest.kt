/*
 * Asks for the notification permission when NotificationSupport says a request is needed, and
 * otherwise registers for push notifications right away.
 */
package nl.daldevio.android.energy.home

import android.Manifest
import nl.daldevio.android.energy.util.NotificationSupport

internal fun requestNotificationPermission(activity: HomeActivity) {
    if (NotificationSupport.shouldRequestNotificationPermission(activity)) {
        // The outcome of the request arrives through the contract's own result callback, not here.
        activity.notificationPermissionContract.launch(
            Manifest.permission.POST_NOTIFICATIONS
        )
    } else {
        NotificationSupport.registerForPushNotifications()
    }
}
