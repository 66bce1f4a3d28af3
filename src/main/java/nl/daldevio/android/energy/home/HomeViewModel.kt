/*
 * Loads the current home's home-screen data through GraphQL and turns its enabled graphs into row
 * models that the base graph view model displays. fetch drives the flow: it sets state to Loading,
 * queries the home, caches the home data, country, currency and time zone, migrates stored graph
 * preferences, builds the models and ends in Success. The cached home data then backs the device
 * checks, the time zone and the navigation start date, which answer false, the default zone or
 * null until a fetch succeeds. Later device state changes patch the existing row models in place
 * instead of fetching again.
 */
package nl.daldevio.android.energy.home

import androidx.lifecycle.SavedStateHandle
import nl.daldevio.android.energy.App
import nl.daldevio.android.energy.HomeScreenQuery
import nl.daldevio.android.energy.HomeScreenQuery.Data.Home.Device.Companion.asCloudDevice
import nl.daldevio.android.energy.HomeTimeZones
import nl.daldevio.android.energy.R
import nl.daldevio.android.energy.currentHomeNow
import nl.daldevio.android.energy.fragment.Graph.Companion.graphIdentifier
import nl.daldevio.android.energy.fragment.HomeScreenGraph
import nl.daldevio.android.energy.home.graph.BaseGraphViewModel
import nl.daldevio.android.energy.home.graph.DatePeriod
import nl.daldevio.android.energy.home.graph.GraphHeaderApp
import nl.daldevio.android.energy.home.graph.GraphRenderFlag
import nl.daldevio.android.energy.home.graph.GraphRowModel
import nl.daldevio.android.energy.home.graph.GraphScalingSize
import nl.daldevio.android.energy.home.graph.PeriodType
import nl.daldevio.android.energy.io.graphql.extensions.asWiFiDeviceType
import nl.daldevio.android.energy.io.repo.GraphQLRepository
import nl.daldevio.android.energy.isSameDayAs
import nl.daldevio.android.energy.settings.energyplus.EnergyPlus
import nl.daldevio.android.energy.type.CurrencyCode
import nl.daldevio.android.energy.type.GraphType
import nl.daldevio.android.energy.util.SavedStateProperty
import nl.daldevio.android.energy.util.hasWiFiDeviceErrors
import nl.daldevio.android.energy.util.location.getPriceDrawable
import nl.daldevio.android.shared.context.AppContext
import nl.daldevio.android.wifidevices.wifidevices.datasources.WiFiDeviceDataSource
import nl.daldevio.android.wifidevices.wifidevices.models.base.WiFiDeviceType
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.joda.time.DateTimeZone
import kotlin.math.roundToInt

/**
 * Home screen view model.
 */
class HomeViewModel(
    savedState: SavedStateHandle
) : BaseGraphViewModel(savedState) {

    /**
     * Backed by the saved state handle with null as its start value, unlike currencyCode and
     * qlData, which stay null until the next successful fetch.
     */
    var countryCode by SavedStateProperty(savedState, null as String?)
    var currencyCode: CurrencyCode? = null

    /**
     * Last successfully fetched home; null before the first fetch succeeds.
     */
    private var qlData: HomeScreenQuery.Data.Home? = null

    /** Progress of the home screen fetch: Loading while it runs, then Success or Error. */
    enum class State { Loading, Success, Error }

    private val _state = MutableStateFlow(State.Loading)
    val state: StateFlow<State> = _state

    /**
     * Uses the cached zone for the fetched home's id, and falls back to the default zone when no
     * home is fetched yet or the cache has no entry for it.
     */
    private val timeZone: DateTimeZone
        get() {
            val timezone = qlData?.id?.let {
                HomeTimeZones.getCachedTimeZone(it)
            }
            return timezone ?: HomeTimeZones.defaultTimeZone
        }

    val priceDrawable: Int
        get() = getPriceDrawable(currencyCode)

    /**
     * Any failure sets Error and rethrows, so callers must catch it; that includes a missing
     * current home id and a null home in the response, both hit by the non-null assertions inside
     * runCatching. Fields from an earlier fetch are left as they were.
     */
    suspend fun fetch() {
        _state.value = State.Loading
        val data = runCatching { GraphQLRepository.queryHomeScreen(App.instance?.storedPreferences?.currentHomeId!!) }
            .onFailure { _state.value = State.Error }.getOrThrow()
        startMonth = data.startMonth
        qlData = data
        countryCode = data.country
        currencyCode = data.currency
        // Must happen before graphModelsFor, because createGraphModel reads timeZone, which looks
        // up this cached zone.
        HomeTimeZones.setTimeZone(data.id, data.timezone)

        // Runs before graphModelsFor so that its reads of scale, graph type and phase preferences
        // see the migrated entries.
        App.instance?.storedPreferences?.migrateGraphPreferences(data.graphs.mapNotNull { it.graphIdentifier() }, data.id)

        // Disabled graphs are dropped here; graphModelsFor also drops graphs whose type is
        // UNKNOWN__.
        val enabledGraphs = data.graphs.filter { it.isEnabled }
        val graphModels = graphModelsFor(enabledGraphs)
        refreshGraphsList(graphModels)
        _state.value = State.Success
    }

    private suspend fun GraphQLRepository.queryHomeScreen(homeId: Int): HomeScreenQuery.Data.Home {
        return performQuery(HomeScreenQuery(homeId)).home!!
    }

    /**
     * Check if there's any devices connected to the user's account.
     */
    fun hasDevices() = !qlData?.devices.isNullOrEmpty()

    /**
     * Also true before any fetch, since qlData is still null then.
     */
    fun hasNoDevices() = !hasDevices()

    /**
     * Check if there's any energy sockets connected to the user's account.
     */
    fun hasEnergySockets() = qlData?.devices?.any { it.asCloudDevice()?.asWiFiDeviceType() == WiFiDeviceType.EnergySocket } ?: false

    /**
     * Check if there's any HomeConnect devices connected to the user's account.
     */
    fun hasHomeConnectDevices() = qlData?.devices?.any { it is HomeScreenQuery.Data.Home.IntegrationDeviceDevice } ?: false

    /**
     * The url and time come from the base model's current time value, which must be a DatePeriod
     * or the cast throws.
     */
    private fun createGraphModel(graph: HomeScreenGraph, scalingSize: GraphScalingSize, renderFlags: Set<GraphRenderFlag>, graphReference: GraphRowModel.GraphReference, subgraphReferences: List<GraphRowModel.GraphReference>): GraphRowModel {
        return GraphRowModel(
                identifier = graph.identifier,
                graphType = graph.type,
                graphIcon = graph.icon,
                mainGraph = graphReference,
                subgraphs = subgraphReferences,
                renderFlags = renderFlags,
                title = graph.name,
                devices = graph.usedDevices.map { it.identifier to it.measurementType },
                url = renderUrlForTime(),
                time = (time.value as DatePeriod),
                homeTimeZone = timeZone,
                startMonth = startMonth,
                supportsLiveData = graph.source.supportsLiveData,
                scalingSize = scalingSize,
                country = countryCode,
            )
    }

    private suspend fun graphModelsFor(graphs: List<HomeScreenQuery.Data.Home.Graph>): List<GraphRowModel> {
        val storedPreferences = App.instance?.storedPreferences
        val currentHomeId = App.instance?.storedPreferences?.currentHomeId!!
        return graphs.filter { it.type != GraphType.UNKNOWN__ }.map { containerGraph ->
            val scalingSize = storedPreferences?.getScaleForGraph(containerGraph.identifier, currentHomeId) ?: GraphScalingSize.Medium
            // The stored graph type picks which subgraph is rendered: a stored type matching a
            // subgraph's type renders that subgraph, while no stored type or no match renders the
            // container itself. mainGraph always references the container and subgraphs lists
            // every subgraph, so the row can still switch between them.
            val graph: HomeScreenGraph = if (containerGraph.subgraphs.isNotEmpty()) {
                val filteredGraphType = storedPreferences?.getGraphType(containerGraph.identifier, currentHomeId)
                containerGraph.subgraphs.find { it.type == filteredGraphType } ?: containerGraph
            } else {
                containerGraph
            }
            // ThreePhases is the only flag set here, and only when shouldShowThreePhases passes
            // for the rendered graph.
            val renderFlags = mutableSetOf<GraphRenderFlag>().apply {
                if (graph.shouldShowThreePhases()) {
                    add(GraphRenderFlag.ThreePhases)
                }
            }
            createGraphModel(graph, scalingSize, renderFlags, containerGraph.toGraphReference(), containerGraph.subgraphs.map { it.toGraphReference() })
        }
    }

    private fun HomeScreenGraph.toGraphReference(): GraphRowModel.GraphReference {
        return GraphRowModel.GraphReference(
            identifier, name, type, usedDevices.map {
                GraphRowModel.GraphReference.UsedDevice(it.identifier, it.measurementType)
            }
        )
    }

    /**
     * Replaces only the first row whose identifier matches; an unknown id changes nothing. The
     * match only succeeds on a non-null value, so the assertion below holds.
     */
    fun updateGraphSizeForGraph(id: String, newSize: GraphScalingSize) {
        val graphModel = rowModelLiveDataList.find { it.value?.identifier == id }
        graphModel?.apply {
            value = value!!.copy(scalingSize = newSize)
        }
    }

    fun homeName(): String {
        return App.instance?.storedPreferences?.currentHomeName ?: AppContext.appContext.getString(
            R.string.my_home
        )
    }

    override fun navigationStartDate(): String? {
        return qlData?.navigationStartDate?.toString()
    }

    /*
        Identifiers of the WiFi devices that currently have error codes present
     */
    private fun devicesWithErrors(): Set<String> =
        WiFiDeviceDataSource.devices()
            .filter { hasWiFiDeviceErrors(it.identifier) }
            .map { it.identifier }
            .toSet()

    /*
     Updates the error indicator and the live battery header of graphs using the changed devices
     */
    fun updateModelsOnDeviceStateChange(devicesToUpdate: Set<String> = emptySet(), offlineDevices: Set<String> = emptySet()) {
        // Only rows using at least one device in devicesToUpdate are touched. A row shows the
        // error indicator when any of its devices has WiFi errors or is offline; for example,
        // devices {a, b}, devicesToUpdate {b} and offlineDevices {a} give true. The error set is
        // rebuilt for each affected row.
        rowModelLiveDataList.forEach { liveData ->
            liveData.value?.let { model ->
                val graphDevices = model.devices.map { it.first }.toSet()
                if (graphDevices.intersect(devicesToUpdate).isNotEmpty()) {
                    var updatedModel = model
                    val errors = graphDevices.intersect(devicesWithErrors().union(offlineDevices)).isNotEmpty()
                    if (updatedModel.showErrorIndicator != errors) {
                        updatedModel = updatedModel.copy(showErrorIndicator = errors)
                    }

                    val periodType = (time.value as DatePeriod).periodType
                    val now = (time.value as DatePeriod).toDateTime()
                    // The battery header counts as live for the Now period, or for a Day period
                    // that falls on the home's current day.
                    val renderLiveGraph = periodType == PeriodType.Now || (periodType == PeriodType.Day && now.isSameDayAs(currentHomeNow()))
                    if (model.graphType == GraphType.BATTERY && renderLiveGraph) {
                        // Rounds the charge to a whole number, giving "NaN%" when no charge is
                        // known. The header keeps its earlier values and single-value flag,
                        // defaulting to true.
                        val newCharge = "${WiFiDeviceDataSource.batteryCharge()?.roundToInt() ?: "NaN"}%"
                        updatedModel = updatedModel.copy(
                            header = GraphHeaderApp(
                                model.header?.isSingleValue ?: true,
                                model.header?.values ?: emptyList(),
                                newCharge
                            )
                        )
                    }

                    // Posts only when something changed; postValue lets this run off the main
                    // thread.
                    if (model != updatedModel) {
                        liveData.postValue(updatedModel)
                    }
                }
            }
        }
    }

    /**
     * Three phases show only when the source supports them, preferences exist, the stored setting
     * for this graph in the current home is true (null counts as false), and
     * EnergyPlus.hasEnergyPlus returns true.
     */
    private suspend fun HomeScreenGraph.shouldShowThreePhases(): Boolean {
        if (!source.supportsThreePhases) return false
        val storedPreferences = App.instance?.storedPreferences
        if (storedPreferences == null) return false
        val shouldShowThreePhases = storedPreferences.getShowPhasesForGraph(identifier, App.instance?.storedPreferences?.currentHomeId!!) == true
        return shouldShowThreePhases && EnergyPlus.hasEnergyPlus()
    }

    companion object {
        val TAG = HomeViewModel::class.simpleName
    }
}
