/*
 * A singleton DownloadProgress case with no fields, so every use compares equal.
 */
package nl.daldevio.android.energy

data object UpdatePending : DownloadProgress()
