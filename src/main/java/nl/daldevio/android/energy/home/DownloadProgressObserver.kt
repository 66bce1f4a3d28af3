/*
 * Sends each app-update download progress value to an UpdateProgressCollector bound to the home
 * activity.
 */
package nl.daldevio.android.energy.home

import kotlinx.coroutines.flow.asStateFlow
import nl.daldevio.android.energy.AppUpdateHandler

internal suspend fun observeDownloadProgress(activity: HomeActivity) {
    // Collecting a state flow never completes normally, so this suspends until its coroutine is
    // cancelled.
    AppUpdateHandler.downloadProgress.asStateFlow()
        .collect(UpdateProgressCollector(activity))
}
