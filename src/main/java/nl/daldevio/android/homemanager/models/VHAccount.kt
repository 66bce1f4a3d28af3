package nl.daldevio.android.homemanager.models

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Represents a user account inside a virtual home.
 */
data class VHAccount(
    val id: Int,
    @JsonProperty(value = "account_uuid")
    val uuid: String,
    val name: String = "",

    val email: String,
    val radius: Double = GEOFENCE_RADIUS_SMALL
)
