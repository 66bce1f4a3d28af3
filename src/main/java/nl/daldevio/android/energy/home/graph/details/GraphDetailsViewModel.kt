/*
 * Backs a screen that shows one home graph in detail. Its state (model, selectable views, active
 * view, start month, navigation start date, country) lives in the SavedStateHandle, so it is
 * restored when the view model is recreated. initialize runs once with the model the caller
 * opened, builds the list of views and picks the starting one. switchToView either reuses the
 * current model with new render flags or fetches the graph over GraphQL first. The delete path
 * removes one day of thermohygrometer data and drops the cached data for that graph.
 */
package nl.daldevio.android.energy.home.graph.details

import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle

import nl.daldevio.android.energy.App
import nl.daldevio.android.energy.GraphDetailsQuery
import nl.daldevio.android.energy.HomeTimeZones
import nl.daldevio.android.energy.R
import nl.daldevio.android.energy.RemoveTHMDayDataMutation
import nl.daldevio.android.energy.supportsMultiplePhases
import nl.daldevio.android.energy.home.graph.BaseGraphViewModel
import nl.daldevio.android.energy.home.graph.DatePeriod
import nl.daldevio.android.energy.home.graph.GraphRenderFlag
import nl.daldevio.android.energy.home.graph.GraphRowModel
import nl.daldevio.android.energy.home.graph.GraphScalingSize
import nl.daldevio.android.energy.home.graph.PeriodType
import nl.daldevio.android.energy.io.repo.GraphQLRepository
import nl.daldevio.android.energy.type.DeleteThermoHygrometerDataForDayInput
import nl.daldevio.android.energy.type.GraphType
import nl.daldevio.android.energy.type.MeasurementType
import nl.daldevio.android.energy.util.SavedStateProperty
import nl.daldevio.android.wifidevices.wifidevices.datasources.WiFiDeviceDataSource
import nl.daldevio.android.wifidevices.wifidevices.models.base.WiFiDeviceType
import nl.daldevio.android.wifidevices.wifidevices.models.device.p1dongle.P1Dongle

class GraphDetailsViewModel(private val savedState: SavedStateHandle) : BaseGraphViewModel(savedState) {

    companion object {
        private const val STATE_NAVIGATION_START_DATE = "home_navigation_start_date"
        private const val STATE_START_MONTH = "home_start_month"
        private const val STATE_GRAPH_VIEWS = "graph_views"
        private const val STATE_GRAPH_MODEL = "graph_model"
        private const val STATE_GRAPH_VIEW = "graph_view"
        val TAG = GraphDetailsViewModel::class.java.simpleName
    }

    /**
     * These LiveData are bound to SavedStateHandle keys, so each savedState[...] write in this
     * class updates them and survives recreation.
     */
    val graphModel: LiveData<GraphRowModel> = savedState.getLiveData<GraphRowModel>(STATE_GRAPH_MODEL)
    val availableViews: LiveData<List<GraphView>> = savedState.getLiveData<List<GraphView>>(STATE_GRAPH_VIEWS)
    val activeView: LiveData<GraphView> = savedState.getLiveData<GraphView>(STATE_GRAPH_VIEW)

    private val _navigationStartDate = savedState.getLiveData<String>(STATE_NAVIGATION_START_DATE)
    private val _startMonth = savedState.getLiveData<Int>(STATE_START_MONTH)

    /**
     * Set only by fetchGraph and read by graphModelFor, so models built for fetched graphs carry
     * the country of the latest fetch.
     */
    private var countryCode: String? by SavedStateProperty(savedState, null)

    /**
     * Stays true until a model is stored under STATE_GRAPH_MODEL, which lets initialize run its
     * setup only once.
     */
    val needsInitialization: Boolean
        get() = graphModel.value == null

    /**
     * After recreation the saved start month is copied back into the inherited field first, then
     * the stored model is refreshed again.
     */
    init {
        // Re-initialize dependencies from saved state
        _startMonth.value?.let { startMonth = it }
        graphModel.value?.let {
            refreshGraphsList(listOf(it))
        }
    }

    /**
     * Preconditions: the model needs a non-null identifier and time, and at least one view must
     * come out of getAvailableViews. Otherwise an IllegalArgumentException is thrown. A second
     * call is logged and ignored.
     */
    fun initialize(graphRowModel: GraphRowModel, navigationStartDateString: String?) {
        if (!needsInitialization) {
            Log.e(TAG, "Ignoring attempt to initialize already initialized view model")
            return
        }

        val identifier = requireNotNull(graphRowModel.identifier)
        { "Initial graph model does not have an identifier" }

        val startDate = requireNotNull(graphRowModel.time)
        { "Initial graph model does not have a time" }

        updateTime(startDate)

        updateStartMonth(graphRowModel.startMonth)

        if (navigationStartDateString != null) {
            updateNavigationStartDate(navigationStartDateString)
        }

        val views = getAvailableViews(graphRowModel)
        savedState[STATE_GRAPH_VIEWS] = views

        require(views.isNotEmpty()) { "No views available for graph $identifier" }

        // A main-connection model that carries the ThreePhases flag picks the three-phase view; a
        // model with no matching view falls back to the first view.
        val initialView = findMatchingView(views, graphRowModel) ?: views.first()
        setSelectedView(initialView)
        replaceGraphModel(graphRowModel)
    }

    private fun findMatchingView(views: Collection<GraphView>, graphRowModel: GraphRowModel): GraphView? {
        // Both identifier and render flags must be equal, because the main-connection view and the
        // three-phase view share one graph identifier and differ only in flags.
        return views.firstOrNull { it.graphIdentifier == graphRowModel.identifier
                && it.renderFlags == graphRowModel.renderFlags }
    }

    /**
     * An unchanged period does nothing, so choosing the same date again does not reload the usage
     * data.
     */
    fun updateTimeAndRefreshGraph(newDatePeriod: DatePeriod) {
        if (time.value != newDatePeriod) {
            updateTime(newDatePeriod)
            getAllGraphUsageData(newDatePeriod)
        }
    }

    /**
     * If the view shows the same graph as the current model, only the render flags change and no
     * network call is made. Otherwise fetchGraph also updates start month, country and navigation
     * start date before graphModelFor reads them. The selected view is stored before any fetch.
     */
    suspend fun switchToView(view: GraphView) {
        setSelectedView(view)

        val model = graphModel.value?.takeIf { it.identifier == view.graphIdentifier }
        if (model != null) {
            replaceGraphModel(model.copy(renderFlags = view.renderFlags))
        } else {
            val graph = fetchGraph(view.graphIdentifier)
            replaceGraphModel(graphModelFor(graph, view.renderFlags))
        }
    }

    /**
     * Every model change goes through here, so the stored model and the refreshed list always hold
     * the same single model.
     */
    private fun replaceGraphModel(graphRowModel: GraphRowModel) {
        savedState[STATE_GRAPH_MODEL] = graphRowModel
        refreshGraphsList(listOf(graphRowModel))
    }

    private fun setSelectedView(view: GraphView) {
        savedState[STATE_GRAPH_VIEW] = view
    }

    /**
     * Kept both in the inherited field and in saved state so that init can restore it.
     */
    private fun updateStartMonth(startMonth: Int) {
        this.startMonth = startMonth // also set for BaseGraphViewModel
        _startMonth.value = startMonth
    }

    private fun updateNavigationStartDate(navigationStartDateString: String) {
        _navigationStartDate.value = navigationStartDateString
    }

    /**
     * Temperature graphs offer a temperature view, plus a humidity view only when a HUMIDITY
     * subgraph exists. Main-connection graphs offer the main view, a three-phase view, and an
     * overvoltage view for P1 dongles only. Every other type gets one view titled with the model
     * title.
     */
    private fun getAvailableViews(graphRowModel: GraphRowModel): List<GraphView> {
        return when (graphRowModel.mainGraph?.type) {
            GraphType.TEMPERATURE -> {
                listOf(
                    GraphView(R.string.graph_temperature, null, graphRowModel.mainGraph!!.identifier),
                    graphRowModel.subgraphs.firstOrNull { it.type == GraphType.HUMIDITY }?.let { humidityGraph ->
                        GraphView(R.string.graph_humidity, null, humidityGraph.identifier)
                    }
                ).filterNotNull()
            }

            GraphType.MAIN_CONNECTION -> {
                val measurementDevice = graphRowModel.mainGraph!!.usedDevices.firstOrNull { it.measurementType == MeasurementType.MAIN_CONNECTION }
                // Resolves the device that measures the main connection; this is null when no such
                // measurement device is listed.
                val device = measurementDevice?.deviceIdentifier?.let { WiFiDeviceDataSource.device(it) }
                val isP1Dongle = device is P1Dongle
                listOf(
                    GraphView(null, graphRowModel.mainGraph!!.name, graphRowModel.mainGraph!!.identifier),
                    GraphView(R.string.graph_overvoltage_3phase, null, graphRowModel.identifier, setOf(GraphRenderFlag.ThreePhases),
                        true, device?.supportsMultiplePhases() ?: false),
                    if (isP1Dongle) {
                        // Without an OVERVOLTAGE subgraph, the view is still listed, with an empty
                        // identifier and false as its last argument.
                        graphRowModel.subgraphs.firstOrNull { it.type == GraphType.OVERVOLTAGE }?.let { overvoltageGraph ->
                            GraphView(R.string.graph_overvoltage, null, overvoltageGraph.identifier ?: "", emptySet(), true, true)
                        } ?: GraphView(R.string.graph_overvoltage, null, "", emptySet(), true, false)
                    } else null
                ).filterNotNull()
            }
            else -> listOf<GraphView>(GraphView(null, graphRowModel.title, graphRowModel.identifier))
        }
    }

    /**
     * Besides returning the graph, this updates start month, country code and navigation start
     * date from the home response. It throws when the response has no graph.
     */
    private suspend fun fetchGraph(graphIdentifier: String): GraphDetailsQuery.Data.Home.Graph {
        val repository = GraphQLRepository
        val home = queryGraphDetails(repository, App.instance?.storedPreferences?.currentHomeId!!, graphIdentifier)
        updateStartMonth(home.startMonth)
        countryCode = home.country
        updateNavigationStartDate(home.navigationStartDate.toString())
        return requireNotNull(home.graph) { "Graph details response does not contain a graph" }
    }

    private suspend fun queryGraphDetails(repository: GraphQLRepository, homeId: Int, graphId: String): GraphDetailsQuery.Data.Home {
        return repository.performQuery(GraphDetailsQuery(homeId, graphId)).home!!
    }

    /**
     * Uses the current period, start month and country code. The time zone is the cached one for
     * the current home, or the default when none is cached. Scaling is always Medium.
     */
    private fun graphModelFor(graph: GraphDetailsQuery.Data.Home.Graph, renderFlags: Set<GraphRenderFlag> = emptySet()): GraphRowModel {
        return GraphRowModel(
            identifier = graph.identifier,
            graphType = graph.type,
            graphIcon = graph.icon,
            time = time.value,
            homeTimeZone = HomeTimeZones.getCachedTimeZone(App.instance?.storedPreferences?.currentHomeId!!) ?: HomeTimeZones.defaultTimeZone,
            startMonth = startMonth,
            url = renderUrlForTime(),
            scalingSize = GraphScalingSize.Medium,
            supportsLiveData = graph.source.supportsLiveData,
            renderFlags = renderFlags,
            country = countryCode,
            title = graph.name,
            devices = graph.usedDevices.map { Pair(it.identifier, it.measurementType) }
        )
    }

    /**
     * Returns the saved value, which is null until initialize or fetchGraph sets it.
     */
    override fun navigationStartDate(): String? {
        return _navigationStartDate.value
    }

    /**
     * All three must hold: the model has a device id, the period is a single day, and that device
     * is a ThermohygroMeter. A week period returns false.
     */
    fun canDeleteGraphData(): Boolean {
        val model = graphModel.value ?: return false
        return model.deviceId != null &&
                time.value?.periodType == PeriodType.Day &&
                WiFiDeviceDataSource.device(model.deviceId!!)?.type == WiFiDeviceType.ThermohygroMeter
    }

    /**
     * Removes the current day's data for the model's device, then drops the cached header data for
     * this graph's identifier. Nothing happens without a model.
     */
    suspend fun deleteThmData() {
        val model = graphModel.value ?: return

        val input = DeleteThermoHygrometerDataForDayInput(model.deviceId ?: "", time.value!!.toTSDBDateString())
        deleteThmGraphDataForDay(GraphQLRepository, input)
        graphHeadersCache.removedCachedDataForGraph(model.identifier)
    }

    /**
     * Sent for the home id held in stored preferences.
     */
    private suspend fun deleteThmGraphDataForDay(repository: GraphQLRepository, input: DeleteThermoHygrometerDataForDayInput) {
        repository.performMutation(RemoveTHMDayDataMutation(App.instance?.storedPreferences?.currentHomeId!!, input))
    }
}
