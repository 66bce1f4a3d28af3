/*
 * Holds fetched configuration data. Every field defaults to null, and only maintenance can be
 * reassigned.
 */
package nl.daldevio.android.networking.api.config

data class ConfigResponse(
    val languages: List<String>? = null,
    val features: List<String>? = null,
    val targets: List<ConfigurationTarget>? = null,
    var maintenance: String? = null,
    val services: List<ConfigurationService>? = null,
    val isInternal: Boolean? = null
)
