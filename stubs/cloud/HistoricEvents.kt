// Stand-in for the app's GraphQL API (test class path only): a home's event log (Home.historicEvents, newest first,
// cursor paging) kept in the store under "homeEvents", and its currency (Home.currency). Not the real service.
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
            if (first < 0) fail("first must not be negative")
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
        // The currency the home value carries, else its country's (Denmark, Norway, Sweden: krone; else euro).
        home("currency") {
            val country = sourceValue("country") ?: HomesData.of(cloud).home(homeId)?.country
            sourceValue("currency") ?: when (country?.toString()?.uppercase()) {
                "DK" -> "DKK"
                "NO" -> "NOK"
                "SE" -> "SEK"
                else -> "EUR"
            }
        }
    }
}
