/*
 * Lets the user choose a home location on a map and stores it in a view model shared with the host
 * activity. When the map is ready, the camera and marker go to the stored home, or to the location
 * the view model already holds. After that, map taps and current-location results replace that
 * location. Current-location requests go through HomeLocationActivity with this fragment as the
 * callback. Permission or location-service errors open dialogs that lead to the system settings.
 */
package nl.daldevio.android.energy.settings.myhome.homelocation

import android.content.Intent
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels

import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions

import nl.daldevio.android.energy.R
import nl.daldevio.android.energy.ui.DialogSupport
import nl.daldevio.android.energy.ui.showDialog
import nl.daldevio.android.energy.util.location.LocationPermissionError
import nl.daldevio.android.energy.util.location.RequestLocationCallback
import nl.daldevio.android.energy.utilities.launchOperation

class HomeLocationFragment : Fragment(), DialogSupport, OnMapReadyCallback, RequestLocationCallback {

    companion object {

        val TAG: String = HomeLocationFragment::class.java.simpleName
    }

    /**
     * Set only in onMapReady, so receivedLocation checks isInitialized before touching it.
     */
    lateinit var mGoogleMap: GoogleMap
    /**
     * A new dialog is created each time the view is created.
     */
    override lateinit var dialog: MaterialDialog

    private var button: Button? = null
    private var mapFrag: SupportMapFragment? = null
    // Set when the view model already holds the location to show (the fragment is recreated, or a
    // location came before the map was ready), which the stored home must not replace.
    private var keepLocation = false

    /**
     * Scoped to the activity, so the chosen location outlives a recreated fragment.
     */
    val viewModel: HomeLocationViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_home_location, container, false).also {
            dialog = MaterialDialog(requireActivity())
        }

        // Resets to false on a fresh view, so only recreation or an early receivedLocation call
        // keeps the held location.
        keepLocation = savedInstanceState != null
        // The map is a child fragment in the layout; if it is missing, the cast yields null,
        // onMapReady never runs and no location is shown.
        mapFrag = childFragmentManager.findFragmentById(R.id.map) as? SupportMapFragment
        mapFrag?.getMapAsync(this)

        button = view.findViewById(R.id.currentLocationButton)
        // The host must be HomeLocationActivity, and this fragment is passed as the callback so
        // receivedLocation or onLocationPermissionError gets the outcome.
        button?.setOnClickListener {
            (activity as HomeLocationActivity).requestCurrentLocation(this)
        }

        return view
    }

    override fun onMapReady(googleMap: GoogleMap) {
        mGoogleMap = googleMap

        mGoogleMap.mapType = GoogleMap.MAP_TYPE_NORMAL
        // Turning everything off first and then re-enabling only scroll and zoom leaves pan and
        // zoom as the only gestures; reversing the order would switch those off again.
        mGoogleMap.uiSettings.setAllGesturesEnabled(false)
        mGoogleMap.uiSettings.isScrollGesturesEnabled = true
        mGoogleMap.uiSettings.isZoomGesturesEnabled = true
        mGoogleMap.uiSettings.isZoomControlsEnabled = true
        mGoogleMap.uiSettings.isMyLocationButtonEnabled = true

        // This throws SecurityException without location permission; catching it keeps the rest of
        // the map setup running.
        try {
            mGoogleMap.isMyLocationEnabled = true

        } catch (e: SecurityException) {
            Log.e(TAG, "onMapReady, Error: $e")
        }
        // Clearing first keeps a single marker, and the tapped point becomes the view model's
        // location.
        mGoogleMap.setOnMapClickListener {
            mGoogleMap.clear()
            mGoogleMap.addMarker(MarkerOptions().position(it))
            viewModel.updateLocation(it.latitude, it.longitude)
        }

        (activity as HomeLocationActivity).launchOperation {
            // Fills the view model's location from the stored home, unless it holds one to keep;
            // with no stored home the camera goes to whatever coordinates the location already holds.
            val location = if (keepLocation) viewModel.location else viewModel.useCurrentHomeLocation()
            // This runs inside launchOperation because useCurrentHomeLocation is a suspend
            // function.
            moveCameraOnMap(mGoogleMap, location.latitude, location.longitude)
        }

    }


    /**
     * Clears every overlay, places one marker and jumps without animation to zoom level 10.
     */
    private fun moveCameraOnMap(mGoogleMap: GoogleMap, latitude: Double, longitude: Double) {
        mGoogleMap.clear()
        val lng = LatLng(latitude, longitude)
        mGoogleMap.addMarker(MarkerOptions().position(lng))
        mGoogleMap.moveCamera(
            CameraUpdateFactory.newLatLngZoom(
                lng,
                10f
            )
        )
    }

    //----------------------------------------------------------------
    // Current location
    //----------------------------------------------------------------

    override fun receivedLocation(location: Location) {
        // Before the map is ready there is no map to move; onMapReady shows the location then.
        if (!::mGoogleMap.isInitialized) {
            keepLocation = true
            return
        }
        try {
            // Tried again here because permission may have been granted during the
            // current-location request after the attempt in onMapReady failed.
            mGoogleMap.isMyLocationEnabled = true

        } catch (e: SecurityException) {
            Log.e(TAG, "ReceivedLocation, Error: $e")
        }
        // Only the camera and marker move here; the view model's location is not updated by this
        // call.
        moveCameraOnMap(mGoogleMap, location.latitude, location.longitude)
    }

    /**
     * Each of the two error kinds leads to the dialog for its matching settings screen.
     */
    override fun onLocationPermissionError(error: LocationPermissionError) {
        when (error) {
            LocationPermissionError.Denied -> {
                showLocationPermissionNeededDialog()
            }
            LocationPermissionError.ServiceTurnedOff -> {
                showLocationServicesDisabledDialog()
            }
        }
    }

    //----------------------------------------------------------------
    // Location error dialogs
    //----------------------------------------------------------------

    private fun showLocationPermissionNeededDialog() {
        // Closes any dialog already open before the new one is shown.
        dismissDialog()
        showDialog(title = R.string.location_permission,
            message = R.string.setup_user_location_permissions_message,
            positive = R.string.button_title_to_app_settings,
            positiveAction = { _ ->
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                val uri = Uri.fromParts("package", requireActivity().packageName, null)
                intent.data = uri
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(intent)
            },
            negative = R.string.close)
    }

    private fun showLocationServicesDisabledDialog() {
        // Same pattern as the permission dialog, but the button opens the device's location source
        // settings.
        dismissDialog()
        showDialog(title = R.string.enable_location,
            message = R.string.setup_device_location_service_message,
            positive = R.string.location_settings,
            positiveAction = { _ ->
                val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(intent)
            },
            negative = R.string.close)
    }

}
