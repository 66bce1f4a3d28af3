/*
 * On Android versions below O, shows a non-cancelable dialog naming the app version, at most once
 * every seven days. check gates on the SDK level, canShowDialog compares and updates the
 * last-shown time stored on the App instance, and showUnsupportedDialog suspends until the dialog
 * is dismissed. When App.instance is null, nothing is shown.
 */
package nl.daldevio.android.energy.utilities

import android.content.Context
import android.os.Build

import com.afollestad.materialdialogs.MaterialDialog

import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

import nl.daldevio.android.energy.App
import nl.daldevio.android.energy.R
import nl.daldevio.android.shared.context.AppContext

object UnsupportedAndroidVersionHandler {

    const val supportedAndroidVersionCode = Build.VERSION_CODES.O

    private const val displayInterval = 1000L * 60 * 60 * 24 * 7 // 7 days


    suspend fun check(context: Context?) {
        // Only show the dialog when the Android version is below the supported version code
        if (Build.VERSION.SDK_INT < supportedAndroidVersionCode) {
            // A null context skips the dialog silently.
            context?.let { canShowDialog(it) }
        }
    }

    private suspend fun canShowDialog(context: Context) {
        App.instance?.also { application ->
            // Check is the last time is passed the displayInterval
            val currentTime = System.currentTimeMillis()
            val timeDiff = currentTime - application.storedPreferences.unsupportedDialogLastShown
            if (timeDiff > displayInterval) {
                // The timestamp is saved before the dialog opens, so a dialog that is cancelled or
                // interrupted still counts as shown.
                application.storedPreferences.unsupportedDialogLastShown = System.currentTimeMillis()
                showUnsupportedDialog(context)
            }
        }
    }

    private suspend fun showUnsupportedDialog(context: Context) = suspendCancellableCoroutine<Boolean> { continuation ->
        val dialog = MaterialDialog(context)
        dialog.setTitle(R.string.unsupported_android_version_title)
        dialog.message(text = getVersionMessage(context))
        dialog.positiveButton(R.string.close)
        dialog.cancelable(false)
        dialog.setOnDismissListener {
            // Any dismissal, including through the close button, resumes the coroutine with true,
            // letting check return.
            continuation.resume(true)
        }
        dialog.show()

        continuation.invokeOnCancellation {
            dialog.dismiss()
        }
    }

    fun getVersionMessage(context: Context) : String {
        return context.getString(R.string.unsupported_android_version_generic, AppContext.appVersionName)
    }
}
