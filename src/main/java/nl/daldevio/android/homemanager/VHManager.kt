/*
 * Sends each home, member and device change to the homes API, then writes the server's answer into
 * VirtualHomeDataSource so the local homes follow the server. Calls that return a home store a
 * mutable copy of it. Calls that return only a Response are checked for success and then force a
 * full refresh. Adding and moving a device both end in moved, which rewrites the old and new homes
 * and announces the move.
 */
package nl.daldevio.android.homemanager

import android.net.Uri
import nl.daldevio.android.homemanager.api.models.AccountAddRequest
import nl.daldevio.android.homemanager.api.models.DeviceAddRequest
import nl.daldevio.android.homemanager.api.models.DeviceMoveRequest
import nl.daldevio.android.homemanager.api.models.DeviceRenameRequest
import nl.daldevio.android.homemanager.api.models.HomeCreateRequest
import nl.daldevio.android.homemanager.api.models.HomeUpdateRequest
import nl.daldevio.android.homemanager.api.models.InvitationRequest
import nl.daldevio.android.homemanager.api.virtualHomeApi
import nl.daldevio.android.homemanager.app.VirtualHomeAppPreferences
import nl.daldevio.android.homemanager.app.virtualHomeApp
import nl.daldevio.android.homemanager.datasources.VirtualHomeDataSource
import nl.daldevio.android.homemanager.definitions.VHNotification
import nl.daldevio.android.homemanager.errors.HomeNotFoundError
import nl.daldevio.android.homemanager.models.GEOFENCE_RADIUS_SMALL
import nl.daldevio.android.homemanager.models.VHAccount
import nl.daldevio.android.homemanager.models.VHDevice
import nl.daldevio.android.homemanager.models.VirtualHome
import nl.daldevio.android.networking.util.throwIfUnsuccessful
import nl.daldevio.android.shared.context.AppContext

private const val TAG = "VHManager"

/**
 * Facade of the homes API: every change goes to the server first and then into [VirtualHomeDataSource],
 * which broadcasts it through [VHNotification].
 */
object VHManager {

    /**
     * The app's storage of the current home; null until [initialize] ran.
     */
    var preferences: VirtualHomeAppPreferences? = null
        private set

    val isInitialized: Boolean
        get() = preferences != null

    /**
     * Takes the preferences of the app (which must be a VirtualHomeApp) and loads the homes of the account.
     */
    suspend fun initialize(): List<VirtualHome> {
        // Set before the refresh, so isInitialized is already true even if the refresh throws.
        preferences = AppContext.virtualHomeApp.virtualHomePreferences
        return VirtualHomeDataSource.refresh(forced = true)
    }

    /**
     * Creates the home on the server and makes the current account a member of it.
     */
    suspend fun createHome(home: VirtualHome, radius: Double = GEOFENCE_RADIUS_SMALL): VirtualHome {
        val created = virtualHomeApi.createHome(HomeCreateRequest(home))
        // Uses the id from the server's create reply, because the passed home may not carry one
        // yet.
        val joined = virtualHomeApi.addCurrentUserToHome(AccountAddRequest(created.id, radius))
        // Stores the home from the join reply, not the create reply, so the kept copy includes the
        // new membership.
        return VirtualHomeDataSource.update(joined.mutableCopy())
    }

    suspend fun updateName(homeId: Int, name: String): VirtualHome {
        val home = virtualHomeApi.updateHome(homeId, HomeUpdateRequest(name = name))
        return VirtualHomeDataSource.update(home.mutableCopy())
    }

    /**
     * Invites the account with this e-mail address; the server makes it a member of the home.
     */
    suspend fun inviteUserToHome(homeId: Int, email: String, radius: Double = GEOFENCE_RADIUS_SMALL) {
        // Fails before any request when the home is not known locally.
        VirtualHomeDataSource.home(homeId) ?: throw HomeNotFoundError(homeId)
        virtualHomeApi.inviteUser(homeId, InvitationRequest(email, radius)).throwIfUnsuccessful()
        // The invitation reply has no home body, so a forced refresh loads the new member.
        VirtualHomeDataSource.refresh(forced = true)
    }

    suspend fun removeUser(account: VHAccount) {
        virtualHomeApi.removeUser(account.id).throwIfUnsuccessful()
        VirtualHomeDataSource.refresh(forced = true)
    }

    /**
     * Links a device to the home; the server checks the device's response to the challenge it issued.
     */
    suspend fun addDevice(device: VHDevice, home: VirtualHome, challenge: String, response: String, macAddress: String): VirtualHome {
        home.throwIfNotSaved()
        // Looked up before the request, so moved can still take the device out of its previous
        // home.
        val oldHome = VirtualHomeDataSource.homeForDevice(device)
        val request = DeviceAddRequest(home.id, device.type, device.name, macAddress, challenge, response)
        val newHome = virtualHomeApi.createDevice(request).mutableCopy()
        // Adds the device locally when the server's home does not list it, so the stored home
        // always holds it.
        if (!newHome.hasDevice(device)) newHome.addDevice(device)
        moved(device, oldHome, newHome)
        return newHome
    }

    suspend fun renameDevice(device: VHDevice, name: String): VHDevice {
        // The identifier is encoded here because the path parameter is declared encoded, so
        // Retrofit sends it unchanged.
        val result = virtualHomeApi.renameDevice(Uri.encode(device.identifier), DeviceRenameRequest(name))
        // Keeps the identifier and type of the old device; only the name comes from the server.
        val renamed = VHDevice(device.identifier, result.name, device.type)
        (result.home ?: VirtualHomeDataSource.homeForDevice(device))?.mutableCopy()?.let { home ->
            home.removeDevice(device)
            // Removing and then adding replaces the old entry with the renamed device.
            home.addDevice(renamed)
            VirtualHomeDataSource.update(home)
        }
        // Returned even when neither the reply nor the data source gives a home, in which case
        // nothing is stored.
        return renamed
    }

    suspend fun moveDevice(device: VHDevice, newHome: VirtualHome): VirtualHome {
        newHome.throwIfNotSaved()
        val oldHome = VirtualHomeDataSource.homeForDevice(device)
        val result = virtualHomeApi.moveDevice(Uri.encode(device.identifier), DeviceMoveRequest(device.identifier, newHome.id))
        // Falls back to the requested home when the reply has no home.
        val home = (result.home ?: newHome).mutableCopy()
        if (!home.hasDevice(device)) home.addDevice(device)
        moved(device, oldHome, home)
        return home
    }

    suspend fun removeDevice(device: VHDevice) {
        // A failed request throws here, so the local home is left unchanged.
        virtualHomeApi.removeDevice(Uri.encode(device.identifier)).throwIfUnsuccessful()
        VirtualHomeDataSource.homeForDevice(device)?.mutableCopy()?.let { home ->
            home.removeDevice(device)
            VirtualHomeDataSource.update(home)
        }
    }

    private fun moved(device: VHDevice, oldHome: VirtualHome?, newHome: VirtualHome) {
        // A move within one home, for example from home 3 to home 3, skips the removal and only
        // stores the new home.
        if (oldHome != null && oldHome.id != newHome.id) {
            VirtualHomeDataSource.update(oldHome.mutableCopy().apply { removeDevice(device) })
        }
        VirtualHomeDataSource.update(newHome)
        // The old home is passed as null when it is missing or has the same id as the new one.
        VHNotification.broadcastDeviceLocationChanged(device, oldHome?.takeIf { it.id != newHome.id }, newHome)
    }
}
