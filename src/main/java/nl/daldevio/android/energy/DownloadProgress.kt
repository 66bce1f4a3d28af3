/*
 * Sealed root for download progress states; subclasses must share this package and module.
 */
package nl.daldevio.android.energy

sealed class DownloadProgress
