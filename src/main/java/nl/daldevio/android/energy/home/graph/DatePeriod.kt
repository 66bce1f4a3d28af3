package nl.daldevio.android.energy.home.graph

import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.io.Serializable
import java.security.InvalidParameterException
import nl.daldevio.android.energy.R
import nl.daldevio.android.energy.currentHomeNow
import nl.daldevio.android.energy.home.graph.PeriodType.Day
import nl.daldevio.android.energy.home.graph.PeriodType.Month
import nl.daldevio.android.energy.home.graph.PeriodType.Now
import nl.daldevio.android.energy.home.graph.PeriodType.Week
import nl.daldevio.android.energy.home.graph.PeriodType.Year
import nl.daldevio.android.energy.isSameDayAs
import nl.daldevio.android.energy.isSameWeekAs
import nl.daldevio.android.energy.isSameYearAs
import nl.daldevio.android.energy.toCurrentHomeTimeZone
import nl.daldevio.android.shared.context.AppContext
import org.joda.time.DateTime

/**
 * A selected date together with the period around it.
 * PeriodType can be Now, Day, Week, Month, Year
 *
 */
class DatePeriod(
    private val dateTime: DateTime,          // The date on a specific time
    val periodType: PeriodType = Day,   // the type of the period to take (aka one day)
    // the month on which a year period starts
    val startMonth: Int = 1            // defaults to January
) : Serializable {


    /**
     * Computed once at construction, so for Now it holds the construction time, not the current
     * time.
     */
    private val standardizedDateTime = when (periodType) {
        // Current time in the default time zone
        Now -> DateTime.now()

        // Take the midnight time on that day (e.g. Thursday, January 1, 2018)
        Day -> dateTime.withTimeAtStartOfDay()

        // Take the Monday of this week (based on dateTime)
        Week ->
            dateTime.withTimeAtStartOfDay()
                .minusDays(
                    dateTime.dayOfWeek
                            - 1
                )

        // Take the first day of the month for the given dateTime
        Month ->
            dateTime.withTimeAtStartOfDay()
                .minusDays(
                    dateTime.dayOfMonth
                            - 1
                )

        // Example with startMonth 7: 15 September gives 1 July of the same year; 15 March gives 1
        // March minus (12 - 7 + 3) = 8 months, which is 1 July of the previous year.
        Year -> {
            when {
                // month is at or after the start month: the period starts in this year
                dateTime.monthOfYear >= startMonth -> dateTime.withTimeAtStartOfDay()
                    .minusDays(
                        dateTime.dayOfMonth
                                - 1
                    )
                    .minusMonths(
                        dateTime.monthOfYear
                                - startMonth
                    )

                // otherwise the period started in the previous year
                else -> dateTime.withTimeAtStartOfDay()
                    .minusDays(
                        dateTime.dayOfMonth
                                - 1
                    )
                    .minusMonths(
                        12
                                - startMonth
                                + dateTime.monthOfYear
                    )
            }
        }
    }

    // returns the standardized date, or the current time for Now
    fun toDateTime(): DateTime {
        // Now reads the clock on every call instead of using the time stored at construction.
        return if (periodType == Now) DateTime.now() else standardizedDateTime
    }

    fun toStandardizedDateTime(): DateTime = toDateTime()

    /**
     * Unlike the standardized date this keeps the selected day and time, e.g. a Thursday inside a
     * Week period.
     */
    fun toUserSelectedDateTime(): DateTime = if (periodType == Now) DateTime.now() else dateTime


    /*
     * the date part of the api call
     */
    fun toTSDBDateString(): String {
        val formatter by lazy {
            apiPeriodFormatterMap[periodType]       // formatter for the api call
        }

        // A Year period that does not start in January is sent as the year it ends in.
        return if (periodType == Year) {
            if (startMonth == 1) {
                this.toDateTime().toString(formatter)
            } else {
                this.toDateTime().plusYears(1).toString(formatter)
            }
        } else {
            // Week uses weekyear, so Monday 30 December 2019 formats as "2020/week/01".
            this.toDateTime().toString(formatter)
        }
    }


    /*
     * return a DatePeriod with movement to the right getting the next day
     * week, day, month, or year depending on the PeriodType
     */
    fun nextPeriodStep(): DatePeriod {
        // Steps move the user-selected date, not the period start, so the new period recomputes
        // its start. Joda clamps month ends, so 31 January plus one month is 28 or 29 February.
        return when (periodType) {
            Now -> DatePeriod(
                DateTime.now(),
                periodType,
                startMonth
            )

            Day -> DatePeriod(
                dateTime.plusDays(1),
                periodType,
                startMonth
            )

            Week -> DatePeriod(
                dateTime.plusWeeks(1),
                periodType,
                startMonth
            )

            Month -> DatePeriod(
                dateTime.plusMonths(1),
                periodType,
                startMonth
            )

            Year -> DatePeriod(
                dateTime.plusYears(1),
                periodType,
                startMonth
            )
        }
    }

    /*
     * return a DatePeriod with movement to the left getting the previous day
     * week, day, month, or year depending on the PeriodType
     */
    fun previousPeriodStep(): DatePeriod {
        // A Now period cannot step back; it stays Now at the current time.
        return when (periodType) {
            Now -> DatePeriod(
                DateTime.now(),
                periodType,
                startMonth
            )

            Day -> DatePeriod(
                dateTime.minusDays(1),
                periodType,
                startMonth
            )

            Week -> DatePeriod(
                dateTime.minusWeeks(1),
                periodType,
                startMonth
            )

            Month -> DatePeriod(
                dateTime.minusMonths(1),
                periodType,
                startMonth
            )

            Year -> DatePeriod(
                dateTime.minusYears(1),
                periodType,
                startMonth
            )
        }
    }

    /*
     * return the last day of the period
     */
    fun lastDayOfPeriod(): DateTime = when (this.periodType) {
        // All other results are at midnight at the start of the last day, e.g. a Month starting 1
        // February 2024 ends at 29 February 2024.
        Now -> DateTime.now()
        Day -> standardizedDateTime
        // minus one day so the result is the last day within the period
        Week -> standardizedDateTime.plusWeeks(1).minusDays(1)
        Month -> standardizedDateTime.plusMonths(1).minusDays(1)
        Year -> standardizedDateTime.plusYears(1).minusDays(1)
    }

    /*
     * if the day is today, yesterday or tomorrow return the strings
     */
    fun toDescriptiveString(): String {

        val sdt = this.standardizedDateTime
        val hn = currentHomeNow()
        val now = DateTime.now()

        return when (this.periodType) {
            Now -> AppContext.appContext.getString(R.string.time_now)

            // Today, yesterday and tomorrow are only used while now.isSameDayAs(hn) holds;
            // otherwise a plain date is shown.
            Day -> when {

                // Today, Yesterday and Tomorrow conditions
                now.isSameDayAs(hn) -> when {
                    sdt.isSameDayAs(hn) -> AppContext.appContext.getString(R.string.time_today)
                    sdt.isSameDayAs(hn.minusDays(1)) -> AppContext.appContext.getString(R.string.time_yesterday)
                    sdt.isSameDayAs(hn.plusDays(1)) -> AppContext.appContext.getString(R.string.time_tomorrow)
                    else -> if (sdt.isSameYearAs(hn)) sdt.toString("EE d MMM") else sdt.toString("EE d MMM yyyy")
                }

                // check if year is the same as the current year, if so return without year, if it's a different year, return with yyyy
                sdt.isSameYearAs(hn) -> sdt.toString("EE d MMM")
                else -> sdt.toString("EE d MMM yyyy")
            }

            // This week, Last week
            Week -> when {
                // " w" is the week of the weekyear; " w x" adds the weekyear.
                now.isSameWeekAs(hn) -> when {
                    sdt.isSameWeekAs(hn) -> AppContext.appContext.getString(R.string.time_this_week)
                    sdt.isSameWeekAs(hn.minusWeeks(1)) -> AppContext.appContext.getString(R.string.time_last_week)
                    sdt.isSameYearAs(hn) -> AppContext.appContext.getString(R.string.time_week) + sdt.toString(" w")
                    else -> AppContext.appContext.getString(R.string.time_week) + sdt.toString(" w x")
                }

            else -> if (sdt.isSameYearAs(hn)) AppContext.appContext.getString(R.string.time_week) + sdt.toString(" w") else AppContext.appContext.getString(R.string.time_week) + sdt.toString(" w x")
            }

            // Four or more M's give the full month name.
            Month -> if (sdt.isSameYearAs(hn)) sdt.toString("MMMMM") else sdt.toString("MMMMM yyyy")

            // A year that doesn't start in January spans two calendar years, e.g. "2024/2025",
            // start year first.
            Year -> when (startMonth) {
                1 -> sdt.year.toString()
                else -> "${sdt.year}/${sdt.year + 1}"
            }
        }
    }

    /*
     * By overriding Equals and HashCode we make DatePeriod a value type.
     */
    override fun equals(other: Any?): Boolean {
        // Any two Now periods are equal regardless of their times. Day periods on the same day
        // with different selected times are not equal.
        return when (other) {
            is DatePeriod -> when {

                // Now equals Now
                periodType == Now && other.periodType == Now -> true

                // Same period type, start date and selected date
                else -> periodType == other.periodType
                        && toDateTime() == other.toDateTime()
                        && toUserSelectedDateTime() == other.toUserSelectedDateTime()
            }
            else -> false
        }
    }

    /**
     * Only the type and the period start are hashed, so periods that are equal always hash alike.
     */
    override fun hashCode(): Int {
        return when (periodType) {
            Now -> periodType.hashCode()
            else -> periodType.hashCode() * toDateTime().hashCode()
        }
    }

    companion object {
        @Suppress("TooGenericExceptionCaught", "ClassOrdering")
        fun fromAPIString(apiString: String): DatePeriod? {
            // Formatters are tried in map order and the first one that parses decides the period
            // type. Any error moves on to the next pattern. startMonth falls back to 1.
            apiPeriodFormatterMap.forEach {
                try {
                    val time = it.value.parseDateTime(apiString)
                    val nowTime = time.toCurrentHomeTimeZone()
                    return DatePeriod(
                        nowTime,
                        it.key
                    )
                } catch (_: Throwable) {
                }
            }

            // When no pattern matches, the error is reported to Crashlytics and the caller gets
            // null.
            val e = InvalidParameterException("date '$apiString' could not be parsed to valid DateTime")
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(e)
            return null
        }
    }
}
