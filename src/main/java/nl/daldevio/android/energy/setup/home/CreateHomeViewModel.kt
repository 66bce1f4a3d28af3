/*
 * Holds the user's home-setup choices in saved state and turns them into a new home. Fragments of
 * the same activity write location, description and locationName. createNewHome then fills any
 * null value from the matching default and creates the home locally through VHManager. It then
 * refreshes VirtualHomeDataSource and sends the home's coordinates and description to the server
 * as a GraphQL mutation, throwing when the server reports failure.
 */
package nl.daldevio.android.energy.setup.home

import android.location.Location
import androidx.lifecycle.SavedStateHandle
import com.apollographql.apollo3.api.Optional
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import nl.daldevio.android.energy.R
import nl.daldevio.android.energy.UpdateHomeLocationMutation
import nl.daldevio.android.energy.io.repo.GraphQLRepository
import nl.daldevio.android.energy.type.UpdateLocationInput
import nl.daldevio.android.energy.ui.baseActivity.BaseViewModel
import nl.daldevio.android.energy.util.SavedStateProperty
import nl.daldevio.android.energy.util.location.LocationSupport
import nl.daldevio.android.homemanager.VHManager
import nl.daldevio.android.homemanager.datasources.VirtualHomeDataSource
import nl.daldevio.android.homemanager.models.VirtualHome
import nl.daldevio.android.shared.context.AppContext

class CreateHomeViewModel(
    savedState: SavedStateHandle,
) : BaseViewModel(), LocationSupport {

    /**
     * Fallback used by createNewHome and as the map's starting point whenever location is null.
     */
    val defaultLocation by SavedStateProperty(savedState, Location("UserSetup").apply {
        latitude = 52.3722033127
        longitude = 4.9003830574
    })

    private val defaultDescription by SavedStateProperty(savedState, "Amsterdam")

    val defaultLocationName: String by SavedStateProperty(savedState, AppContext.appContext.getString(R.string.my_home))

    var location by SavedStateProperty<Location?>(savedState, null)
    var description by SavedStateProperty<String?>(savedState, null)
    var locationName by SavedStateProperty<String?>(savedState, null)

    companion object {
        const val CHOOSE_HOME_LOCATION_MANUALLY = "CHOSE_HOME_LOCATION_MANUALLY"
    }

    suspend fun createNewHome() = withContext(Dispatchers.IO) {
        val location = location ?: defaultLocation
        val locationName = locationName ?: defaultLocationName
        // The description is always recomputed from the resolved coordinates and written back to
        // saved state, so any earlier value is replaced. The fallback below then covers a null
        // result.
        description = getLocationDescription(
            latitude = location.latitude,
            longitude = location.longitude,
            previousDescription = defaultDescription
        )
        val description = description ?: defaultDescription

        val home = VHManager.createHome(
            VirtualHome(
                name = locationName,
                description = description,
                latitude = location.latitude,
                longitude = location.longitude,
            )
        )
        VirtualHomeDataSource.refresh()

        // Uses the id returned by the local create, so the mutation can only run after
        // VHManager.createHome has finished.
        val input = UpdateLocationInput(
            latitude = location.latitude,
            location = Optional.presentIfNotNull(description),
            longitude = location.longitude,
        )

        val updateResult = mutateHomeLocation(
            GraphQLRepository,
            homeId = home.id,
            updateLocationInput = input
        )

        // A failed update surfaces as a plain Throwable carrying the server message, and the home
        // created above is not removed here.
        if (updateResult.isSuccessful.not()) {
            throw Throwable(message = updateResult.message)
        }
    }

    private suspend fun mutateHomeLocation(
        repository: GraphQLRepository,
        homeId: Int,
        updateLocationInput: UpdateLocationInput,
    ): UpdateHomeLocationMutation.Data.Home.UpdateLocation {
        val mutation = UpdateHomeLocationMutation(
            homeId = homeId,
            input = updateLocationInput,
        )
        return repository.performMutation(mutation).home.updateLocation
    }
}
