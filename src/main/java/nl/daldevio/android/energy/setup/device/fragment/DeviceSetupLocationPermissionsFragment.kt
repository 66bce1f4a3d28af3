/*
 * Shows the setup step that asks for fine location permission. The primary button marks a request
 * as in progress and asks the host activity to request the permission, with this fragment as the
 * callback. The secondary button opens an information page in a web browser. When permission is
 * granted the flow moves on to the start step; an error shows a dialog that leads to either the
 * app settings or the system location settings. The in-progress flag is kept in the saved instance
 * state, so a recreated fragment registers itself again to receive a result that is still pending.
 */
package nl.daldevio.android.energy.setup.device.fragment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import nl.daldevio.android.energy.R
import nl.daldevio.android.energy.io.Redirect
import nl.daldevio.android.energy.setup.device.activity.RequestLocationPermissionCallback
import nl.daldevio.android.energy.ui.showDialog
import nl.daldevio.android.energy.util.location.LocationPermissionError

class DeviceSetupLocationPermissionsFragment : BaseDeviceSetupFragment(), RequestLocationPermissionCallback {
    //region Fields
    private val TAG = DeviceSetupLocationPermissionsFragment::class.java.simpleName
    /**
     * True from the primary button tap until permissionGranted or onLocationPermissionError clears
     * it. onSaveInstanceState stores it so onViewCreated can restore it.
     */
    var isRequestingLocationPermission: Boolean = false
    //endregion

    //region Lifecycle
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_setup_base, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        button?.setOnClickListener {
            isRequestingLocationPermission = true
            // Passing this fragment makes it the receiver of the result through the
            // RequestLocationPermissionCallback methods below.
            deviceSetupActivity.requestFineLocation(this)
        }
        buttonSecondary?.setOnClickListener { locationPermissionInfo() }

        // A request may still be pending when the fragment is recreated, for example on rotation.
        // The new instance then only swaps itself in as the callback through
        // updateLocationCallback and does not start a second request.
        if (savedInstanceState != null && savedInstanceState.getBoolean("isRequestingLocationPermission")) {
            isRequestingLocationPermission = true
            deviceSetupActivity.updateLocationCallback(this)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("isRequestingLocationPermission", isRequestingLocationPermission)
    }
    //endregion

    //region Override base
    override fun updateView() {
        image?.setImageResource(R.drawable.image_setup_device_location_permissions)
        title?.text = title?.context?.getString(R.string.setup_device_location_permissions_title)
        description?.text = description?.context?.getString(R.string.setup_device_location_permissions_description)
        button?.text = button?.context?.getString(R.string.next)
        buttonSecondary?.text = button?.context?.getString(R.string.setup_device_location_permissions_button)
    }
    //endregion

    //region RequestLocationPermissionCallback
    override fun permissionGranted() {
        // Clearing the flag first means a later state save no longer re-registers this fragment as
        // the callback.
        isRequestingLocationPermission = false
        navigateToStartFragment()
    }

    override fun onLocationPermissionError(error: LocationPermissionError) {
        isRequestingLocationPermission = false
        // Each error type has its own dialog. Denied points the user to the app settings, and
        // ServiceTurnedOff points to the location settings.
        when(error) {
            LocationPermissionError.Denied -> showLocationPermissionNeededDialog()
            LocationPermissionError.ServiceTurnedOff -> showLocationServicesDisabledDialog()
        }
    }
    //endregion

    //region Internal
    private fun showLocationPermissionNeededDialog() {
        dismissDialog()

        showDialog(
            R.string.location_permission,
            R.string.setup_device_location_permissions_message,
            R.string.button_title_to_app_settings,
            R.string.close,
            {
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                // A "package" URI with this app's package name makes the details screen show this
                // app, where the user can grant the permission by hand.
                val uri = Uri.fromParts("package", requireActivity().packageName, null)
                intent.data = uri
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(intent)
            },
            null)
    }

    private fun showLocationServicesDisabledDialog() {
        dismissDialog()

        showDialog(
            R.string.enable_location,
            R.string.setup_device_location_service_message,
            R.string.location_settings,
            R.string.close,
            {
                // Opens the system screen for turning location services on. The settings action
                // alone is enough, so no data URI is needed.
                val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                requireActivity().startActivity(intent)
            },
            null
        )
    }
    //endregion

    //region Helpers
    private fun navigateToStartFragment() {
        deviceSetupActivity.loadStartFragment()
    }

    private fun locationPermissionInfo() {
        Redirect.startWebBrowserWithUrlString("https://www.davdroid.com/faq/wifi-ssid-restriction-location-permission/")
    }
    //endregion
}
