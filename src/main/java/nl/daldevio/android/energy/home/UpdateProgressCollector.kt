/*
 * Handles each download progress state. A finished download shows a message on the UI thread,
 * download progress is only logged, and a pending update does nothing.
 */
package nl.daldevio.android.energy.home

import android.util.Log
import kotlinx.coroutines.flow.FlowCollector
import nl.daldevio.android.energy.DownloadProgress
import nl.daldevio.android.energy.UpdateDownloaded
import nl.daldevio.android.energy.UpdateDownloading
import nl.daldevio.android.energy.UpdatePending

internal class UpdateProgressCollector(
    private val activity: HomeActivity
) : FlowCollector<DownloadProgress> {
    override suspend fun emit(value: DownloadProgress) {
        when (value) {
            UpdateDownloaded -> {
                Log.d(HomeActivity.TAG, "Update: Completed download")
                // emit may run off the main thread, so the message is posted with runOnUiThread
                // before it touches the UI.
                activity.runOnUiThread {
                    activity.showDownloadCompleteMessage()
                }
            }

            is UpdateDownloading -> Log.d(HomeActivity.TAG, "Update: Download progress ${value.progress}")
            UpdatePending -> {
                // Nothing to do while the update is pending
            }
        }
    }
}
