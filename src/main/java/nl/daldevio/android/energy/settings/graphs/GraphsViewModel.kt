/*
 * Holds a home's graphs for reordering. fetch loads them into a working list plus a separate
 * baseline copy, moveItem swaps entries in the working list, and hasChanged compares the two
 * lists. commit sends the working order to the server and makes it the new baseline. fetch must
 * run first, because commit uses the home id that fetch records.
 */
package nl.daldevio.android.energy.settings.graphs

import android.util.Log
import androidx.lifecycle.ViewModel
import java.util.Collections
import nl.daldevio.android.energy.HomeGraphsQuery
import nl.daldevio.android.energy.UpdateGraphOrderMutation
import nl.daldevio.android.energy.io.repo.GraphQLRepository
import nl.daldevio.android.energy.type.UpdateGraphOrderInput

class GraphsViewModel : ViewModel() {

    companion object {
        val TAG = GraphsViewModel::class.simpleName
    }

    /**
     * Stays -1 until fetch records a real home id.
     */
    private var homeId = -1

    var graphList: List<HomeGraphsQuery.Data.Home.Graph> = emptyList()
    private var original: List<HomeGraphsQuery.Data.Home.Graph> = emptyList()

    fun moveItem(fromPosition: Int, toPosition: Int) {
        Log.d(TAG, "Swapping from $fromPosition to $toPosition")
        Collections.swap(graphList, fromPosition, toPosition)
    }

    /**
     * Equality is order-sensitive, so swapping two graphs back again makes this false.
     */
    fun hasChanged() = graphList != original

    suspend fun fetch(homeId: Int) {
        this.homeId = homeId

        // Fetch list and store the original state (for comparison of position changes)
        GraphQLRepository.queryHomeGraphs(homeId).let {
            original = it
            graphList = it.toList()
        }
    }

    private suspend fun GraphQLRepository.queryHomeGraphs(homeId: Int): List<HomeGraphsQuery.Data.Home.Graph> =
        performQuery(HomeGraphsQuery(homeId)).home?.graphs ?: emptyList()

    suspend fun commit() {
        val graphsOrderInput = UpdateGraphOrderInput(homeId, graphList.map { it.identifier })
        GraphQLRepository.mutateGraphOrder(graphsOrderInput)
        // Resetting the baseline keeps hasChanged false until the next move.
        original = graphList.toList()
    }

    private suspend fun GraphQLRepository.mutateGraphOrder(input: UpdateGraphOrderInput) {
        performMutation(UpdateGraphOrderMutation(input))
    }
}
