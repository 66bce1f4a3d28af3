/*
 * Shows a Toast from a string resource id or from literal text, using the caller's duration.
 */
package nl.daldevio.android.energy.util.context

import android.content.Context
import android.widget.Toast

import androidx.annotation.StringRes

fun Context.showToast(
    @StringRes messageRes: Int,
    length: Int
) {
    Toast.makeText(this, messageRes, length)
        .show()
}

fun Context.showToast(message: String, length: Int) {
    Toast.makeText(this, message, length).show()
}
