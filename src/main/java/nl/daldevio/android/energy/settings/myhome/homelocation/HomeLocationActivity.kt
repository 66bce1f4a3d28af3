/*
 * Hosts the screen where the home location is picked, sends a changed location to the server and
 * mirrors it into the local virtual home list. Callers ask for the device position through
 * requestCurrentLocation. Permission is checked or requested, then the GPS service is checked, and
 * only then is a fix read. Each outcome goes to one stored callback, which is then cleared.
 * Pressing Save compares the view model's coordinates with the stored home, sends a GraphQL
 * mutation, updates VirtualHomeDataSource and closes the activity. The chosen coordinates survive
 * recreation through the saved instance state.
 */
package nl.daldevio.android.energy.settings.myhome.homelocation

import android.content.Context
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.location.LocationManager
import androidx.activity.viewModels
import com.apollographql.apollo3.api.Optional
import nl.daldevio.android.energy.App
import nl.daldevio.android.energy.R
import nl.daldevio.android.energy.UpdateHomeLocationMutation
import nl.daldevio.android.energy.base.activities.BaseEnergyActivity
import nl.daldevio.android.energy.io.repo.GraphQLRepository
import nl.daldevio.android.energy.type.UpdateLocationInput
import nl.daldevio.android.energy.util.location.LocationPermissionError
import nl.daldevio.android.energy.util.location.LocationPermissionGrantStatus
import nl.daldevio.android.energy.util.location.LocationSupport
import nl.daldevio.android.energy.util.location.RequestLocationCallback
import nl.daldevio.android.energy.util.location.createLocationPermissionContract
import nl.daldevio.android.energy.utilities.launchGraphQLOperation
import nl.daldevio.android.homemanager.datasources.VirtualHomeDataSource
import nl.daldevio.android.homemanager.models.VirtualHome
import nl.daldevio.android.hw.ui.view.toolbar.HWCenteredToolbar

class HomeLocationActivity : BaseEnergyActivity(), LocationSupport {

    private val viewModel: HomeLocationViewModel by viewModels()
    /**
     * Holds the callback for the single pending location request. Every error or delivered
     * location clears it, so each request is answered at most once.
     */
    private var callback: RequestLocationCallback? = null

    /**
     * A denial reports Denied and drops the pending callback. A coarse or a fine grant both go on
     * to read the location.
     */
    private val locationPermissionContract = createLocationPermissionContract { granted ->
        when (granted) {
            LocationPermissionGrantStatus.NOT_GRANTED -> {
                callback?.onLocationPermissionError(LocationPermissionError.Denied)
                callback = null
            }
            LocationPermissionGrantStatus.COARSE, LocationPermissionGrantStatus.FINE -> getCurrentUserLocation()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        findViewById<HWCenteredToolbar>(R.id.toolbar)
            .also {
                it.setTitle(R.string.home_location)
                it.setNavigationIcon(R.drawable.ic_chevron_left)
                it.setNavigationOnClickListener { onBackPressed() }
            }
        // On recreation the saved coordinates are restored into the view model. The fragment
        // manager restores the existing fragment itself, so a new one is only added on first
        // launch.
        if (savedInstanceState != null) {
            viewModel.updateLocation(
                savedInstanceState.getDouble(SAVE_HOME_LATITUDE),
                savedInstanceState.getDouble(SAVE_HOME_LONGITUDE)
            )
        } else {
            loadFirstFragment()
        }
    }

    override fun getBaseContentLayoutRes(): Int = R.layout.activity_container

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_button_save, menu)
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem) = when (item.itemId) {
        R.id.toolbarActionSave -> {
            triggerValidation()
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    /**
     * Stores the coordinates as two doubles under the keys that onCreate reads back.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        viewModel.location.let {
            outState.putDouble(SAVE_HOME_LATITUDE, it.latitude)
            outState.putDouble(SAVE_HOME_LONGITUDE, it.longitude)
        }
    }

    /**
     * Every exit, including the one after saving, plays the slide-out animation.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.dec_slide_in_from_left, R.anim.dec_slide_out_to_right)
    }

    private fun triggerValidation() {
        launchGraphQLOperation(
            showProgress = false
        ) {
            // If both coordinates equal the current home's stored values, nothing is sent and the
            // screen just closes. For example, 52.0 and 4.0 against a stored 52.0 and 4.0 finishes
            // at once. When no current home is stored, the comparison against null fails and the
            // save goes ahead.
            if (viewModel.latitude() == App.instance?.storedPreferences?.currentHome(false)?.latitude &&
                viewModel.longitude() == App.instance?.storedPreferences?.currentHome(false)?.longitude) {
                finish()
                return@launchGraphQLOperation
            }
            val latitude =  viewModel.latitude()
            val longitude = viewModel.longitude()
            // The description can be null. In that case the mutation leaves out the location field
            // through presentIfNotNull, and the local copy falls back to defaultDescription.
            val description = getLocationDescription(
                latitude = latitude,
                longitude = longitude,
                previousDescription = viewModel.defaultDescription
            )
            // If the mutation throws, the rest of this block is skipped. The local home list is
            // then left unchanged and the activity stays open.
            GraphQLRepository.mutateHomeLocation(
                homeId = App.instance?.storedPreferences?.currentHomeId!!,
                input = UpdateLocationInput(
                    latitude = latitude,
                    longitude = longitude,
                    location = Optional.presentIfNotNull(description)
                )
            )
            // Update the virtual home information
            updateHomeManually(
                latitude = latitude,
                longitude = longitude,
                description = description ?: viewModel.defaultDescription
            )
            finish()
        }
    }

    /**
     * Sends a mutation to the server to update the home location
     */
    private suspend fun GraphQLRepository.mutateHomeLocation(
        homeId: Int,
        input: UpdateLocationInput
    ) = performMutation(
        mutation = UpdateHomeLocationMutation(homeId = homeId, input = input)
    ).home.updateLocation


    private fun updateHomeManually(
        latitude: Double,
        longitude: Double,
        description: String
    ) {
        val currentHomeId = App.instance?.storedPreferences?.currentHomeId!!
        // Returning here when the data source has no home with this id is what keeps the later
        // first call from failing.
        if (VirtualHomeDataSource.home(currentHomeId) == null) {
            return // Home is unknown
        }
        // update instances
        runCatching {
            val homes = VirtualHomeDataSource.homes.toMutableList()
                .apply {
                    val home = first { it.id == App.instance?.storedPreferences?.currentHomeId!! }
                    // Only the description and coordinates change. Id, name, accounts and devices
                    // are copied from the existing home.
                    val updatedHome = VirtualHome(
                        id = home.id,
                        name = home.name,
                        description = description,
                        latitude = latitude,
                        longitude = longitude,
                        accounts = home.accounts,
                        devices = home.devices
                    )
                    // Replacing the entry at its own index keeps the order of the home list.
                    val index = indexOfFirst { it.id == App.instance?.storedPreferences?.currentHomeId!! }
                    set(index, updatedHome)
                }
            // The whole list is written back, not just the changed home.
            VirtualHomeDataSource.updateHomes(homes)
        }
    }

    /**
     * commitAllowingStateLoss lets the transaction go through even after the state has been saved.
     */
    private fun loadFirstFragment() {
        supportFragmentManager
            .beginTransaction()
            .setCustomAnimations(
                R.anim.nothing,
                R.anim.dec_slide_out_to_left
            )
            .replace(
                R.id.fragment_container,
                HomeLocationFragment()
            ).commitAllowingStateLoss()
    }

    /**
     * Request the current location
     */
    fun requestCurrentLocation(callback: RequestLocationCallback) {
        this.callback = callback
        // If any location permission is already held, the permission prompt is skipped.
        if (LocationSupport.haveAnyLocationPermission()) {
            getCurrentUserLocation()
        } else {
            locationPermissionContract.launch(LocationSupport.locationPermissions)
        }
    }

    /**
     * Only the GPS provider is checked. With GPS off the service counts as inactive even if other
     * providers are enabled.
     */
    private fun isLocationServiceActive() = (getSystemService(Context.LOCATION_SERVICE) as LocationManager)
        .isProviderEnabled(LocationManager.GPS_PROVIDER)

    private fun getCurrentUserLocation() {

        if (!isLocationServiceActive()) {
            callback?.onLocationPermissionError(LocationPermissionError.ServiceTurnedOff)
            callback = null
            return
        }

        // A null fix keeps the previous view model location. That previous value is still sent to
        // the callback.
        getCurrentLocation { location, _ ->
            location?.let {
                viewModel.location = it
            }
            callback?.receivedLocation(viewModel.location)
            callback = null
        }
    }

    companion object {
        val TAG = HomeLocationActivity::class.simpleName

        /**
         * Bundle keys shared by onSaveInstanceState and onCreate.
         */
        const val SAVE_HOME_LATITUDE = "save_home_latitude"
        const val SAVE_HOME_LONGITUDE = "save_home_longitude"
        const val SAVE_HOME_NAME = "save_home_name"
    }
}
