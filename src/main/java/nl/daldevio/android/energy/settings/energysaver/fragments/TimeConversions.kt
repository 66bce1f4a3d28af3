/*
 * Formats an hour as zero-padded "HH:00" and parses it back, passing null through.
 */
package nl.daldevio.android.energy.settings.energysaver.fragments

fun formatAsTwoDigitHour(hour: Int?): String? {
    return hour?.let {
        String.format("%02d:00", it)
    }
}

fun String?.parseTwoDigitHour(): Int? {
    return this?.split(":")?.firstOrNull()?.toIntOrNull()
}
