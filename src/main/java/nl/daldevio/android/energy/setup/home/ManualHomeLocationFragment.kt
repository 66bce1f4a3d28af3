/*
 * Lets the user pick the home location on a map and stores it in the CreateHomeViewModel shared
 * across the activity. onViewCreated asks the child SupportMapFragment for its map and wires two
 * buttons. One accepts the current choice. The other, after a confirmation dialog, clears location
 * and description so that createNewHome falls back to its defaults. Once the map is ready, it
 * shows a marker at the chosen or default location, moves the marker to each tapped point and
 * writes that point back to the view model.
 */
package nl.daldevio.android.energy.setup.home

import android.location.Location
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Button
import androidx.fragment.app.activityViewModels
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import nl.daldevio.android.energy.R
import nl.daldevio.android.energy.ui.baseActivity.fragments.BaseEnergyFragment
import nl.daldevio.android.energy.ui.baseActivity.fragments.FragmentResult

class ManualHomeLocationFragment : BaseEnergyFragment(), OnMapReadyCallback {

    val viewModel: CreateHomeViewModel by activityViewModels()

    override val toolbarTitleRes: Int? = R.string.setup_user_share_home_manual_location_title

    override val layoutRes: Int
        get() = R.layout.fragment_setup_user_home_manual

    private var mapFrag: SupportMapFragment? = null
    /**
     * Assigned only in onMapReady, so reading it before the map is ready throws.
     */
    lateinit var mGoogleMap: GoogleMap

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mapFrag = childFragmentManager.findFragmentById(R.id.map) as? SupportMapFragment
        mapFrag?.getMapAsync(this)

        val selectedLocationButton: Button = view.findViewById(R.id.selectedLocationButton)
        val defaultLocationButton: Button = view.findViewById(R.id.defaultLocationButton)

        selectedLocationButton.setOnClickListener {
            finishFragment(FragmentResult.Success)
        }

        defaultLocationButton.setOnClickListener {
            activity.showDialog(
                R.string.setup_user_share_home_use_default_location,
                R.string.setup_user_share_home_default_location_dialog_message,
                R.string.yes,
                R.string.no,
                positiveAction = {
                    with(viewModel) {
                        location = null
                        description = null
                    }
                    finishFragment(FragmentResult.Success)
                }
            )
        }
    }

    override fun onMapReady(googleMap: GoogleMap) {

        mGoogleMap = googleMap
        with(mGoogleMap) {

            mapType = GoogleMap.MAP_TYPE_NORMAL
            // Disables every gesture first, then re-enables only scrolling and zooming, so tilt
            // and rotate stay off.
            uiSettings.setAllGesturesEnabled(false)
            uiSettings.isScrollGesturesEnabled = true
            uiSettings.isZoomGesturesEnabled = true
            uiSettings.isZoomControlsEnabled = true
            uiSettings.isMyLocationButtonEnabled = true

            // Enabling the my-location layer throws SecurityException without location permission.
            // The error is only logged, and the map stays usable without the layer.
            try {
                isMyLocationEnabled = true
            } catch (securityException: SecurityException) {
                Log.e(TAG, "onMapReady, Error: $securityException")
            }

            // initial location from viewModel
            val initLocation = viewModel.run {
                // A point tapped earlier in this activity takes precedence over the view model's
                // default.
                location ?: defaultLocation
            }
            val initialLatLng = LatLng(initLocation.latitude, initLocation.longitude)
            mGoogleMap.apply {
                addMarker(
                    MarkerOptions().position(initialLatLng)
                )
                moveCamera(
                    CameraUpdateFactory.newLatLngZoom(
                        initialLatLng,
                        10f
                    )
                )
            }

            mGoogleMap.setOnMapClickListener {
                // Clearing first keeps exactly one marker on the map, including removing the
                // initial one.
                mGoogleMap.clear()
                mGoogleMap.addMarker(
                    MarkerOptions().position(it)
                )
                // Only the coordinates are stored, and createNewHome recomputes the description
                // from them.
                viewModel.location = Location("UserSetup").apply {
                    latitude = it.latitude
                    longitude = it.longitude
                }
            }
        }
    }
}
