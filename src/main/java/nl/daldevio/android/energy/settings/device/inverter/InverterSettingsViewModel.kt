/*
 * Loads one solar inverter's details for a settings screen and can delete that inverter. `fetch`
 * queries the current home's inverter by `deviceId` and caches the result. Every display property
 * reads that cache and gives a default or null until a fetch has returned an inverter. Set
 * `deviceId` before calling `fetch`; `removeDevice` does nothing while it is null.
 */
package nl.daldevio.android.energy.settings.device.inverter

import nl.daldevio.android.energy.App
import nl.daldevio.android.energy.DeleteSolarInverterMutation
import nl.daldevio.android.energy.R
import nl.daldevio.android.energy.SolarInverterDetailsQuery
import nl.daldevio.android.energy.io.graphql.extensions.iconResource
import nl.daldevio.android.energy.io.repo.GraphQLRepository
import nl.daldevio.android.energy.type.DeleteSolarInverterInput
import nl.daldevio.android.energy.type.DeviceOnlineState
import nl.daldevio.android.energy.type.SolarInverterPlatform
import nl.daldevio.android.energy.ui.baseActivity.BaseViewModel
import nl.daldevio.android.networking.api.config.APIService
import nl.daldevio.android.shared.context.AppContext

class InverterSettingsViewModel : BaseViewModel() {
    var deviceId: String? = null
    /**
     * Set only by `fetch`, which can also reset it to null when the response has no home or no
     * inverter.
     */
    private var solarInverter: SolarInverterDetailsQuery.Data.Home.SolarInverter? = null

    /**
     * Uses the localized generic label when nothing is loaded or the inverter has no name.
     */
    val deviceName: String
        get() = solarInverter?.name ?: AppContext.appContext.getString(R.string.solar_inverter)

    val deviceSources: List<SolarInverterDetailsQuery.Data.Home.SolarInverter.Source>
        get() = solarInverter?.sources ?: emptyList()

    val onlineState: DeviceOnlineState?
        get() = solarInverter?.onlineState

    val headerSubtitle: String?
        get() = solarInverter?.subtitle

    val platform: SolarInverterPlatform?
        get() = solarInverter?.platform

    val platformIcon: Int?
        get() = platform?.iconResource()

    val readings: List<SolarInverterDetailsQuery.Data.Home.SolarInverter.Reading>?
        get() = solarInverter?.readings

    /**
     * Both SolarEdge platform values map to the same service, and a null or unlisted platform
     * gives null.
     */
    val apiServiceForPlatform: APIService?
        get() =
            when (platform) {
                SolarInverterPlatform.SOLAR_EDGE,
                SolarInverterPlatform.SOLAR_EDGE_APP,
                -> APIService.SolarEdge

                SolarInverterPlatform.GOODWE -> APIService.Goodwe
                SolarInverterPlatform.GROWATT -> APIService.Growatt
                SolarInverterPlatform.SMA -> APIService.Sma
                SolarInverterPlatform.ENPHASE -> APIService.Enphase
                SolarInverterPlatform.SOLAX -> APIService.Solax
                SolarInverterPlatform.HUAWEI -> APIService.Huawei
                SolarInverterPlatform.AP_SYSTEMS -> APIService.ApSystems
                SolarInverterPlatform.SOLIS -> APIService.Solis
                else -> null
            }

    /**
     * Replaces the cache on each call; if the app instance, its preferences or the current home id
     * is null, the `!!` throws before any query is sent.
     */
    override suspend fun fetch() {
        solarInverter =
            GraphQLRepository.querySolarInverter(
                App.instance?.storedPreferences?.currentHomeId!!,
                deviceId,
            )
    }

    /**
     * `requireNotNull` throws IllegalArgumentException for a null id, so no query is sent without
     * one.
     */
    private suspend fun GraphQLRepository.querySolarInverter(
        homeId: Int,
        inverterId: String?,
    ): SolarInverterDetailsQuery.Data.Home.SolarInverter? =
        performQuery(
            SolarInverterDetailsQuery(homeId, requireNotNull(inverterId)),
        ).home?.solarInverter

    suspend fun removeDevice() {
        // Copying the mutable property into a local val lets it be passed as a non-null String.
        val deviceId = deviceId ?: return
        GraphQLRepository.mutateSolarInverterDelete(
            DeleteSolarInverterInput(
                homeId = App.instance?.storedPreferences?.currentHomeId!!,
                identifier = deviceId,
            ),
        )
    }

    private suspend fun GraphQLRepository.mutateSolarInverterDelete(input: DeleteSolarInverterInput) {
        // The mutation's response is not read; nothing here clears the cached inverter afterwards.
        performMutation(DeleteSolarInverterMutation(input))
    }
}
