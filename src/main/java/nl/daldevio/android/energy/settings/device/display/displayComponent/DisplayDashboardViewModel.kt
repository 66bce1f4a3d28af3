/*
 * Holds the editable state of one display dashboard's three wheels. fetch queries the dashboard
 * for the stored current home, rebuilds each wheel through loadComponent, posts the name and
 * offers the sources of the wheel with the most sources as every wheel's choices. commit passes
 * each wheel to commitComponent in list order. dashboardIdentifier must be set before fetch, since
 * the query and each wheel's path use it.
 */
package nl.daldevio.android.energy.settings.device.display.displayComponent

import androidx.lifecycle.MutableLiveData
import nl.daldevio.android.energy.App
import nl.daldevio.android.energy.DisplayDashboardQuery
import nl.daldevio.android.energy.DisplayDashboardQuery.Data.Home.Display.Dashboard.Companion.asDisplayUsageDashboard
import nl.daldevio.android.energy.fragment.DisplayComponent
import nl.daldevio.android.energy.fragment.DisplayComponentSource
import nl.daldevio.android.energy.io.repo.GraphQLRepository
import nl.daldevio.android.energy.type.DisplayComponentView

class DisplayDashboardViewModel : DisplayComponentDetailsBaseViewModel() {

    /**
     * Placeholders so that indexes 0 to 2 exist before fetch. loadComponent replaces entries by
     * component.index, so an index outside 0..2 throws.
     */
    val wheels = mutableListOf(
        DisplayComponentData(null, null, "",null,null,null, targetCache),
        DisplayComponentData(null, null, "",null,null,null, targetCache),
        DisplayComponentData(null, null, "",null,null,null, targetCache)
    )

    var dashboardIdentifier = ""
    var dashboardName : MutableLiveData<String> = MutableLiveData()

    fun updateWheelSource(wheelIndex: Int, selectedSource: DisplayComponentSource?) {
        wheels[wheelIndex].updateSource(selectedSource)
    }

    /**
     * Compares sources by identifier and returns the first match, or -1. A wheel with a null
     * source or identifier matches the first entry whose identifier is null.
     */
    fun findSourceIndexForWheel(wheelIndex: Int): Int {
        possibleSourcesForComponent.forEachIndexed { index, source ->
            if (source?.identifier == wheels[wheelIndex]?.source?.identifier) {
                return index
            }
        }
        return -1
    }

    /**
     * targetValueToday feeds costsTarget in COSTS_TODAY mode and todayTarget otherwise. Example: a
     * COSTS_TODAY wheel arrives with today value 5 and no live value, on the same source as a
     * wheel holding live 300. It keeps live 300, sets costs to 5 and keeps the old today target.
     */
    override fun loadComponent(component: DisplayComponent) {
        var liveTarget = component.targetValueLive?.toDouble()
        var todayTarget: Double? = null
        var costsTarget: Double? = null
        if (component.mode == DisplayComponentView.COSTS_TODAY) {
            costsTarget = component.targetValueToday?.toDouble()
        } else {
            todayTarget = component.targetValueToday?.toDouble()
        }
        // Preserve targets
        if (wheels[component.index].sourceIdentifier == component.selectedSource?.identifier) {
            // Same source
            if (liveTarget == null) {
                liveTarget = wheels[component.index].liveTarget
            }
            if (todayTarget == null) {
                todayTarget = wheels[component.index].todayTarget
            }
            if (costsTarget == null) {
                costsTarget = wheels[component.index].costsTarget
            }
        }
        wheels[component.index] = DisplayComponentData(
            component.selectedSource,
            component.mode,
            "dashboards/${dashboardIdentifier}/wheels/${component.index}",
            liveTarget,
            todayTarget,
            costsTarget,
            targetCache
        )
    }

    override suspend fun fetch() {
        // Any null in this chain, including a missing stored home id, throws a
        // NullPointerException before any wheel is loaded.
        val dashboard = queryDisplayDashboards(
            GraphQLRepository,
            App.instance?.storedPreferences?.currentHomeId!!
        ).home!!.display!!.dashboard!!.asDisplayUsageDashboard()!!
        dashboard.wheels.forEach {
            loadComponent(it)
        }
        dashboardName.postValue(dashboard.name)
        // maxBy throws on an empty wheel list, and on ties it keeps the first wheel.
        val wheelWithMostSources = dashboard.wheels.maxBy { it.sources.size }
        setPossibleSources(wheelWithMostSources.sources.map { it.source })
    }

    private suspend fun queryDisplayDashboards(
        repository: GraphQLRepository,
        homeId: Int,
    ): DisplayDashboardQuery.Data {
        return repository.performQuery(
            DisplayDashboardQuery(
                homeId,
                displayIdentifier,
                dashboardIdentifier
            )
        )
    }

    override suspend fun commit() {
        wheels.forEach {
            commitComponent(it)
        }
    }
}
