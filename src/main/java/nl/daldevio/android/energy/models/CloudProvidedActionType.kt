/*
 * Lists the action kinds that a link's type parameter can name. safeValueOf maps any other string
 * to UNKNOWN__ instead of throwing.
 */
package nl.daldevio.android.energy.models

import com.google.firebase.crashlytics.FirebaseCrashlytics

enum class CloudProvidedActionType {
    WEB_EXTERNAL,
    WEB_INTERNAL,
    RECONFIGURE_WIFI,
    UPDATE_DEVICE,
    SETUP_BATTERY_CONTROLLER,
    SETUP_BATTERY_SAFETY,
    ABORT_BATTERY_STORAGE_CHARGE,
    OPEN_TASK,
    OPEN_NOTIFICATION,
    UNKNOWN__;

    companion object {
        @Suppress("detekt:SwallowedException")
        fun safeValueOf(value: String): CloudProvidedActionType {
            // Matching is exact and case-sensitive, so "open_task" fails. That failure is recorded
            // in Crashlytics as non-fatal and does not propagate.
            return try {
                valueOf(value)
            } catch (e: IllegalArgumentException) {
                FirebaseCrashlytics.getInstance().recordException(e)
                UNKNOWN__
            }
        }
    }
}
