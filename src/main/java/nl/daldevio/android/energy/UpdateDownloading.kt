/*
 * A DownloadProgress subtype carrying the current download progress as an Int.
 */
package nl.daldevio.android.energy

data class UpdateDownloading(
	val progress: Int
) : DownloadProgress()
