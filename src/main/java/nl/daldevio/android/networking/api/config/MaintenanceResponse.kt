package nl.daldevio.android.networking.api.config

/**
 * Represents a maintenance response, retrieved from config endpoint.
 *
 * @property message An optional message string, providing details about the maintenance, if available.
 */
data class MaintenanceResponse(
    var message: String? = null
)
