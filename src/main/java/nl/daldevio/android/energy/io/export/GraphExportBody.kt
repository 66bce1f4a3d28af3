/*
 * Jackson request body for the CSV export, using the JsonProperty names as keys. create splits the
 * start and end dates into separate year, month and day strings. It falls back to the home default
 * time zone when none is given. It also turns the enum and the resolution into their wire values.
 */
package nl.daldevio.android.energy.io.export

import com.fasterxml.jackson.annotation.JsonProperty
import nl.daldevio.android.energy.HomeTimeZones
import nl.daldevio.android.energy.settings.graphs.GraphExportResolution
import org.joda.time.DateTime
import org.joda.time.DateTimeZone

data class GraphExportBody(
    val deviceList: List<String>? = null,
    @JsonProperty("graph") val exportType: String,
    @JsonProperty("startyear") val startYear: String,
    @JsonProperty("startmonth") val startMonth: String,
    @JsonProperty("startday") val startDay: String,
    @JsonProperty("endyear") val endYear: String,

    @JsonProperty("endmonth") val endMonth: String,
    @JsonProperty("endday") val endDay: String,
    @JsonProperty("timezone") val timezone: String,
    val interval: String

) {
    companion object {
        fun create(devices: List<String>,
                   exportType: GraphExportType,
                   start: DateTime, end: DateTime,
                   resolution: GraphExportResolution,
                   timeZone: String?): GraphExportBody {
            // "dd" zero-pads the day but "M" does not pad the month, so 5 March 2024 gives "05",
            // "3" and "2024".
            val startDay = start.toString("dd")
            val startMonth = start.toString("M")
            val startYear = start.toString("yyyy")

            val endDay = end.toString("dd")
            val endMonth = end.toString("M")
            val endYear = end.toString("yyyy")

            // For a zone, DateTimeZone.toString returns its ID, so the fallback is also a zone ID
            // string.
            val timezone = timeZone
                ?: DateTimeZone.forID(HomeTimeZones.defaultTimeZoneId).toString()
            // For example, Gas becomes "2".
            val exportTypeValue = exportType.value.toString()
            return GraphExportBody(
                devices, exportTypeValue, startYear, startMonth, startDay, endYear,
                endMonth, endDay, timezone, resolution.jsonValue)
        }
    }
}
