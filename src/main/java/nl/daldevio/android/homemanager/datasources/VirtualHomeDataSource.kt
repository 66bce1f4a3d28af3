/*
 * Keeps the app's virtual homes in one in-memory list shared by every caller. refresh fetches
 * homes from virtualHomeApi and hands them to updateHomes, which replaces the whole list and
 * broadcasts a bulk update only when the contents differ. add and update change a single entry
 * under a lock on the list and broadcast that one home. Lookups scan whatever the list holds at
 * call time.
 */
package nl.daldevio.android.homemanager.datasources

import nl.daldevio.android.homemanager.api.virtualHomeApi
import nl.daldevio.android.homemanager.definitions.VHNotification
import nl.daldevio.android.homemanager.errors.HomeAlreadyAddedError
import nl.daldevio.android.homemanager.models.VHDevice
import nl.daldevio.android.homemanager.models.VirtualHome

object VirtualHomeDataSource {

    /**
     * Returns the backing list itself as a read-only view, not a copy, so a held reference
     * reflects later changes.
     */
    val homes: List<VirtualHome>
        get() = mutableHomes

    //region Refresh
    
    suspend fun refresh(forced: Boolean = false): List<VirtualHome> = updateHomes(virtualHomeApi.getHomes())

    /**
     * Compares with list equality, so an equal fetched list leaves the cache untouched and sends
     * no broadcast; either way the live cache is returned.
     */
    fun updateHomes(list: List<VirtualHome>): List<VirtualHome> {
        if (list != homes) {
            mutableHomes.clear()
            mutableHomes.addAll(list)
            VHNotification.broadcastLocationsUpdated()
        }
        return homes
    }

    //endregion

    private val mutableHomes = mutableListOf<VirtualHome>()

    fun home(homeId: Int): VirtualHome? = homes.find { it.id == homeId }

    fun homeForDevice(device: VHDevice): VirtualHome? = homes.find { it.hasDevice(device) }

    fun firstHomeWithDeviceTypes(types: List<String>): VirtualHome? = homes.firstOrNull { it.hasAnyDeviceOfType(types) }

    /**
     * Throws HomeAlreadyAddedError when a home with the same id is already cached; the check and
     * insert share one lock so they cannot interleave with update.
     */
    internal fun add(home: VirtualHome) {
        home.throwIfNotSaved()

        synchronized(mutableHomes) {
            val idx = mutableHomes.indexOfFirst { it.id == home.id }
            if (idx != -1) {
                throw HomeAlreadyAddedError(home.id)
            }
            mutableHomes.add(home)

            VHNotification.broadcastLocationUpdated(home)
        }
    }

    /**
     * Works as an upsert by id: it replaces a matching entry in place or appends, and broadcasts
     * in both cases.
     */
    internal fun update(home: VirtualHome): VirtualHome {
        home.throwIfNotSaved()

        synchronized(mutableHomes) {
            val idx = mutableHomes.indexOfFirst { it.id == home.id }
            if (idx != -1) {
                mutableHomes[idx] = home
            } else {
                mutableHomes.add(home)
            }
            VHNotification.broadcastLocationUpdated(home)
        }
        return home
    }

    /**
     * Clears the cache without any broadcast.
     */
    fun reset() {
        mutableHomes.clear()
    }
}
