/*
 * Loads one source's profile with a GraphQL query and lets the user choose a new name and a
 * profile kind (measurement type, power profile or area). The user's choices are written back
 * through update mutations. `fetch` has to run first: until it does, `graphQLSource` is null, so
 * every getter returns null, an empty list or the fallback. Pending edits live in the
 * `SavedStateHandle`. `commit` compares them with the loaded values and sends only what differs,
 * and a name change also goes to subgraph sources and some Wi-Fi devices.
 */
package nl.daldevio.android.energy.settings.graphs

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.apollographql.apollo3.api.Optional
import nl.daldevio.android.energy.App
import nl.daldevio.android.energy.R
import nl.daldevio.android.energy.SourceProfileQuery
import nl.daldevio.android.energy.SourceProfileQuery.Data.Home.Source.Device.Companion.asCloudDevice
import nl.daldevio.android.energy.UpdateAreaMutation
import nl.daldevio.android.energy.UpdateSourceMutation
import nl.daldevio.android.energy.io.graphql.extensions.ProfileSelectionInformation
import nl.daldevio.android.energy.io.graphql.extensions.asWiFiDeviceType
import nl.daldevio.android.energy.io.graphql.extensions.toAreaInput
import nl.daldevio.android.energy.io.graphql.extensions.toProfileSelection
import nl.daldevio.android.energy.io.repo.GraphQLRepository
import nl.daldevio.android.energy.type.Area
import nl.daldevio.android.energy.type.ConfigureSourceInput
import nl.daldevio.android.energy.type.GraphType
import nl.daldevio.android.energy.type.Icon
import nl.daldevio.android.energy.type.MeasurementType
import nl.daldevio.android.energy.type.PowerProfile
import nl.daldevio.android.energy.type.UpdateDeviceAreaInput
import nl.daldevio.android.energy.util.SavedStateProperty
import nl.daldevio.android.homemanager.VHManager
import nl.daldevio.android.networking.api.config.ConfigurationApi
import nl.daldevio.android.shared.context.AppContext
import nl.daldevio.android.wifidevices.wifidevices.datasources.WiFiDeviceDataSource
import nl.daldevio.android.wifidevices.wifidevices.models.base.WiFiDeviceType

class SourceProfileViewModel(savedState: SavedStateHandle) : ViewModel() {

    var sourceIdentifier by SavedStateProperty(savedState, "")

    /**
     * Stays null until `fetch` assigns it, and nothing here refreshes it after a mutation.
     */
    private var graphQLSource: SourceProfileQuery.Data.Home.Source? = null
    private val showAreas = ConfigurationApi.features.contains("areas")

    private var newProfileName by SavedStateProperty<String?>(savedState, null)
    /**
     * Holds a `MeasurementType`, `PowerProfile` or `Area` constant, typed as `Any` so one field
     * can keep whichever kind the user picked.
     */
    private var newProfileType by SavedStateProperty<Any?>(savedState, null)

    /**
     * The initializer runs at construction, before `fetch`, when `icon` is still null, so this
     * entry gets `Icon.OTHER`.
     */
    private val fallbackProfile = ProfileSelectionInformation(
        R.string.power_profile_unknown,
        icon = icon ?: Icon.OTHER,
        enumConstant = PowerProfile.OTHER
    )

    fun updateProfileName(name: String) {
        newProfileName = name
    }

    fun updateProfileType(newType: ProfileSelectionInformation) {
        newProfileType = newType.enumConstant
    }

    val icon: Icon? get() = graphQLSource?.icon

    val name: String? get() = newProfileName ?: graphQLSource?.name

    fun hasChanged() = hasNameChanged() || hasTypeChanged()

    /**
     * Null means the user made no edit, and an edit that matches the loaded name also counts as
     * unchanged.
     */
    private fun hasNameChanged() = if (newProfileName != null) {
        graphQLSource?.name != newProfileName
    } else {
        false
    }

    private fun hasTypeChanged() = newProfileType != null && !isOriginallySelectedType(newProfileType!!)

    /**
     * A pending pick decides on its own; only without one is the option compared with the loaded
     * value, so after picking `PowerProfile.X` the loaded profile no longer shows as selected.
     */
    fun isSelectedType(selectedType: ProfileSelectionInformation) =
        newProfileType?.let { it == selectedType.enumConstant }
            ?: isOriginallySelectedType(selectedType.enumConstant)

    /**
     * Each branch takes the loaded value of the same kind as `type`, so a `PowerProfile` is never
     * compared with the measurement type; the `Unit` branch never equals any constant listed here.
     */
    private fun isOriginallySelectedType(type: Any) = when (type) {
        is MeasurementType -> graphQLSource?.measurementType
        is PowerProfile -> graphQLSource?.powerProfile
        is Area -> cloudDevice?.selectedArea?.area
        else -> Unit
    } == type

    private val cloudDevice: SourceProfileQuery.Data.Home.Source.CloudDeviceDevice?
        get() = graphQLSource?.device?.asCloudDevice()

    private val deviceType: WiFiDeviceType? get() = cloudDevice?.asWiFiDeviceType()

    val toolbarTitle
        get() = deviceType?.let {
            with(AppContext.appContext) {
                getString(R.string.graph_settings_profile_device, it.localizedName)
            }
        } ?: AppContext.appContext.getString(R.string.graph_settings_profile_generic)

    /**
     * Areas appear only with the "areas" feature. Measurement types are also added when nothing
     * else was found, for example for a Display with no power profiles or areas. The fallback is
     * used only if even that is empty.
     */
    val selectableProfiles get(): List<ProfileSelectionInformation> {
        val profiles = mutableListOf<ProfileSelectionInformation>()
        profiles += allAvailablePowerProfiles()
        if (showAreas) profiles += allAvailableAreas()
        if (includeMeasurementTypes || profiles.isEmpty()) profiles += allAvailableMeasurementTypes()
        if (profiles.isEmpty()) profiles += fallbackProfile

        return profiles.sortedBy { it.displayName }
    }

    private val includeMeasurementTypes: Boolean
        get() = !listOf(
            WiFiDeviceType.ThermohygroMeter,
            WiFiDeviceType.Display,
        ).contains(deviceType)

    /**
     * `POWER_IMPORT` is left out because picking any power profile already stores the source as
     * `POWER_IMPORT`, as `updateProfile` does.
     */
    private fun allAvailableMeasurementTypes() = graphQLSource?.measurementTypes
        ?.filter { it.measurementType != MeasurementType.POWER_IMPORT }
        ?.map { it.toProfileSelection() }
        ?: emptyList()

    private fun allAvailablePowerProfiles() = graphQLSource?.powerProfiles?.map { it.toProfileSelection() }
        ?: emptyList()

    private fun allAvailableAreas() = cloudDevice?.areas?.map { it.toProfileSelection() }
        ?: emptyList()

    suspend fun fetch(homeId: Int) {
        graphQLSource = queryGraphProfiles(GraphQLRepository, homeId, sourceIdentifier)
    }

    /**
     * The `!!` throws when the home or source is missing, and that exception leaves `fetch` with
     * `graphQLSource` unchanged.
     */
    private suspend fun queryGraphProfiles(
        repository: GraphQLRepository,
        homeId: Int,
        sourceId: String
    ) = repository.performQuery(SourceProfileQuery(homeId, sourceId)).home!!.source!!

    /**
     * Each part is sent only when it differs from the loaded data.
     */
    suspend fun commit() {
        if (hasTypeChanged()) updateProfile()
        if (hasNameChanged()) updateSourceName()
    }

    private suspend fun updateProfile() {
        var measurementType = newProfileType as? MeasurementType
        val powerProfile = newProfileType as? PowerProfile
        val area = newProfileType as? Area

        // A power profile is stored on a power import source
        if (powerProfile != null) measurementType = MeasurementType.POWER_IMPORT

        // An area belongs to the device rather than the source, so it goes through its own
        // mutation and returns without touching the source.
        if (area != null) {
            updateArea(
                GraphQLRepository,
                UpdateDeviceAreaInput(
                    area.toAreaInput(),
                    graphQLSource!!.device!!.identifier
                )
            )
            return
        }

        updateSource(measurementType, powerProfile)
    }

    private suspend fun updateSourceName() {
        updateSourceNameFor(sourceIdentifier)

        // Subgraph sources take the same name, except those of type `OVERVOLTAGE`.
        graphQLSource?.graph?.subgraphs?.forEach {
            if (it.type != GraphType.OVERVOLTAGE) updateSourceNameFor(it.source.identifier)
        }

        saveDeviceNameIfNeeded()
    }

    /**
     * `Optional.present` sends the name explicitly, while the `Absent` default in `updateSource`
     * leaves the name out of the input.
     */
    private suspend fun updateSourceNameFor(sourceId: String) = updateSource(
        name = Optional.present(newProfileName),
        id = sourceId
    )

    /**
     * The home id comes from the stored preferences, not from the `homeId` given to `fetch`, and
     * the `!!` throws when none is stored.
     */
    private suspend fun updateSource(
        measurementType: MeasurementType? = null,
        powerProfile: PowerProfile? = null,
        name: Optional<String?> = Optional.Absent,
        id: String = sourceIdentifier
    ) = mutateSource(GraphQLRepository, ConfigureSourceInput(
        App.instance?.storedPreferences?.currentHomeId!!,
        Optional.presentIfNotNull(measurementType),
        name,
        Optional.presentIfNotNull(powerProfile),
        id
    ))

    private suspend fun mutateSource(repository: GraphQLRepository, input: ConfigureSourceInput) {
        repository.performMutation(UpdateSourceMutation(input))
    }

    private suspend fun updateArea(repository: GraphQLRepository, input: UpdateDeviceAreaInput) {
        repository.performMutation(UpdateAreaMutation(App.instance?.storedPreferences?.currentHomeId!!, input))
    }

    private suspend fun saveDeviceNameIfNeeded() {
        // `graphQLSource` still holds the loaded name here, so this returns when the new name
        // equals it.
        if (graphQLSource?.name == newProfileName) return
        val device = graphQLSource?.device?.asCloudDevice() ?: return
        // Only these four Wi-Fi device types have their local device renamed.
        if (device.asWiFiDeviceType() !in listOf(
                WiFiDeviceType.EnergyMeter,
                WiFiDeviceType.EnergySocket,
                WiFiDeviceType.WaterMeter,
                WiFiDeviceType.ThermohygroMeter
            )
        ) return

        newProfileName?.let { newName ->
            if (!WiFiDeviceDataSource.isDevelopmentDevice(device.identifier)) {
                App.instance?.storedPreferences?.currentHome(false)?.device(device.identifier)?.let {
                    VHManager.renameDevice(it, newName)
                }
            }

            WiFiDeviceDataSource.device(device.identifier)?.let {
                it.name = newName
                WiFiDeviceDataSource.updateDevice(it)
            }
        }
    }
}
