@file:JvmName("DatePeriodKt")

package nl.daldevio.android.energy.home.graph

import nl.daldevio.android.energy.home.graph.PeriodType.Day
import nl.daldevio.android.energy.home.graph.PeriodType.Month
import nl.daldevio.android.energy.home.graph.PeriodType.Now
import nl.daldevio.android.energy.home.graph.PeriodType.Week
import nl.daldevio.android.energy.home.graph.PeriodType.Year
import org.joda.time.format.DateTimeFormat

/**
 * Formatters for the date part of api calls, per period type.
 */
val apiPeriodFormatterMap = mapOf(
    Now to DateTimeFormat.forPattern("'now'"),
    Day to DateTimeFormat.forPattern("yyyy/MM/dd"),
    Week to DateTimeFormat.forPattern("x/'week'/ww"),
    Month to DateTimeFormat.forPattern("yyyy/MM"),
    Year to DateTimeFormat.forPattern("yyyy")
)
