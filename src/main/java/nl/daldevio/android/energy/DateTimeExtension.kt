package nl.daldevio.android.energy

import org.joda.time.DateTime

/**
 * compare 2 DateTime instances to check if the are at the same day
 */
fun DateTime.isSameDayAs(other : DateTime) : Boolean {
    // Fields are read in each instance's own zone.
    return this.year == other.year && this.dayOfYear == other.dayOfYear
}

/**
 * compare 2 DateTime instances to check if the are in the same week
 */
fun DateTime.isSameWeekAs(other : DateTime) : Boolean {
    // Uses weekyear, not year, so 31 Dec 2024 and 1 Jan 2025 both fall in week 1 of weekyear 2025
    // and match.
    return this.weekyear == other.weekyear && this.weekOfWeekyear == other.weekOfWeekyear
}

/**
 * compare 2 DateTime instances to check if the are in the same year
 */
fun DateTime.isSameYearAs(other: DateTime): Boolean {
    return this.year == other.year
}

fun DateTime.toCurrentHomeTimeZone(): DateTime {
    return this.withZone(HomeTimeZones.getCachedCurrentHomeTimeZone())
}

fun currentHomeNow(): DateTime {
    return DateTime.now(HomeTimeZones.getCachedCurrentHomeTimeZone())
}
