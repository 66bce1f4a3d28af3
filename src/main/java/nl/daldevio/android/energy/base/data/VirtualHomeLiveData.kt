/*
 * Exposes the virtual home for homeId as observable data: while active, it reloads the home from
 * VirtualHomeDataSource whenever the VHNotification.onLocationsUpdated callback fires, and it
 * unregisters that receiver once inactive.
 */
package nl.daldevio.android.energy.base.data

import android.content.BroadcastReceiver

import androidx.lifecycle.LiveData

import nl.daldevio.android.homemanager.datasources.VirtualHomeDataSource
import nl.daldevio.android.homemanager.definitions.VHNotification
import nl.daldevio.android.homemanager.models.VirtualHome
import nl.daldevio.android.shared.context.AppContext

class VirtualHomeLiveData(val homeId: Int?) : LiveData<VirtualHome?>() {


    private var broadcastReceiver: BroadcastReceiver? = null

    override fun onActive() {
        if (homeId != null) {
            broadcastReceiver = VHNotification.onLocationsUpdated {
                postLocation()
            }
        }
        postLocation()
    }

    private fun postLocation() {
        // A null id posts null and registers no receiver, so observers still get a value.
        val virtualHome = if (homeId == null) null else VirtualHomeDataSource.home(homeId)
        postValue(virtualHome)
    }

    override fun onInactive() {
        broadcastReceiver?.let {
            AppContext.broadcastManager.unregisterReceiver(it)
            broadcastReceiver = null
        }
    }
}
