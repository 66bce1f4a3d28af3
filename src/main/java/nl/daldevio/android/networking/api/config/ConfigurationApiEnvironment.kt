/*
 * Names the two config environments and maps each to the string the config response uses.
 */
package nl.daldevio.android.networking.api.config

internal enum class ConfigurationApiEnvironment {
    Staging,
    Production;

    val rawValue: String
        get() {
            when (this) {
                Staging -> return "staging"
                Production -> return "production"
            }
        }
}
