/*
 * Loads historic events page by page through GraphQL into a list backed by the SavedStateHandle.
 * fetch appends each page to events, moves the cursor forward and records the home's currency.
 * canLoadNextPage blocks overlapping fetches and stops loading once the server reports no next
 * page.
 */
package nl.daldevio.android.energy.settings.eventHistory

import androidx.lifecycle.SavedStateHandle
import nl.daldevio.android.energy.App
import nl.daldevio.android.energy.HistoricEventsQuery
import nl.daldevio.android.energy.io.repo.GraphQLRepository
import nl.daldevio.android.energy.type.CurrencyCode
import nl.daldevio.android.energy.ui.baseActivity.BaseViewModel
import nl.daldevio.android.energy.util.SavedStateProperty

internal class EventHistoryViewModel(savedState: SavedStateHandle) : BaseViewModel() {
    companion object {
        const val LOADING_BATCH_SIZE = 50
    }

    val events: MutableList<HistoricEventsQuery.Data.Home.HistoricEvents.Edge.Node> by SavedStateProperty(savedState, mutableListOf<HistoricEventsQuery.Data.Home.HistoricEvents.Edge.Node>())

    /**
     * Sent as the query cursor; after each page it becomes that page's endCursor.
     */
    private var lastReceivedEventCursor: String? = ""
    private var currentlyLoading = false
    var hasNextPage = true
    var currency = CurrencyCode.EUR

    fun canLoadNextPage() = hasNextPage && !currentlyLoading

    override suspend fun fetch() {
        if (!canLoadNextPage())
            return

        // Set before the query suspends, so scroll callbacks during the request cannot start a
        // second fetch; finally clears it even when the query throws.
        currentlyLoading = true

        try {
            val queryData = queryEvents(GraphQLRepository, lastReceivedEventCursor)

            queryData?.currency?.let {
                currency = it
            }

            queryData?.historicEvents?.let { historicEvents ->
                historicEvents.pageInfo?.let {
                    // When pageInfo is null, the cursor and hasNextPage keep their old values.
                    lastReceivedEventCursor = it.endCursor
                    hasNextPage = it.hasNextPage
                }

                val newEvents = historicEvents.edges?.map { it.node }
                if (newEvents != null)
                    events.addAll(newEvents)
            }
        } finally {
            currentlyLoading = false
        }
    }

    /**
     * Requests up to LOADING_BATCH_SIZE (50) events after the cursor for the stored current home
     * id; the !! throws if no home id is stored.
     */
    private suspend fun queryEvents(repository: GraphQLRepository, cursor: String?) =
        repository.performQuery(
            HistoricEventsQuery(
                homeId = App.instance?.storedPreferences?.currentHomeId!!,
                cursor = cursor.toOptional(),
                amount = LOADING_BATCH_SIZE
            )
        ).home
}
