package nl.daldevio.android.networking.api.config

/**
 * A [ConfigurationService] represents a service entry in the configuration.
 *
 * @property display The display type of the service.
 * @property service The name of the service.
 * @property message The message associated with the service.
 * @property color The color associated with the service.
 * @property title The title of the service.
 * @property id The ID of the service.
 */
data class ConfigurationService(
    var display: String,
    var service: String,
    var message: String,
    var color: String,
    var title: String,
    var id: String
)
