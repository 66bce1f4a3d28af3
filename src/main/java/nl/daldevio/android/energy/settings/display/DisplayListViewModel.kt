/*
 * Holds the current home's display list plus two flags read by the list activity. fetch fills
 * displays and hasDisplays, and it must finish before either reflects the home.
 */
package nl.daldevio.android.energy.settings.display

import nl.daldevio.android.energy.App
import nl.daldevio.android.energy.HomeDisplayListQuery
import nl.daldevio.android.energy.io.repo.GraphQLRepository
import nl.daldevio.android.energy.ui.baseActivity.BaseViewModel

class DisplayListViewModel : BaseViewModel() {
    var displays: List<HomeDisplayListQuery.Data.Home.Display>? = null
    var hasDisplays = false
    var isReturnAddDisplay = false

    override suspend fun fetch() {
        // The !! throws a NullPointerException when there is no app instance, no preferences or no
        // stored home id.
        val id = App.instance?.storedPreferences?.currentHomeId!!
        displays = GraphQLRepository.queryHomeDisplay(id)
        // A null query result counts the same as an empty list here.
        hasDisplays = displays?.isNotEmpty() ?: false
    }

    private suspend fun GraphQLRepository.queryHomeDisplay(id: Int): List<HomeDisplayListQuery.Data.Home.Display>? {
        return performQuery(HomeDisplayListQuery(id)).home?.displays
    }
}
