/*
 * Turns weekday lists into display text and maps single weekdays to TimerDay. weekdayString uses
 * one localized word when the list equals a known group, optionally lowercased. Otherwise it falls
 * back to displayString's comma-joined short names.
 */
package nl.daldevio.android.energy.util

import android.content.Context
import nl.daldevio.android.energy.R
import nl.daldevio.android.energy.type.TimerDay
import nl.daldevio.android.shared.date.Weekday

fun List<Weekday>.displayString(): String? {
	return when {
		// An empty list yields null rather than an empty string, while [Monday, Friday] gives
		// their short names joined by a comma and a space.
		isNotEmpty() -> joinToString(separator = ", ") { it.shortString() }
		else -> null
	}
}

fun List<Weekday>.weekdayString(
    context: Context,
    lowercase: Boolean = false
): String? {
    return when {
        this == Weekday.all -> {
            context.getString(R.string.daily).let {
                if (lowercase) it.lowercase() else it
            }
        }
        this == Weekday.weekdays -> {
            context.getString(R.string.weekdays).let {
                if (lowercase) it.lowercase() else it
            }
        }
        this == Weekday.weekends -> {
            context.getString(R.string.weekends).let {
                if (lowercase) it.lowercase() else it
            }
        }
        else -> displayString()
    }
}

fun Weekday.toTimerDay(): TimerDay {
	// The when has no else branch, so adding a Weekday value will not compile until it is mapped
	// here.
	return when (this) {
		Weekday.Monday -> TimerDay.MONDAY
		Weekday.Tuesday -> TimerDay.TUESDAY
		Weekday.Wednesday -> TimerDay.WEDNESDAY
		Weekday.Thursday -> TimerDay.THURSDAY
		Weekday.Friday -> TimerDay.FRIDAY
		Weekday.Saturday -> TimerDay.SATURDAY
		Weekday.Sunday -> TimerDay.SUNDAY
	}
}
