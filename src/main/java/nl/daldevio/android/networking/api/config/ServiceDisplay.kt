package nl.daldevio.android.networking.api.config

/**
 * Represents the various display options for a service.
 *
 * @property rawValue The corresponding raw value as a string.
 */
enum class ServiceDisplay {
    Never,
    AppBootOnce,
    AppBootAlways;

    val rawValue: String
        get() {
            // The exhaustive when means every new entry must be given a raw value.
            return when (this) {
                Never -> "never"
                AppBootOnce -> "appBootOnce"
                AppBootAlways -> "appBootAlways"
            }
        }
}
