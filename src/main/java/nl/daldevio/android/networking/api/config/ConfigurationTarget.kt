package nl.daldevio.android.networking.api.config

/**
 * A [ConfigurationTarget] represents a endpoint in the configuration.
 *
 * @property target The target of the endpoint.
 * @property endpoint The endpoint.
 * @property environment The environment of the endpoint.
 * @property type The type of the endpoint.
 */
data class ConfigurationTarget(
    var target: String,
    var endpoint: String,
    var environment: String,
    var type: String
)
