/*
 * Starts observing ignored maintenance on the home activity only if the maintenance monitor allows
 * maintenance to be ignored.
 */
package nl.daldevio.android.energy.home

import nl.daldevio.android.energy.util.maintanance.ServerMaintenanceMonitor

private fun checkIgnoredMaintenance(activity: HomeActivity) {
    if (ServerMaintenanceMonitor.canIgnoreMaintenance) {
        activity.observeIgnoredMaintenance()
    }
}
