package nl.daldevio.android.homemanager.api.models

/**
 * Sent as name to the PUT endpoint that moving also uses.
 */
data class DeviceRenameRequest(val name: String)
