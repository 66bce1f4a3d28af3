/*
 * Sends each library message to the Android log as a warning under one fixed tag.
 */
package nl.daldevio.android.homemanager.helpers

import android.util.Log

object VHLogger {
    fun log(message: String) {
        Log.w("VHLogger", message)
    }
}
