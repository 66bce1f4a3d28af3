// Stand-in for the app's GraphQL API (test class path only): a home's event log (Home.historicEvents, newest first,
// cursor paging), its currency (Home.currency) and the month its energy year starts (Home.startMonth,
// HomeMutation.updateStartMonth), kept in the store under "homeEvents". Not the real service.
// Other parts log an event with `HistoricEventsGql.record(cloud, homeId, title, message, icon)`.
package stubs.cloud

import java.time.OffsetDateTime
import java.time.ZoneOffset
import java.time.temporal.ChronoUnit

class HomeEvent(
    var id: Long = 0,
    var homeId: Int = 0,
    var title: String = "",
    var message: String = "",
    /** A HistoricEventIcon name. */
    var icon: String = "TIMER_TASK",
    /** ISO-8601 date-time. */
    var timestamp: String = "",
    var error: Boolean = false,
)

class HomeEventsData {
    var nextId: Long = 1
    var events: MutableList<HomeEvent> = mutableListOf()
    /** Home id -> first month (1..12) of the home's energy year. */
    var startMonths: MutableMap<Int, Int> = linkedMapOf()
}

object HistoricEventsGql {
    fun data(cloud: Cloud): HomeEventsData = cloud.store.section("homeEvents") { HomeEventsData() }

    /** Adds an event to the home's log (call inside a handler or `cloud.locked`). */
    fun record(cloud: Cloud, homeId: Int, title: String, message: String, icon: String, error: Boolean = false): HomeEvent {
        val data = data(cloud)
        val event = HomeEvent(data.nextId++, homeId, title, message, icon, OffsetDateTime.now(ZoneOffset.UTC).truncatedTo(ChronoUnit.MILLIS).toString(), error)
        data.events += event
        return event
    }

    fun install(cloud: Cloud) = cloud.gql.run {
        home("historicEvents") {
            val first = arg<Int>("first")
            if (first < 1) fail("first must be at least 1")
            val after = arg<String?>("after")?.toLongOrNull()
            val newestFirst = data(cloud).events.filter { it.homeId == homeId }.sortedByDescending { it.id }
            val rest = if (after == null) newestFirst else newestFirst.filter { it.id < after }
            val page = rest.take(first)
            mapOf(
                "edges" to page.map { e ->
                    mapOf("node" to mapOf("title" to e.title, "message" to e.message, "icon" to e.icon, "timestamp" to e.timestamp, "isError" to e.error))
                },
                "pageInfo" to mapOf("hasNextPage" to (rest.size > page.size), "endCursor" to page.lastOrNull()?.id?.toString()),
            )
        }
        // The currency the home's map carries, else its country's (Denmark, Norway, Sweden: krone; else euro).
        home("currency") {
            sourceMap["currency"] ?: when (sourceMap["country"]?.toString()?.uppercase()) {
                "DK" -> "DKK"
                "NO" -> "NOK"
                "SE" -> "SEK"
                else -> "EUR"
            }
        }
        home("startMonth") { data(cloud).startMonths[homeId] ?: 1 }
        homeMutation("updateStartMonth") {
            val month = (input["startMonth"] as Number).toInt()
            if (month !in 1..12) fail("The start month must be 1 to 12")
            data(cloud).startMonths[homeId] = month
            mapOf("isSuccessful" to true, "message" to "")
        }
    }
}
