package nl.daldevio.android.homemanager.api.models

import com.fasterxml.jackson.annotation.JsonInclude

/**
 * Home update request model.
 *
 */

@JsonInclude(JsonInclude.Include.NON_NULL)
data class HomeUpdateRequest(
    val latitude: Double? = null,
    val longitude: Double? = null,
    val location: String? = null,
    val name: String? = null
)
