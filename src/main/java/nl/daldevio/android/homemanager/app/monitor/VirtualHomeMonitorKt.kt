@file:JvmName("VirtualHomeMonitorKt")

package nl.daldevio.android.homemanager.app.monitor

/**
 * Log tag of the Virtual Home monitor.
 */
internal const val TAG: String = "VirtualHomeMonitor"
