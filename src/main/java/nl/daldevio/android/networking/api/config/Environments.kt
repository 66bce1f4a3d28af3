package nl.daldevio.android.networking.api.config

/**
 * Container for the [ConfigurationTarget] objects for each environment.
 */
internal class Environments {
    /**
     * Each endpoint has one target per environment; putting it again replaces the previous target.
     */
    val staging = mutableMapOf<APIEndpoint?, ConfigurationTarget>()
    val production = mutableMapOf<APIEndpoint?, ConfigurationTarget>()

    companion object {
        const val default = "app_default"
    }
}
