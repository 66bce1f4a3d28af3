// Stand-in for the cloud side of the dashboard (test class path only), not the real service: the home's graphs,
// their headers, graph order and settings, CSV export of the series and the graph renderer page.
//
// - One graph per source: every Wi-Fi twin of the home (WifiDevices) except displays has a source "<device>/source"
//   (as DeviceSetupCloud names it) and a graph of the same identifier. Name, measurement type and power profile
//   come from what Mutation.updateSource stored (DeviceSetupRoutes.data(cloud).sources), else from the twin.
//   Home.graphs (in the stored order, new graphs last), Home.graph, Home.source; Graph.header(period, flags).
// - Series: each read records a sample of the twin's energy counters (total_power_import/export..._kwh) with its
//   time; before the first sample the counters are taken back at the twin's live power. A period's header is the
//   counter difference over the part of the period that has passed (period in the home's time zone: "now",
//   yyyy/MM/dd, yyyy/week/ww, yyyy/MM, yyyy with the home's start month); "now" gives the live power.
// - Mutation.updateGraphOrder / updateGraph (isEnabled) are stored in the section "dashboard";
//   HomeMutation.deleteThermoHygrometerDataForDay marks a day of a thermo-hygrometer as deleted.
// - POST csvExport/csv (the app's GraphExportBody) answers text/csv, one row per device and interval (1d or 15m)
//   of the range's series, or 204 when there is none. GET graphRenderer/... is a plain page whose render({...})
//   shows the argument it gets.
package stubs.cloud

import java.time.DayOfWeek
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.temporal.IsoFields
import java.time.temporal.TemporalAdjusters

class EnergySample(var time: Long = 0, var import: Double = 0.0, var export: Double = 0.0)

class DashboardData {
    /** Home id (as text) -> graph identifiers in the user's order. */
    var order: MutableMap<String, MutableList<String>> = mutableMapOf()
    /** Graph identifiers the user turned off. */
    var disabled: MutableSet<String> = mutableSetOf()
    /** Device identifier -> samples of its energy counters, oldest first. */
    var samples: MutableMap<String, MutableList<EnergySample>> = mutableMapOf()
    /** Device identifier -> deleted days (yyyy-MM-dd). */
    var deletedDays: MutableMap<String, MutableList<String>> = mutableMapOf()
}

object DashboardGraphs : CloudPart {
    private val energyTypes = setOf("p1dongle", "energymeter", "energysocket", "battery")
    private val graphTypes = setOf(
        "COMPUTER", "DISHWASHER", "ELECTRIC_CAR", "HEAT_PUMP", "OVEN", "REFRIGERATOR", "TELEVISION", "WASHING_MACHINE",
    )
    private val exportCodes = mapOf("p1dongle" to 1, "energymeter" to 3, "energysocket" to 4, "watermeter" to 5, "battery" to 6)

    fun data(cloud: Cloud): DashboardData = cloud.store.section("dashboard") { DashboardData() }

    private fun sourceId(deviceId: String) = "$deviceId/source"

    private fun twinsOf(cloud: Cloud, homeId: Int) =
        WifiDevices.twins(cloud).values.filter { it.homeId == homeId.toString() && it.type != "display" }

    private fun twinOfSource(cloud: Cloud, homeId: Int, id: String) = twinsOf(cloud, homeId).firstOrNull { sourceId(it.identifier) == id }

    private fun chosen(cloud: Cloud, twin: WifiTwin) = DeviceSetupRoutes.data(cloud).sources[sourceId(twin.identifier)]

    private fun measurementType(cloud: Cloud, twin: WifiTwin): String = when (twin.type) {
        "p1dongle" -> "MAIN_CONNECTION"
        "energymeter" -> chosen(cloud, twin)?.get("measurementType") ?: "NOT_CONFIGURED"
        "energysocket" -> "POWER_IMPORT"
        "watermeter" -> "WATER"
        "thermohygrometer" -> "TEMPERATURE"
        "battery" -> "BATTERY"
        else -> "NOT_CONFIGURED"
    }

    private fun graphType(cloud: Cloud, twin: WifiTwin): String = when (twin.type) {
        "p1dongle" -> "MAIN_CONNECTION"
        "energymeter" -> chosen(cloud, twin)?.get("measurementType")?.takeIf { it == "SOLAR" || it == "MAIN_CONNECTION" } ?: "OTHER"
        "energysocket" -> chosen(cloud, twin)?.get("powerProfile")?.takeIf { it in graphTypes } ?: "OTHER"
        "watermeter" -> "WATER"
        "thermohygrometer" -> "TEMPERATURE"
        "battery" -> "HOME_BATTERY"
        else -> "OTHER"
    }

    private fun deviceMap(twin: WifiTwin) = mapOf(
        "__typename" to "CloudDevice", "identifier" to twin.identifier, "type" to twin.type, "name" to twin.name,
        "onlineState" to if (twin.online) "ONLINE" else "OFFLINE", "model" to twin.model,
    )

    private fun sourceMap(cloud: Cloud, twin: WifiTwin): Map<String, Any?> {
        val chosen = chosen(cloud, twin)
        val used = listOf(mapOf("identifier" to twin.identifier, "measurementType" to measurementType(cloud, twin), "device" to deviceMap(twin)))
        return mapOf(
            "identifier" to sourceId(twin.identifier), "graphIdentifier" to sourceId(twin.identifier),
            "deviceIdentifier" to twin.identifier, "name" to (chosen?.get("name") ?: twin.name ?: twin.type),
            "type" to twin.type, "icon" to graphType(cloud, twin), "graphType" to graphType(cloud, twin),
            "measurementType" to measurementType(cloud, twin),
            "measurementTypes" to if (twin.type == "energymeter") listOf("MAIN_CONNECTION", "SOLAR", "SECONDARY_CONNECTION").map {
                mapOf("measurementType" to it, "isSelected" to (chosen?.get("measurementType") == it), "icon" to if (it == "SOLAR") "SOLAR" else "MAIN_CONNECTION")
            } else null,
            "powerProfile" to chosen?.get("powerProfile"),
            "powerProfiles" to if (twin.type == "energysocket") (graphTypes + "OTHER").map {
                mapOf("powerProfile" to it, "isSelected" to (chosen?.get("powerProfile") == it),
                    "displayName" to it.lowercase().replace('_', ' ').replaceFirstChar { c -> c.uppercase() }, "icon" to it)
            } else null,
            "supportsLiveData" to (twin.type in energyTypes), "supportsThreePhases" to false,
            "supportsDataExport" to (twin.type in exportCodes), "supportsMeasurementNotification" to false,
            "availableDisplayViews" to emptyList<Any>(), "notificationSettings" to emptyList<Any>(),
            "usedDevices" to used, "device" to deviceMap(twin),
            "graph" to mapOf("identifier" to sourceId(twin.identifier), "subgraphs" to emptyList<Any>(), "deviceIdentifier" to twin.identifier),
        )
    }

    private fun graphMap(cloud: Cloud, twin: WifiTwin): Map<String, Any?> {
        val source = sourceMap(cloud, twin)
        return mapOf(
            "identifier" to source["identifier"], "name" to source["name"], "type" to source["graphType"],
            "icon" to source["icon"], "isEnabled" to (source["identifier"] !in data(cloud).disabled),
            "requiresEnergyPlus" to false, "subgraphs" to emptyList<Any>(), "source" to source,
            "usedDevices" to source["usedDevices"], "deviceIdentifier" to twin.identifier,
        )
    }

    fun graphs(cloud: Cloud, homeId: Int): List<Map<String, Any?>> {
        val order = data(cloud).order[homeId.toString()] ?: emptyList<String>()
        return twinsOf(cloud, homeId).map { graphMap(cloud, it) }
            .sortedBy { order.indexOf(it["identifier"]).let { i -> if (i < 0) Int.MAX_VALUE else i } }
    }

    private fun counters(twin: WifiTwin): Pair<Double, Double> {
        val s = twin.state
        fun sum(vararg keys: String) = keys.sumOf { s.path(it).asDouble(0.0) }
        return sum("total_power_import_t1_kwh", "total_power_import_t2_kwh", "total_power_import_ac_t1_kwh") to
            sum("total_power_export_t1_kwh", "total_power_export_t2_kwh", "total_power_export_ac_t1_kwh")
    }

    /** Records the twin's counters now (the last 500 readings are kept) and gives its samples. */
    private fun samples(cloud: Cloud, twin: WifiTwin): List<EnergySample> {
        val list = data(cloud).samples.getOrPut(twin.identifier) { mutableListOf() }
        val (import, export) = counters(twin)
        list += EnergySample(System.currentTimeMillis(), import, export)
        if (list.size > 500) list.subList(0, list.size - 500).clear()
        return list
    }

    /** Import and export counters (kWh) of the series at [time]. */
    private fun countersAt(twin: WifiTwin, samples: List<EnergySample>, time: Long): Pair<Double, Double> {
        val first = samples.first()
        if (time <= first.time) {
            val power = twin.state.path("active_power_w").asDouble(0.0)
            val hours = (first.time - time) / 3_600_000.0
            return (first.import - maxOf(power, 0.0) / 1000 * hours).coerceAtLeast(0.0) to
                (first.export - maxOf(-power, 0.0) / 1000 * hours).coerceAtLeast(0.0)
        }
        val after = samples.firstOrNull { it.time >= time } ?: return samples.last().import to samples.last().export
        val before = samples.last { it.time <= time }
        if (after.time == before.time) return before.import to before.export
        val f = (time - before.time).toDouble() / (after.time - before.time)
        return before.import + (after.import - before.import) * f to before.export + (after.export - before.export) * f
    }

    /** Import and export (kWh) of the series between [from] and [to], as far as that time has passed. */
    private fun energy(twin: WifiTwin, samples: List<EnergySample>, from: Long, to: Long): Pair<Double, Double> {
        val end = minOf(to, System.currentTimeMillis())
        if (end <= from) return 0.0 to 0.0
        val a = countersAt(twin, samples, from)
        val b = countersAt(twin, samples, end)
        return (b.first - a.first).coerceAtLeast(0.0) to (b.second - a.second).coerceAtLeast(0.0)
    }

    /** Start (inclusive) and end (exclusive) of a TsdbPeriod in [zone]. */
    private fun periodRange(period: String, zone: ZoneId, startMonth: Int): Pair<ZonedDateTime, ZonedDateTime>? {
        val p = period.split('/')
        return when {
            p.size == 3 && p[1] == "week" -> {
                val start = LocalDate.of(p[0].toInt(), 1, 4).with(IsoFields.WEEK_OF_WEEK_BASED_YEAR, p[2].toLong())
                    .with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY)).atStartOfDay(zone)
                start to start.plusWeeks(1)
            }
            p.size == 3 -> LocalDate.of(p[0].toInt(), p[1].toInt(), p[2].toInt()).atStartOfDay(zone).let { it to it.plusDays(1) }
            p.size == 2 -> LocalDate.of(p[0].toInt(), p[1].toInt(), 1).atStartOfDay(zone).let { it to it.plusMonths(1) }
            p.size == 1 && p[0].all(Char::isDigit) -> {
                val year = if (startMonth == 1) p[0].toInt() else p[0].toInt() - 1
                LocalDate.of(year, startMonth, 1).atStartOfDay(zone).let { it to it.plusYears(1) }
            }
            else -> null
        }
    }

    private fun kwh(value: Double) = String.format(java.util.Locale.ROOT, "%.2f", value)

    private fun header(cloud: Cloud, twin: WifiTwin, period: String, homeId: Int): Map<String, Any?>? {
        val zone = ZoneId.of(HomesData.of(cloud).home(homeId)?.timezone ?: "Europe/Amsterdam")
        if (period == "now") {
            if (twin.type !in energyTypes) return mapOf("values" to emptyList<Any>(), "costs" to null, "isSingleValue" to true)
            val power = twin.state.path("active_power_w").asDouble(0.0)
            return mapOf("values" to listOf(mapOf("value" to Math.round(power).toString(), "unit" to "W",
                "arrow" to if (power < 0) "UP" else "DOWN", "color" to "#2980B9")), "costs" to null, "isSingleValue" to true)
        }
        val (start, end) = periodRange(period, zone, TariffsGraph.startMonth(cloud, homeId)) ?: return null
        if (twin.type !in energyTypes) {
            val deleted = data(cloud).deletedDays[twin.identifier]?.contains(start.toLocalDate().toString()) == true
            return mapOf("values" to if (deleted) emptyList() else listOf(mapOf("value" to null, "unit" to null, "arrow" to null,
                "color" to "#9E9E9E")), "costs" to null, "isSingleValue" to true)
        }
        val (import, export) = energy(twin, samples(cloud, twin), start.toInstant().toEpochMilli(), end.toInstant().toEpochMilli())
        val values = mutableListOf(mapOf("value" to kwh(import), "unit" to "kWh", "arrow" to "DOWN", "color" to "#2980B9"))
        if (twin.type == "p1dongle" || twin.type == "battery" || export > 0) {
            values += mapOf("value" to kwh(export), "unit" to "kWh", "arrow" to "UP", "color" to "#27AE60")
        }
        return mapOf("values" to values, "costs" to null, "isSingleValue" to (values.size == 1))
    }

    private fun GqlCall.requireHome(id: Int): CloudHome {
        val home = HomesData.of(cloud).home(id)
        if (home == null || !home.hasMember(account)) fail("Unknown home $id")
        return home
    }

    private fun csv(call: Call): okhttp3.mockwebserver.MockResponse {
        val body = call.bodyJson()
        val homes = HomesData.of(call.cloud).homesOf(call.account).map { it.id.toString() }.toSet()
        val twins = body.path("deviceList").map { it.asText() }
            .mapNotNull { WifiDevices.twin(call.cloud, it) }.filter { it.homeId in homes && it.type in energyTypes }
        if (twins.isEmpty()) return call.status(204)
        val zone = ZoneId.of(body.path("timezone").asText("Europe/Amsterdam"))
        fun date(prefix: String) = LocalDate.of(body.path("${prefix}year").asText().toInt(), body.path("${prefix}month").asText().toInt(),
            body.path("${prefix}day").asText().toInt())
        val from = date("start").atStartOfDay(zone)
        val to = minOf(date("end").plusDays(1).atStartOfDay(zone), ZonedDateTime.now(zone))
        val step: (ZonedDateTime) -> ZonedDateTime = if (body.path("interval").asText() == "15m") { t -> t.plusMinutes(15) } else { t -> t.plusDays(1) }
        val rows = StringBuilder()
        for (twin in twins) {
            val samples = samples(call.cloud, twin)
            var t = from
            while (t.isBefore(to)) {
                val next = step(t)
                val (import, export) = energy(twin, samples, t.toInstant().toEpochMilli(), next.toInstant().toEpochMilli())
                rows.append("${t.toOffsetDateTime()},${twin.identifier},${kwh(import)},${kwh(export)}\n")
                t = next
            }
        }
        if (rows.isEmpty()) return call.status(204)
        return call.text("time,device,import_kwh,export_kwh\n$rows", type = "text/csv")
            .setHeader("Content-Disposition", "attachment; filename=\"export-${Instant.now().epochSecond}.csv\"")
    }

    private const val RENDERER_PAGE = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>Graph</title></head>" +
        "<body><pre id=\"graph\">No graph yet</pre><script>function render(args) {" +
        " document.getElementById('graph').textContent = JSON.stringify(args, null, 1); }</script></body></html>"

    override fun install(cloud: Cloud) {
        val gql = cloud.gql
        gql.home("graphs") { graphs(cloud, homeId) }
        gql.home("graph") { graphs(cloud, homeId).firstOrNull { it["identifier"] == arg<String>("identifier") } }
        gql.home("source") { twinOfSource(cloud, homeId, arg("identifier"))?.let { sourceMap(cloud, it) } }
        gql.field("Graph", "header") {
            val twin = (sourceMap["deviceIdentifier"] as? String)?.let { WifiDevices.twin(cloud, it) } ?: return@field null
            header(cloud, twin, arg("period"), homeId)
        }
        gql.mutation("updateGraphOrder") {
            val id = (input["homeId"] as Number).toInt()
            requireHome(id)
            @Suppress("UNCHECKED_CAST")
            data(cloud).order[id.toString()] = (input["orderedIdentifiers"] as List<String>).toMutableList()
            mapOf("graphs" to graphs(cloud, id))
        }
        gql.mutation("updateGraph") {
            val id = (input["homeId"] as Number).toInt()
            requireHome(id)
            val graphId = input["graphIdentifier"] as String
            val twin = twinOfSource(cloud, id, graphId) ?: fail("Unknown graph $graphId")
            when (input["isEnabled"]) {
                true -> data(cloud).disabled -= graphId
                false -> data(cloud).disabled += graphId
            }
            mapOf("graph" to graphMap(cloud, twin))
        }
        gql.homeMutation("deleteThermoHygrometerDataForDay") {
            val id = input["deviceIdentifier"] as String
            val twin = twinsOf(cloud, homeId).firstOrNull { it.identifier == id && it.type == "thermohygrometer" }
                ?: return@homeMutation mapOf("isSuccessful" to false, "message" to "Unknown thermo-hygrometer")
            val zone = ZoneId.of(HomesData.of(cloud).home(homeId)?.timezone ?: "Europe/Amsterdam")
            val day = periodRange(input["period"].toString(), zone, 1)?.first?.toLocalDate()
                ?: return@homeMutation mapOf("isSuccessful" to false, "message" to "Not a day")
            data(cloud).deletedDays.getOrPut(twin.identifier) { mutableListOf() } += day.toString()
            mapOf("isSuccessful" to true, "message" to "")
        }
        cloud.route("POST", "/csvExport/csv") { csv(this) }
        cloud.route("GET", "/graphRenderer", auth = false) { text(RENDERER_PAGE, type = "text/html") }
        cloud.route("GET", "/graphRenderer/{path...}", auth = false) { text(RENDERER_PAGE, type = "text/html") }
    }
}
