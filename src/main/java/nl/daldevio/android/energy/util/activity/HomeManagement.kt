package nl.daldevio.android.energy.util.activity

import android.content.Intent
import nl.daldevio.android.energy.App
import nl.daldevio.android.energy.home.HomeActivity
import nl.daldevio.android.energy.loadDevicesFromCurrentHome
import nl.daldevio.android.energy.setCurrentHome
import nl.daldevio.android.energy.settings.homes.SwitchingHomesActivity
import nl.daldevio.android.energy.ui.baseActivity.EnergyActivity
import nl.daldevio.android.homemanager.VHManager
import nl.daldevio.android.homemanager.app.monitor.VirtualHomeMonitor
import nl.daldevio.android.homemanager.datasources.VirtualHomeDataSource
import nl.daldevio.android.wifidevices.wifidevices.datasources.WiFiDeviceDataSource

/**
 * Refreshes the homes and routes before showing any UI:
 * 1. A current homeId is available. Route to the Home activity
 * 2. No homes exist. Returns false without routing
 * 3. Only one home exists. Route to the home activity
 * 4. Multiple homes are found. Route to the home selection activity
 */
suspend fun EnergyActivity.tryGoingToHome(): Boolean {
    // Must run first: it refreshes the list and, with one home, sets it as current.
    initAndRefreshVirtualHomes()

    // A stored current home wins over the home count; a null instance counts as none.
    val currentHomeId = App.instance?.storedPreferences?.currentHomeId
    if (currentHomeId != null) {
        goToHome()
    } else {
        when (VirtualHomeDataSource.homes.size) {
            // No navigation here; the caller decides what to show.
            0 -> return false
            1 -> goToHome()
            else -> goToHomeSelection()
        }
    }

    return true
}

private fun EnergyActivity.goToHomeSelection() {
    val homeSelectionIntent = Intent(this, SwitchingHomesActivity::class.java)
    // CLEAR_TASK with NEW_TASK drops the existing back stack, so Back cannot return here.
    homeSelectionIntent.flags =
        Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
    homeSelectionIntent.putExtra(
        "EXTRA_PREVENT_BACK_NAVIGATION",
        true
    )
    startActivity(homeSelectionIntent)
    finish()
}

private fun EnergyActivity.goToHome() {
    val homeIntent = Intent(this, HomeActivity::class.java)
    homeIntent.flags =
        Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
    startActivity(homeIntent)
    finish()
}

private suspend fun initAndRefreshVirtualHomes() {
    // Setup and monitoring start only while VHManager is not initialized.
    if (!VHManager.isInitialized) {
        VHManager.initialize()
        VirtualHomeMonitor.start()
    }
    // Refresh the home list
    VirtualHomeDataSource.refresh()
    // Only one home available, make it the current home and load its devices
    if (VirtualHomeDataSource.homes.size == 1) {
        // This gives goToHome a current home when none was stored.
        setCurrentHome(VirtualHomeDataSource.homes.firstOrNull())
        WiFiDeviceDataSource.loadDevicesFromCurrentHome()
    }
}
