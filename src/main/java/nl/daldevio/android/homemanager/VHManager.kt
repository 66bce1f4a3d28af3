package nl.daldevio.android.homemanager

/**
 * Private, so each file in this package can keep its own log tag.
 */
private const val TAG = "VHManager"
