package nl.daldevio.android.energy.settings.myhome.timeZone

import java.util.TimeZone

/**
 * The regions of the time zone ids ("Region/City"); each name is the prefix of its zone ids.
 */
enum class TimeZoneRegion {
    Africa, America, Antarctica, Arctic, Asia, Atlantic, Australia, Europe, Indian, Pacific;

    /**
     * The cities of this region, i.e. the zone ids without the "Region/" prefix, sorted.
     */
    fun locations(): List<String> = TimeZone.getAvailableIDs()
        .filter { it.startsWith("$name/") }
        .map { it.removePrefix("$name/") }
        .sorted()
}
