/*
 * Calls the maintenance monitor's refreshWhileIgnoring and suspends until it returns.
 */
package nl.daldevio.android.energy.home

import nl.daldevio.android.energy.util.maintanance.ServerMaintenanceMonitor

private suspend fun refreshIgnoredMaintenance() {
    ServerMaintenanceMonitor.refreshWhileIgnoring()
}
