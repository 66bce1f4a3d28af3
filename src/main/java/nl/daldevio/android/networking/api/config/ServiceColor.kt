package nl.daldevio.android.networking.api.config

/**
 * Represents the various colors that can be used for different services.
 *
 * @property apiValue The corresponding API value for each color.
 */
enum class ServiceColor(val apiValue: String) {
    Green("green"),
    Orange("orange"),
    Red("red");

    companion object {
        /**
         * Converts an API value to the corresponding [ServiceColor] instance.
         *
         * @param value The API value to convert.
         * @return The corresponding [ServiceColor] instance, or null if the value does not match any known color.
         */
        fun fromApiValue(value: String): ServiceColor? {
            // The match is exact and case-sensitive, so "Green" or any unknown value gives null,
            // which callers must handle.
            return entries.firstOrNull { it.apiValue == value }
        }
    }
}
