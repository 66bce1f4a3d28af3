/*
 * Loads a device's area data for the current home over GraphQL, derives the selectable areas and
 * source identifiers from it, and sends the chosen area back as a mutation. fetch stores the
 * response that getDevice, selectableAreas and the source getters all read, so fetch must finish
 * before selectableAreas is first read. With DeviceSetup.usingFakeClient set, fetch and commit do
 * nothing and the areas come from a fixed one-item list.
 */
package nl.daldevio.android.energy.setup.device.fragment

import androidx.lifecycle.ViewModel
import nl.daldevio.android.energy.App
import nl.daldevio.android.energy.DeviceSetupAreaQuery
import nl.daldevio.android.energy.DeviceSetupAreaQuery.Data.Home.Device.Companion.asCloudDevice
import nl.daldevio.android.energy.UpdateAreaMutation
import nl.daldevio.android.energy.io.graphql.extensions.ProfileSelectionInformation
import nl.daldevio.android.energy.io.graphql.extensions.toAreaInput
import nl.daldevio.android.energy.io.graphql.extensions.toProfileSelection
import nl.daldevio.android.energy.io.repo.GraphQLRepository
import nl.daldevio.android.energy.type.Area
import nl.daldevio.android.energy.type.Icon
import nl.daldevio.android.energy.type.UpdateDeviceAreaInput
import nl.daldevio.android.wifidevices.setup.DeviceSetup

class DeviceSetupAreaSelectViewModel : ViewModel() {

    /**
     * Null until fetch succeeds, and it stays null in fake-client mode.
     */
    private var graphQLResponse: DeviceSetupAreaQuery.Data.Home? = null
    private fun getDevice(): DeviceSetupAreaQuery.Data.Home.CloudDeviceDevice? {
        return graphQLResponse?.device?.asCloudDevice()
    }

    /**
     * Computed once, on first read: a read before fetch finishes caches an empty list for the life
     * of this ViewModel.
     */
    val selectableAreas: List<ProfileSelectionInformation>
            by lazy {
                if (DeviceSetup.usingFakeClient) {
                    simulatedItems()
                } else {
                    allAvailableAreas()
                }
            }

    @Suppress("unused")
    fun getSourceIdentifier(): String? {
        return getDevice()?.sources?.firstOrNull()?.identifier
    }

    fun getSubGraphSources(): List<String> {
        // Only the first source's subgraphs count; a missing device, source, graph or subgraph
        // list gives an empty list.
        return getDevice()?.sources?.firstOrNull()?.graph?.subgraphs?.map { it.source.identifier }
            ?: emptyList()
    }

    suspend fun fetch(deviceId: String) {
        if (DeviceSetup.usingFakeClient) return
        // Throws NullPointerException if App.instance, its preferences or currentHomeId is null;
        // on any throw the previous response is kept.
        graphQLResponse =
            GraphQLRepository.queryDeviceSetupArea(App.instance?.storedPreferences?.currentHomeId!!, deviceId = deviceId)
    }

    private suspend fun GraphQLRepository.queryDeviceSetupArea(homeId: Int, deviceId: String): DeviceSetupAreaQuery.Data.Home {
        // A response without a home throws here rather than storing null.
        return performQuery(DeviceSetupAreaQuery(homeId, deviceId)).home!!
    }

    suspend fun commit(areaDetails: ProfileSelectionInformation, deviceId: String) {
        if (DeviceSetup.usingFakeClient) return

        // Needs an Area enumConstant, else it throws; no fetch() is needed, so the fallback area can
        // be committed after a failed fetch. Fake-client mode sends nothing.
        GraphQLRepository.updateArea(UpdateDeviceAreaInput((areaDetails.enumConstant as Area).toAreaInput(), deviceId))
    }

    private suspend fun GraphQLRepository.updateArea(input: UpdateDeviceAreaInput) {
        performMutation(UpdateAreaMutation(App.instance?.storedPreferences?.currentHomeId!!, input))
    }

    private fun allAvailableAreas(): List<ProfileSelectionInformation> {
        return getDevice()?.areas?.map {
            it.toProfileSelection()
        } ?: listOf()
    }

    private fun simulatedItems(): List<ProfileSelectionInformation> {
        return listOf(
            ProfileSelectionInformation(displayString = "Testing_string", icon = Icon.UNKNOWN__, enumConstant = Area.LIVING_ROOM),
        )
    }
}
