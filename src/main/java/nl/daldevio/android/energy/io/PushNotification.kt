/*
 * Registers this device for push notifications by fetching a Firebase messaging token and sending
 * it, with device details, through registerNotificationApiClient. The flow starts as a Task
 * callback and then moves into a coroutine on the IO dispatcher. The request is built from the
 * token, ANDROID_ID and build fields. Each failure stage only logs, so callers of registerDevice
 * get no result or error back.
 */
package nl.daldevio.android.energy.io

import android.os.Build
import android.provider.Settings
import android.util.Log
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import nl.daldevio.android.energy.io.notifications.request.NotificationsRegisterInterface
import nl.daldevio.android.shared.context.AppContext

class PushNotification {
    companion object {
        val TAG: String? = PushNotification::class.simpleName

        fun registerDevice() {
            val context = AppContext.appContext
            // initializeApp returns null when no Firebase options can be loaded, and then
            // registration is skipped without any log.
            if (FirebaseApp.initializeApp(context) != null) {
                FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        Log.d(TAG, "Success, Firebase token received")
                        val deviceToken = task.result
                        if (deviceToken != null) {
                            // Each call creates a new scope with no lifecycle, so the device
                            // lookup and network request run on IO threads instead of the
                            // callback's thread.
                            CoroutineScope(Dispatchers.IO).launch {
                                // Any throwable is caught and logged here, including the one
                                // `deviceId!!` raises when ANDROID_ID is null, and any network
                                // error.
                                try {
                                    val deviceId =
                                        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
                                    // Joins the manufacturer, model and device name with single
                                    // spaces.
                                    val deviceInfo = "${Build.MANUFACTURER} ${Build.MODEL} ${Build.DEVICE}"

                                    val registerNotificationsRequest =
                                        NotificationsRegisterInterface.RegisterNotificationsRequest("android",
                                                                                                    deviceToken,
                                                                                                    deviceInfo)
                                    val registerNotificationResponse =
                                        registerNotificationApiClient.registerNotifications("YOUR_NOTIFICATIONS_API_KEY",
                                                                                            "nl.daldevio.android.energy",
                                                                                            deviceId!!,
                                                                                            registerNotificationsRequest)
                                    // An unsuccessful response is only logged, together with the
                                    // request that was sent, and is never retried.
                                    if (!registerNotificationResponse.isSuccessful) {
                                        Log.e(TAG,
                                              "Failure register notifications: $registerNotificationResponse . Body: $registerNotificationsRequest")
                                    }
                                } catch (tr: Throwable) {
                                    Log.e(TAG, "-- onFailure request to register Notifications: $tr")
                                }
                            }
                        }
                    } else {
                        // A failed token fetch ends the flow here, and no registration request is
                        // made.
                        Log.e(TAG, "Failed to get Firebase token: ${task.exception}")
                    }
                }
            }
        }
    }
}
