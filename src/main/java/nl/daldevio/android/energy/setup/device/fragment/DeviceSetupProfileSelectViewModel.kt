/*
 * Loads a device's setup profile data, turns its first source's measurement types and power
 * profiles into one list of choices sorted by display name, and sends the user's choice back as a
 * source update mutation. Call fetch before first reading selectableProfiles, because that list is
 * built once from the stored response and kept. commit reads the same stored source. With
 * DeviceSetup.usingFakeClient, fetch and commit return at once and the list holds two sample
 * items.
 */
package nl.daldevio.android.energy.setup.device.fragment

import androidx.lifecycle.ViewModel
import com.apollographql.apollo3.api.Optional
import nl.daldevio.android.energy.App
import nl.daldevio.android.energy.DeviceSetupProfileQuery
import nl.daldevio.android.energy.UpdateSourceMutation
import nl.daldevio.android.energy.fragment.MeasurementTypeDetails
import nl.daldevio.android.energy.fragment.PowerProfileDetails
import nl.daldevio.android.energy.io.graphql.extensions.ProfileSelectionInformation
import nl.daldevio.android.energy.io.graphql.extensions.toProfileSelection
import nl.daldevio.android.energy.io.repo.GraphQLRepository
import nl.daldevio.android.energy.type.ConfigureSourceInput
import nl.daldevio.android.energy.type.Icon
import nl.daldevio.android.energy.type.MeasurementType
import nl.daldevio.android.energy.type.PowerProfile
import nl.daldevio.android.wifidevices.setup.DeviceSetup

class DeviceSetupProfileSelectViewModel : ViewModel() {


    /**
     * Set only by fetch; while null, every getter below yields null or an empty list.
     */
    private var graphQLResponse: DeviceSetupProfileQuery.Data.Home? = null

    /**
     * Computed on first read and then cached, so a later fetch does not change it; measurement
     * types come before power profiles, then sortedBy reorders by displayName.
     */
    val selectableProfiles: List<ProfileSelectionInformation> by lazy {
        val list = if (DeviceSetup.usingFakeClient) {
            simulatedItems()
        } else {
            allAvailableMeasurementTypes() + allAvailablePowerProfiles()
        }

        list.sortedBy {
            it.displayName
        }
    }

    private fun getDeviceSource(): DeviceSetupProfileQuery.Data.Home.Device.Source? {
        // Only the first source is used; a missing device, missing sources or an empty list all
        // give null.
        return graphQLResponse?.device?.sources?.firstOrNull()
    }

    fun getSourceIdentifier(): String? {
        return getDeviceSource()?.identifier
    }

    fun getSubGraphSources(): List<String> {
        return getDeviceSource()?.graph?.subgraphs?.map {
            it.source.identifier
        } ?: emptyList()
    }

    suspend fun fetch(deviceId: String) {
        if (DeviceSetup.usingFakeClient) return
        val repo = GraphQLRepository
        // The !! throws if there is no app instance, no stored preferences or no current home id.
        val currentHomeId = App.instance?.storedPreferences?.currentHomeId!!
        graphQLResponse = queryDeviceSetupProfile(repo, currentHomeId, deviceId)
    }

    private suspend fun queryDeviceSetupProfile(
        repo: GraphQLRepository,
        currentHomeId: Int,
        deviceIdentifier: String
    ): DeviceSetupProfileQuery.Data.Home {
        return repo.performQuery(
            DeviceSetupProfileQuery(
                currentHomeId,
                deviceIdentifier
            )
        )
            .home!!
    }

    suspend fun commit(sourceType: ProfileSelectionInformation, deviceName: String?) {
        if (DeviceSetup.usingFakeClient) return
        // Each safe cast yields null when enumConstant is not of that type, so at most one of the
        // two is non-null.
        val measurementType = sourceType.enumConstant as? MeasurementType
        val powerProfile = sourceType.enumConstant as? PowerProfile
        // A power profile is always stored as a power import measurement
        val actualType = powerProfile?.let {
            MeasurementType.POWER_IMPORT
        } ?: measurementType

        val currentHomeId = App.instance?.storedPreferences?.currentHomeId!!
        val deviceSource = getDeviceSource()
        // Falls back to an empty string when fetch has not produced a source.
        val sourceIdentifier = deviceSource?.identifier ?: ""

        val input = ConfigureSourceInput(
            currentHomeId,
            Optional.present(actualType),
            Optional.presentIfNotNull(deviceName),
            Optional.present(powerProfile),
            sourceIdentifier
        )

        mutateSource(GraphQLRepository, input)
    }

    private suspend fun mutateSource(repo: GraphQLRepository, input: ConfigureSourceInput) {
        repo.performMutation(UpdateSourceMutation(input))
    }

    private fun allAvailableMeasurementTypes(): List<ProfileSelectionInformation> {
        return getDeviceSource()?.measurementTypes?.map {
            it.toProfileSelection()
        } ?: emptyList()
    }

    private fun allAvailablePowerProfiles(): List<ProfileSelectionInformation> {
        return getDeviceSource()?.powerProfiles?.map {
            it.toProfileSelection()
        } ?: emptyList()
    }

    private fun simulatedItems(): List<ProfileSelectionInformation> {
        // Local implementations of the fragment interfaces let the sample items go through the
        // same toProfileSelection conversion as real query data.
        data class MMD(
            override val measurementType: MeasurementType,
            override val isSelected: Boolean = false,
            override val icon: Icon
        ) : MeasurementTypeDetails

        data class PPD(
            override val powerProfile: PowerProfile,
            override val isSelected: Boolean = false,
            override val displayName: String,
            override val icon: Icon
        ) : PowerProfileDetails

        return listOf(
            MMD(
                measurementType = MeasurementType.SOLAR,
                icon = Icon.SOLAR
            ).toProfileSelection(),
            PPD(
                powerProfile = PowerProfile.DISHWASHER,
                displayName = "display_name",
                icon = Icon.DISHWASHER
            ).toProfileSelection()
        )
    }
}
