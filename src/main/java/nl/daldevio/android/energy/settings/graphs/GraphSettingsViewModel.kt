/*
 * Backs a settings screen for one graph of a home. It loads the graph over GraphQL, derives texts,
 * icons and help links from the graph type and its first device, and tracks pending edits. `fetch`
 * must run after `graphIdentifier` is set, since every accessor reads the cached `graph` and falls
 * back to empty, null or false until then. Edits form two groups: the enabled flag, which `commit`
 * sends as a mutation, and local preference changes, which are recorded by the `updated*` flags.
 * Pending edits and identifiers are delegated to the SavedStateHandle, while `graph` itself must
 * be fetched again.
 */
package nl.daldevio.android.energy.settings.graphs

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.apollographql.apollo3.api.Optional
import nl.daldevio.android.energy.App
import nl.daldevio.android.energy.GraphSettingsQuery
import nl.daldevio.android.energy.GraphSettingsQuery.Data.Home.Graph.UsedDevice.Device.Companion.asCloudDevice
import nl.daldevio.android.energy.GraphSettingsQuery.Data.Home.Graph.UsedDevice.Device.Companion.asInverterDevice
import nl.daldevio.android.energy.R
import nl.daldevio.android.energy.UpdateGraphSettingsMutation
import nl.daldevio.android.energy.iconResource
import nl.daldevio.android.energy.supportsMultiplePhases
import nl.daldevio.android.energy.home.graph.GraphScalingSize
import nl.daldevio.android.energy.io.RedirectTarget
import nl.daldevio.android.energy.io.graphql.extensions.asWiFiDeviceType
import nl.daldevio.android.energy.io.graphql.extensions.localizedResource
import nl.daldevio.android.energy.io.graphql.extensions.supportsSplitDisplay
import nl.daldevio.android.energy.io.graphql.extensions.toIconRes
import nl.daldevio.android.energy.io.graphql.extensions.displayName
import nl.daldevio.android.energy.io.graphql.extensions.iconResource
import nl.daldevio.android.energy.io.repo.GraphQLRepository
import nl.daldevio.android.energy.type.DeviceOnlineState
import nl.daldevio.android.energy.type.GraphType
import nl.daldevio.android.energy.type.Icon
import nl.daldevio.android.energy.type.UpdateGraphInput
import nl.daldevio.android.energy.util.hasWiFiDeviceErrors
import nl.daldevio.android.energy.util.SavedStateProperty
import nl.daldevio.android.shared.context.AppContext
import nl.daldevio.android.wifidevices.wifidevices.datasources.WiFiDeviceDataSource
import nl.daldevio.android.wifidevices.wifidevices.models.base.WiFiDeviceType

class GraphSettingsViewModel(savedState: SavedStateHandle) : ViewModel() {

    /**
     * Last fetched graph; null until `fetch` succeeds and not kept in saved state.
     */
    private var graph: GraphSettingsQuery.Data.Home.Graph? = null

    private var country: String? by SavedStateProperty(savedState, null)

    /**
     * Null means the phase setting was not touched; any non-null value counts as a local change in
     * `hasChangedLocalData`.
     */
    var updatedMultiplePhases: Boolean? by SavedStateProperty(savedState, null)

    /**
     * Set to true only after the mutation in `commit` returns without throwing.
     */
    var hasChangedGraphQLData: Boolean? by SavedStateProperty(savedState, null)
    /**
     * Pending enabled override; null means no edit, so `isEnabled` falls back to the fetched
     * value.
     */
    private var newIsEnabledValue: Boolean? by SavedStateProperty(savedState, null)

    /**
     * Must be set before `fetch`; it also keys the per-graph preferences read and written below.
     */
    var graphIdentifier: String by SavedStateProperty(savedState, "")
    /**
     * Filled by `fetch`; stays empty when the graph has no source.
     */
    var sourceIdentifier: String by SavedStateProperty(savedState, "")

    fun shouldShowDeviceErrorIcon(device: GraphSettingsQuery.Data.Home.Graph.UsedDevice.Device): Boolean {
        // Offline devices never show the error icon, even if errors are recorded for them.
        if (device.onlineState == DeviceOnlineState.OFFLINE) return false
        return hasWiFiDeviceErrors(device.identifier)
    }

    fun name(): String {
        return graph?.name ?: ""
    }

    fun icon(): Int {
        return (graph?.icon ?: Icon.OTHER).toIconRes()
    }

    fun deviceType(): WiFiDeviceType? {
        // Only the first used device is considered; inverter devices or unmapped cloud types give
        // null.
        val device = graph?.usedDevices?.firstOrNull()?.device ?: return null
        val cloudDevice = device.asCloudDevice() ?: return null
        return cloudDevice.asWiFiDeviceType()
    }

    /**
     * Aggregate graph types map straight to a fixed string; device-based types depend on the first
     * device. For example, a TEMPERATURE graph whose device is a Display gets the display text
     * with the graph name inserted. An unmatched combination gives null, and so does an unloaded
     * graph, because a null type falls into the else branch where `deviceType()` is also null.
     */
    fun getGraphDescription(context: Context): String? {
        return when (graph?.type) {
            GraphType.MAIN_CONNECTION -> context.getString(R.string.ias_graph_main)
            GraphType.OVERVOLTAGE -> context.getString(R.string.ias_graph_overvoltage)
            GraphType.STANDBY_USAGE -> context.getString(R.string.ias_graph_standby)
            GraphType.SELF_CONSUMPTION -> context.getString(R.string.ias_graph_consumption)
            GraphType.HOME_USAGE -> context.getString(R.string.ias_graph_home_usage)
            GraphType.GAS -> context.getString(R.string.ias_graph_gas)
            GraphType.SOLAR_COMBINED -> context.getString(R.string.ias_graph_solar_combined)
            GraphType.BATTERY -> context.getString(R.string.ias_graph_battery)
            GraphType.HUMIDITY,
            GraphType.TEMPERATURE -> deviceType()?.let { type ->
                when (type) {
                    WiFiDeviceType.Display -> context.getString(R.string.ias_graph_temphum_display, name())
                    WiFiDeviceType.ThermohygroMeter -> context.getString(R.string.ias_graph_temphum_thm, name())
                    else -> null
                }
            }
            GraphType.WATER -> deviceType()?.let { type ->
                when (type) {
                    WiFiDeviceType.WaterMeter -> context.getString(R.string.ias_graph_water)
                    WiFiDeviceType.P1Dongle -> context.getString(R.string.ias_graph_water_p1)
                    else -> null
                }
            }
            else -> {
                when (deviceType()) {
                    WiFiDeviceType.EnergySocket -> context.getString(R.string.ias_graph_socket, name())
                    WiFiDeviceType.EnergyMeter -> context.getString(R.string.graph_kwh_meter_description, name())
                    else -> null
                }
            }
        }
    }

    /**
     * Follows the same type and device split as `getGraphDescription`, but fewer device types have
     * a target. A water graph on a P1Dongle, for instance, has a description but no redirect.
     */
    fun getDescriptionRedirectTarget(): RedirectTarget? {
        return when (graph?.type) {
            GraphType.MAIN_CONNECTION,
            GraphType.HOME_USAGE -> RedirectTarget.InAppSupportGraphsGeneric
            GraphType.OVERVOLTAGE -> RedirectTarget.InAppSupportGraphsOvervoltage
            GraphType.SOLAR_COMBINED -> RedirectTarget.InAppSupportSolarInverters
            GraphType.STANDBY_USAGE -> RedirectTarget.InAppSupportGraphsStandby
            GraphType.SELF_CONSUMPTION -> RedirectTarget.InAppSupportGraphsConsumption
            GraphType.GAS -> RedirectTarget.InAppSupportGraphsGas
            GraphType.BATTERY -> RedirectTarget.InAppSupportGraphsBattery
            GraphType.HUMIDITY,
            GraphType.TEMPERATURE -> deviceType()?.let { type ->
                when (type) {
                    WiFiDeviceType.Display -> RedirectTarget.InAppSupportDisplayConfig
                    else -> null
                }
            }
            GraphType.WATER -> deviceType()?.let { type ->
                when (type) {
                    WiFiDeviceType.WaterMeter -> RedirectTarget.InAppSupportWatermeterAccuracy
                    else -> null
                }
            }
            else -> {
                when (deviceType()) {
                    WiFiDeviceType.EnergySocket -> RedirectTarget.InAppSupportEnergySaver
                    else -> null
                }
            }
        }
    }

    /**
     * Precedence: pending override, then server value, then false.
     */
    fun isEnabled(): Boolean = newIsEnabledValue ?: graph?.isEnabled ?: false

    /**
     * The top graph's type comes first, followed by its subgraphs' types in order.
     */
    fun getAllGraphTypes(): List<GraphType> {
        return listOfNotNull(graph?.type) + (graph?.subgraphs?.map { it.type } ?: emptyList())
    }

    /**
     * Passing the value that is already pending clears the override back to null. Any other value
     * becomes the new pending override.
     */
    fun toggleEnabled(newValue: Boolean) {
        newIsEnabledValue = if (newValue != newIsEnabledValue) {
            newValue
        } else {
            null
        }
    }

    fun graphSize(): GraphScalingSize {
        // The scale is keyed by graph and current home. It is Medium when the app or its
        // preferences are absent or nothing is stored; an unset current home throws.
        return App.instance?.storedPreferences?.getScaleForGraph(graphIdentifier, App.instance?.storedPreferences?.currentHomeId!!) ?: GraphScalingSize.Medium
    }

    fun supportsSplitTotals(): Boolean {
        val type = graph?.type ?: return false
        return type.supportsSplitDisplay()
    }

    fun shouldSumTotals(): Boolean {
        return App.instance?.storedPreferences?.getShouldSumTotalsForGraph(graphIdentifier, App.instance?.storedPreferences?.currentHomeId!!) ?: false
    }

    fun toggleShouldSumTotals(newValue: Boolean) {
        App.instance?.storedPreferences?.setShouldSumTotalsForGraph(graphIdentifier, newValue, App.instance?.storedPreferences?.currentHomeId!!)
        // Marks a local change so that `hasChangedLocalData` reports true.
        updatedSumTotals = true
    }

    fun supportsDataExport(): Boolean = graph?.source?.supportsDataExport ?: false

    fun supportsMultiplePhases(): Boolean {
        // All three conditions must hold: the source supports three phases, exactly one device is
        // used, and the local WiFi record of that device supports multiple phases. If there is no
        // local record, the result is false.
        return (graph?.source?.supportsThreePhases ?: false) && devices().size == 1 &&
                WiFiDeviceDataSource.device(devices().first().device.identifier)?.supportsMultiplePhases() ?: false
    }

    fun hasChangedLocalData(): Boolean {
        // `updatedSelectedSubgraph` is non-nullable, so it only counts when true.
        return (updatedScalingSize != null || updatedMultiplePhases != null || updatedSumTotals != null || updatedSelectedSubgraph)
    }

    /**
     * Only the enabled flag goes to the server; the other edits stay local.
     */
    fun shouldUpdateGraphQL(): Boolean = newIsEnabledValue != null

    fun devices(): List<GraphSettingsQuery.Data.Home.Graph.UsedDevice> {
        return graph?.usedDevices ?: emptyList()
    }

    /**
     * A P1 dongle gets a fixed localized title instead of its name, an inverter uses its own name,
     * and any other device gives null.
     */
    fun deviceTitle(device: GraphSettingsQuery.Data.Home.Graph.UsedDevice.Device): String? {
        return device.asCloudDevice()?.let {
            if (it.asWiFiDeviceType() == WiFiDeviceType.P1Dongle) {
                AppContext.appContext.getString(R.string.WD_device_p1dongle)
            } else {
                device.name
            }
        } ?: device.asInverterDevice()?.name
    }

    /**
     * A P1 dongle's subtitle is the graph type's localized name, which is null before `fetch`.
     * Other cloud devices use their type's localized name, and inverters use their platform's
     * display name.
     */
    fun deviceSubtitle(device: GraphSettingsQuery.Data.Home.Graph.UsedDevice.Device): String? {
        return device.asCloudDevice()?.let {
            if (it.asWiFiDeviceType() == WiFiDeviceType.P1Dongle) {
                graph?.type?.let {
                    AppContext.appContext.getString(it.localizedResource())
                }
            } else {
                it.asWiFiDeviceType()?.localizedName
            }
        } ?: device.asInverterDevice()?.platform?.let { AppContext.appContext.getString(it.displayName()) }
    }

    /**
     * The inner `return` exits the whole function with the cloud icon. Only an unmapped cloud type
     * falls through to the inverter lookup.
     */
    fun deviceIcon(device: GraphSettingsQuery.Data.Home.Graph.UsedDevice.Device): Int? {
        return device.asCloudDevice()?.let {
            val deviceType = it.asWiFiDeviceType() ?: return@let null
            return deviceType.iconResource(it.model)
        } ?: device.asInverterDevice()?.platform?.iconResource()
    }

    /**
     * Throws if the response lacks the home or the graph, which leaves the previous `graph` in
     * place.
     */
    suspend fun fetch(homeId: Int) {
        val result = GraphQLRepository.queryGraphSettings(homeId, graphIdentifier)

        graph = result.graph!!

        country = result.country
        sourceIdentifier = graph?.source?.identifier ?: ""
    }

    private suspend fun GraphQLRepository.queryGraphSettings(
        homeId: Int,
        graphIdentifier: String
    ): GraphSettingsQuery.Data.Home {
        // Throws when the response has no home.
        return performQuery(GraphSettingsQuery(homeId, graphIdentifier)).home!!
    }

    /**
     * Sends the effective `isEnabled()`, so with no pending override it resends the fetched value.
     * A failed mutation throws before `hasChangedGraphQLData` is set.
     */
    suspend fun commit() {
        val homeId = App.instance?.storedPreferences?.currentHomeId!!

        val requestBody = UpdateGraphInput(graphIdentifier, homeId, Optional.Present(isEnabled()))

        GraphQLRepository.mutateGraphSettings(requestBody)
        hasChangedGraphQLData = true
    }

    private suspend fun GraphQLRepository.mutateGraphSettings(updateGraph: UpdateGraphInput) {
        performMutation(UpdateGraphSettingsMutation(updateGraph))
    }

    /**
     * These flags record local edits for `hasChangedLocalData`; null or false means untouched.
     */
    var updatedScalingSize: GraphScalingSize? by SavedStateProperty(savedState, null)
    var updatedSumTotals: Boolean? by SavedStateProperty(savedState, null)
    var updatedSelectedSubgraph: Boolean by SavedStateProperty(savedState, false)

    companion object {
        val TAG: String? = GraphSettingsViewModel::class.simpleName
    }
}
