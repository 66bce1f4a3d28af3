package nl.daldevio.android.energy.home

import nl.daldevio.android.energy.home.graph.DatePeriod
import nl.daldevio.android.energy.home.graph.PeriodType
import nl.daldevio.android.networking.api.config.ConfigurationApi
import nl.daldevio.android.networking.api.config.ConfigurationApiEnvironment
import org.joda.time.format.DateTimeFormat

/**
 * Staging data gets its own extension so it never mixes with cached production data.
 */
private fun getFileExtension(): String {
    return if (ConfigurationApi.selectedEnvironment == ConfigurationApiEnvironment.Staging) ".stg.dat" else ".dat"
}

private fun DatePeriod.toCachedTimeString(): String {
    return when (this.periodType) {
        PeriodType.Day -> toDateTime().toString(DateTimeFormat.forPattern("yyyy-MM-dd"))
        PeriodType.Month -> toDateTime().toString(DateTimeFormat.forPattern("yyyy-MM"))
        PeriodType.Week -> toDateTime().toString(DateTimeFormat.forPattern("yyyy-'W'-ww"))
        PeriodType.Now -> toDateTime().toString(DateTimeFormat.forPattern("'now'"))
        // A year starting in January is keyed as "2023". Otherwise the key holds both years and
        // the start month, e.g. "2023-2024-7".
        PeriodType.Year -> {
            val yearPattern = DateTimeFormat.forPattern("yyyy")
            if (this.startMonth == 1) toDateTime().toString(yearPattern)
            else "${toDateTime().toString(yearPattern)}-${lastDayOfPeriod().toString(yearPattern)}-$startMonth"
        }
    }
}
