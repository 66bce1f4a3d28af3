/*
 * Setup step that lets the user pick how to set the home location. The manual button finishes at
 * once with CHOSE_HOME_LOCATION_MANUALLY true. The current-location button checks permission, then
 * the GPS provider, then fetches a fix. Outcomes come back through the stored callback, which is
 * cleared after each delivery so a request reports only once. A location ends the step with the
 * flag false, and an error opens a dialog that leads to system settings.
 */
package nl.daldevio.android.energy.setup.home

import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.Button
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import nl.daldevio.android.energy.R
import nl.daldevio.android.energy.ui.baseActivity.fragments.BaseEnergyFragment
import nl.daldevio.android.energy.ui.baseActivity.fragments.FragmentResult
import nl.daldevio.android.energy.util.location.LocationPermissionError
import nl.daldevio.android.energy.util.location.LocationPermissionGrantStatus
import nl.daldevio.android.energy.util.location.LocationSupport
import nl.daldevio.android.energy.util.location.RequestLocationCallback
import nl.daldevio.android.energy.util.location.createLocationPermissionContract

class AskHomeLocationFragment: BaseEnergyFragment(), RequestLocationCallback, LocationSupport {

    override val layoutRes: Int = R.layout.fragment_setup_option
    override val toolbarTitleRes: Int? = R.string.your_location

    private val viewModel: CreateHomeViewModel by activityViewModels()
    /**
     * Receiver of the current request's outcome; set by requestCurrentLocation and reset to null
     * after a location or error is delivered, so later results are dropped.
     */
    private var callback: RequestLocationCallback? = null

    // Permission

    private val locationPermissionContract = createLocationPermissionContract {
        // Runs with the user's answer to the permission prompt; either coarse or fine access is
        // enough to go on to the provider check.
        when (it) {
            LocationPermissionGrantStatus.COARSE, LocationPermissionGrantStatus.FINE -> getCurrentUserLocation()
            LocationPermissionGrantStatus.NOT_GRANTED -> {
                callback?.onLocationPermissionError(LocationPermissionError.Denied)
                callback = null
            }
        }
    }

    // Fragment

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setTitle(R.string.setup_user_share_home_location_title)
        setDescription(R.string.setup_user_share_home_location_description)
        setImage(R.drawable.image_home_location)

        val currentLocationBtn = view.findViewById<Button>(R.id.button)
        currentLocationBtn.text = getString(R.string.setup_user_share_home_current_location_button)
        // Passes the fragment itself, so results return to receivedLocation and
        // onLocationPermissionError.
        currentLocationBtn.setOnClickListener { requestCurrentLocation(this) }

        val manuallyBtn = view.findViewById<Button>(R.id.buttonOption)
        manuallyBtn.text = getString(R.string.setup_user_share_home_manual_location_button)
        manuallyBtn.setOnClickListener {
            finishFragment(FragmentResult.Success, bundleOf(
                "CHOSE_HOME_LOCATION_MANUALLY" to true
            ))
        }

    }

    // Location

    override fun receivedLocation(location: Location) {
        // The location argument is not read here; a found fix was already cached in the view
        // model, and the result carries only the false flag.
        finishFragment(FragmentResult.Success, bundleOf(
            "CHOSE_HOME_LOCATION_MANUALLY" to false
        ))
    }

    // Error

    override fun onLocationPermissionError(error: LocationPermissionError) {
        // Denied leads to this app's settings page; ServiceTurnedOff leads to the system location
        // settings.
        when (error) {
            LocationPermissionError.Denied -> showLocationPermissionNeededDialog()
            LocationPermissionError.ServiceTurnedOff -> showLocationServicesDisabledDialog()
        }
    }

    private fun showLocationPermissionNeededDialog() {
        activity.dismissDialog()
        // The positive action opens this app's details page in system settings, addressed by a
        // package URI built from the activity's package name, as a new task.
        activity.showDialog(
            title = R.string.location_permission,
            message = R.string.setup_user_location_permissions_message,
            positive = R.string.button_title_to_app_settings,
            negative = R.string.close,
            positiveAction = {
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)

                intent.data = Uri.fromParts("package", requireActivity().packageName, null)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK

                startActivity(intent)
            })
    }

    private fun showLocationServicesDisabledDialog() {
        activity.dismissDialog()
        activity.showDialog(
            title = R.string.enable_location,
            message = R.string.setup_device_location_service_message,
            positive = R.string.location_settings,
            negative = R.string.close,
            positiveAction = {
                startActivity(
                    Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS).also {
                        it.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    }
                )
            })
    }

    // Location request

    private fun requestCurrentLocation(callback: RequestLocationCallback) {
        this.callback = callback
        // With permission already held, the prompt is skipped; otherwise the request continues in
        // locationPermissionContract once the user answers.
        if (LocationSupport.haveAnyLocationPermission()) {
            getCurrentUserLocation()
        } else {
            locationPermissionContract.launch(LocationSupport.locationPermissions)
        }
    }

    private fun isLocationServiceActive(): Boolean {
        val locationManager = activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Only the GPS provider is checked, so a device with just network location enabled counts
        // as having location services off.
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
    }

    private fun getCurrentUserLocation() {
        if (isLocationServiceActive()) { // get current service location
            // A null fix makes let yield null, so the elvis branch delivers the view model's
            // default location instead; a non-null fix makes let return Unit and skips that
            // branch.
            getCurrentLocation { location: Location?, _: LocationPermissionGrantStatus? ->
                location?.let {
                    // Cache locally and return once has value
                    viewModel.location = it
                    callback?.receivedLocation(it)
                    callback = null
                } ?: // no location available, so returning the default location
                callback?.receivedLocation(viewModel.defaultLocation)
                callback = null
            }
        } else {
            // Reported through the same callback as a denial, so the location-settings dialog is
            // shown.
            callback?.onLocationPermissionError(LocationPermissionError.ServiceTurnedOff)
            callback = null
        }
    }

}
