/*
 * Holds one service notice after update has parsed its display and color.
 */
package nl.daldevio.android.networking.api.config

internal data class ConfigurationApiService(
    var display: ServiceDisplay,
    var service: String,
    var message: String,
    var color: ServiceColor,
    var title: String,
    var id: String,
)
