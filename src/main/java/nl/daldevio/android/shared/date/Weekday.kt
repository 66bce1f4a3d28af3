/*
 * Weekday maps each day to its own number, with Sunday as 0 and Monday to Saturday as 1 to 6, and
 * to its java.util.Calendar constant, which is used for locale-aware names.
 */
package nl.daldevio.android.shared.date

import java.text.DateFormatSymbols
import java.util.Calendar
import java.util.Locale

enum class Weekday(val value: Int, private val calendarValue: Int) {
    Monday(1, Calendar.MONDAY), Tuesday(2, Calendar.TUESDAY), Wednesday(3, Calendar.WEDNESDAY),
    Thursday(4, Calendar.THURSDAY), Friday(5, Calendar.FRIDAY), Saturday(6, Calendar.SATURDAY),
    Sunday(0, Calendar.SUNDAY);

    companion object {
        val none = listOf<Weekday>()
        val all = listOf(Monday, Tuesday, Wednesday, Thursday, Friday, Saturday, Sunday)
        val weekdays = listOf(Monday, Tuesday, Wednesday, Thursday, Friday)
        val weekends = listOf(Saturday, Sunday)

        @JvmStatic
        fun fromValue(value: Int): Weekday {
            // Any value outside 0..6, such as 7, throws IllegalStateException.
            return values().firstOrNull { it.value == value } ?:
            error("Unknown weekday: $value")
        }
    }

    fun shortString(locale: Locale = Locale.getDefault()): String {
        val symbols = DateFormatSymbols.getInstance(locale)
        // shortWeekdays is indexed by Calendar constants, where Sunday is 1, so calendarValue is
        // used here and not value.
        return symbols.shortWeekdays[calendarValue]
    }

    fun veryShortString(locale: Locale = Locale.getDefault()): String {
        // Keeps the first character of the short name, uppercased for the locale; for example,
        // "Mon" becomes "M".
        return shortString(locale).substring(0, 1).uppercase(locale)
    }
}
