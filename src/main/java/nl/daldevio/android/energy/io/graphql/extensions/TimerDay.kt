/*
 * Translates the TimerDay enum into the shared Weekday type, matching each day by name.
 */
package nl.daldevio.android.energy.io.graphql.extensions

import nl.daldevio.android.energy.type.TimerDay
import nl.daldevio.android.shared.date.Weekday

@Throws(IllegalStateException::class)
fun TimerDay.toWeekday(): Weekday = when (this) {
    TimerDay.SUNDAY -> Weekday.Sunday
    TimerDay.MONDAY -> Weekday.Monday
    TimerDay.TUESDAY -> Weekday.Tuesday
    TimerDay.WEDNESDAY -> Weekday.Wednesday
    TimerDay.THURSDAY -> Weekday.Thursday
    TimerDay.FRIDAY -> Weekday.Friday
    TimerDay.SATURDAY -> Weekday.Saturday
    // This throws IllegalStateException, as the annotation declares, instead of picking a default
    // day, so callers must handle UNKNOWN__.
    TimerDay.UNKNOWN__ -> error("Unknown TimerDay value found ($this)")
}
