package nl.daldevio.android.energy.util

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build

import androidx.activity.ComponentActivity
import androidx.core.content.ContextCompat

import nl.daldevio.android.energy.io.PushNotification
import nl.daldevio.android.shared.context.AppContext

object NotificationSupport {
    /**
     * Returns true if we should be displaying the dialog to request permission, otherwise false
     */
    fun shouldRequestNotificationPermission(activity: ComponentActivity): Boolean {
        // POST_NOTIFICATIONS is a runtime permission only from API 33; below that this always
        // returns false.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // True whenever no rationale is due, which is before the first request, after a
            // permanent denial, or once granted.
            !activity.shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)
        } else {
            false
        }
    }

    /**
     * Register the device for push notifications on API levels below 33, or when the
     * notification permission has been denied.
     */
    fun registerForPushNotifications() {
        // On API 33+ this returns early unless the permission is explicitly denied. Below 33 it
        // always registers.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            ContextCompat.checkSelfPermission(AppContext.appContext, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_DENIED) return

        PushNotification.registerDevice()
    }

    /**
     * Open up the notification settings View for the app
     */
    fun openNotificationSettingsActivity(context: Context) {
        Intent().apply {
            // These strings are the values of Settings.ACTION_APP_NOTIFICATION_SETTINGS and
            // Settings.EXTRA_APP_PACKAGE.
            action = "android.settings.APP_NOTIFICATION_SETTINGS"
            putExtra("android.provider.extra.APP_PACKAGE", AppContext.appName)
            // NEW_TASK allows starting from a non-Activity context.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }.let {
            context.startActivity(it)
        }
    }
}
