package nl.daldevio.android.energy

/**
 * The update has been downloaded and can be installed.
 */
data object UpdateDownloaded : DownloadProgress()
