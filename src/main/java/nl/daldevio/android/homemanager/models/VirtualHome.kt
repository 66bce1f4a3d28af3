package nl.daldevio.android.homemanager.models

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.core.JsonProcessingException
import com.fasterxml.jackson.databind.JsonNode

import java.io.Serializable

import kotlin.reflect.KClass

import nl.daldevio.android.homemanager.VHManager
import nl.daldevio.android.homemanager.api.virtualHomeApi
import nl.daldevio.android.homemanager.errors.HomeNotSavedError
import nl.daldevio.android.networking.util.throwIfUnsuccessful

/**
 * The mutating methods cast accounts and devices to MutableList, so both lists must be mutable, as
 * the defaults and mutableCopy provide.
 */
data class VirtualHome(
    val id: Int = UNASSIGNED_ID,

    val name: String = "",

    @JsonProperty("location")
    val description: String,

    val latitude: Double,
    val longitude: Double,

    val accounts: List<VHAccount> = mutableListOf(),
    val devices: List<VHDevice> = mutableListOf()
) : Serializable {

    /**
     * Returns a copy as the receiver, with the specified `id` instead of the same ID as the receiver.
     * This call is also `internal`, so that it cannot be called from outside the library (when/if packaged into one).
     */
    internal fun mutableCopy(id: Int = this.id): VirtualHome = copy(
        id = id,
        accounts = accounts.toMutableList(),
        devices = devices.toMutableList()
    )

    /**
     * Adds a device to the home's list of devices. Throws an IllegalStateException if the device is already added
     * to the list.
     */
    internal fun addDevice(device: VHDevice) {
        // Duplicates are matched by identifier alone, so a device with a new name or type still
        // counts as already added.
        if (hasDevice(device)) throw IllegalStateException("Device already added to home")
        (devices as MutableList<VHDevice>).add(device)
    }

    /**
     * Removes the device identified by `device`'s `identifier` from the underlying device list.
     */
    internal fun removeDevice(device: VHDevice): Boolean = (devices as MutableList<VHDevice>).removeAll { it.identifier == device.identifier }

    /**
     * Returns null when no device has this identifier.
     */
    fun device(identifier: String) = devices.firstOrNull { it.identifier == identifier }

    // convenience methods for grabbing device(s) of a given type
    fun devicesOfType(vararg types: String) = devices.filter { types.contains(it.type) }

    fun devicesOfType(types: List<String>) = devices.filter { types.contains(it.type) }

    fun hasDevice(device: VHDevice): Boolean {
        return devices.any { it.identifier == device.identifier }
    }
    fun hasAnyDeviceOfType(vararg types: String) = hasAnyDeviceOfType(types.asList())

    fun hasAnyDeviceOfType(types: List<String>) = devicesOfType(types).isNotEmpty()

    // private load settings, which returns a JsonNode - public one uses this result to return a concrete settings class
    private suspend fun loadSettings(): JsonNode {
        // Checked before any request, so an unsaved home never reaches the API.
        throwIfNotSaved()
        return virtualHomeApi.getHomeSettings(homeId = id)
    }

    /**
     * Loads the settings of the receiver home. Will return an instance of class `settingsClass`. This shall be
     * specified explicitly as the `settingsClass` parameter, meaning that:
     * ```
     * val weatherSettings = somehome.loadSettings(WeatherSettings::class)
     * ```
     * By doing so, a decoded `VirtualHomeSettings` object can be returned in the function's return statement.
     */
    @Throws(JsonProcessingException::class)
    suspend fun <T : VirtualHomeSettings> loadSettings(settingsClass: KClass<out T>) = VirtualHomeSettings.decode(loadSettings(), settingsClass, this)

    internal suspend fun saveSettings(settings: VirtualHomeSettings) {
        throwIfNotSaved()
        // An empty patch means nothing changed, so no request is sent.
        val patch = settings.patch().takeIf { !it.isEmpty() }
        patch?.let {
            // A failed response throws instead of being ignored.
            virtualHomeApi.patchHomeSettings(homeId = id, jsonPatch = it).throwIfUnsuccessful()
        }
    }

    /**
     * Kept out of JSON; null when there are no preferences or no account matches the stored
     * identifier.
     */
    @get:JsonIgnore
    val currentUserAccount: VHAccount?
        get() = accounts.firstOrNull { it.uuid == VHManager.preferences?.accountIdentifier }

    /**
     * Effectively updates the account in two stages: Removes the current account with the same account identifier and
     * then adds the new one.
     */
    fun updateAccount(account: VHAccount) {
        val mutableAccounts = accounts as MutableList<VHAccount>
        // The account is added even if none matched, and the replacement always lands at the end
        // of the list.
        mutableAccounts.removeAll { it.uuid == account.uuid }
        mutableAccounts.add(account)
    }

    fun throwIfNotSaved() {
        if (id == UNASSIGNED_ID) throw HomeNotSavedError()
    }
}
