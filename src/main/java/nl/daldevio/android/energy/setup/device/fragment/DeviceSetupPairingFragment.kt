/*
 * Shows the pairing step of device setup, with a layout, title, image and description chosen by
 * the device type the inherited viewModel requires. For P1 dongles the text and picture also
 * depend on the country. Pressing the button moves to the Wi-Fi settings step only when the GPS
 * location provider is on. Otherwise a dialog offers to open the system location settings, and the
 * step stays on screen until the button is pressed again.
 */
package nl.daldevio.android.energy.setup.device.fragment

import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import nl.daldevio.android.energy.R
import nl.daldevio.android.energy.setup.device.fragment.wifi.DeviceSetupWiFiSettingsFragment
import nl.daldevio.android.energy.ui.showDialog
import nl.daldevio.android.wifidevices.wifidevices.models.base.WiFiDeviceType

class DeviceSetupPairingFragment : BaseDeviceSetupFragment() {

    /**
     * While Wi-Fi is being reconfigured the step shows a cross icon; in every other case it keeps
     * the icon the base class gives.
     */
    override val iconRes: Int get() {
        return if (viewModel.isReconfigureWifi) {
            R.drawable.ic_cross
        } else {
            super.iconRes
        }
    }

    private val TAG = "DeviceSetupPairingFragment"

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Battery devices get their own base layout; every other type, including a null one, uses
        // the shared setup layout.
        val view = when (viewModel.requiredType) {
            WiFiDeviceType.Battery -> inflater.inflate(
                R.layout.fragment_setup_battery_base, container,
                false
            )
            else -> inflater.inflate(R.layout.fragment_setup_base, container, false)
        }

        return view
    }

    /**
     * Only the GPS provider is checked, so a device with just network-based location enabled
     * counts as inactive and gets the dialog.
     */
    private fun isLocationServiceActive(): Boolean {
        val locationManager = context?.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The check runs on each press rather than once at creation, so a user who comes back from
        // settings with location on can continue at once.
        button?.setOnClickListener {
            if (isLocationServiceActive()) {
                deviceSetupActivity.loadDeviceSetupFragment(
                    DeviceSetupWiFiSettingsFragment()
                )
            } else {
                // The positive button opens location settings and the close button has no action,
                // so dismissing simply leaves the user on this step.
                showDialog(
                    R.string.enable_location,
                    R.string.setup_device_location_service_message,
                    R.string.location_settings,
                    R.string.close,
                    { _ ->
                        val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                        // The NEW_TASK flag starts the settings screen as its own task instead of
                        // stacking it on this activity.
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        requireActivity().startActivity(intent)
                    },
                    null
                )
            }
        }

        // This default picture comes from the type being added, with an empty drawable when that
        // type or its images are null. For P1 dongles the country branch below replaces it.
        image?.apply {
            val imageRes = viewModel.addingDeviceType?.images?.pairing
                ?: R.drawable.empty
            setImageResource(imageRes)
        }

        // Types not listed here keep whatever title and description the inflated layout already
        // holds.
        when (viewModel.requiredType) {
            WiFiDeviceType.P1Dongle -> {
                // Matching is exact and case-sensitive, so "se", a null country or any other code
                // falls back to the generic P1 title, picture and text.
                when (viewModel.country) {
                    "SE" -> {
                        title?.text = title?.context?.getString(R.string.setup_device_pairing_title_se)
                        image?.setImageResource(R.drawable.image_setup_device_pairing_p1_se)
                        description?.text = description?.context?.getString(R.string.setup_device_p1_pairing_description_se)
                    }
                    "NO" -> {
                        title?.text = title?.context?.getString(R.string.setup_device_pairing_title_no)
                        image?.setImageResource(R.drawable.image_setup_device_pairing_p1_no)
                        description?.text = description?.context?.getString(R.string.setup_device_p1_pairing_description_no)
                    }
                    else -> {
                        title?.text = title?.context?.getString(R.string.setup_device_pairing_title)
                        image?.setImageResource(R.drawable.image_setup_device_pairing_p1)
                        description?.text = description?.context?.getString(R.string.setup_device_p1_pairing_description)
                    }
                }
            }
            WiFiDeviceType.EnergySocket -> {
                title?.text = title?.context?.getString(R.string.setup_device_pairing_title)
                description?.text = description?.context?.getString(R.string.setup_device_energy_socket_pairing_description)
            }
            WiFiDeviceType.EnergyMeter -> {
                title?.text = title?.context?.getString(R.string.setup_device_pairing_title)
                description?.text = description?.context?.getString(R.string.setup_device_kwh_pairing_description)
            }
            WiFiDeviceType.WaterMeter -> {
                title?.text = title?.context?.getString(R.string.setup_device_pairing_title)
                description?.text = description?.context?.getString(R.string.setup_device_water_meter_pairing_description)
            }
            WiFiDeviceType.Display -> {
                title?.text = title?.context?.getString(R.string.setup_device_pairing_title)
                description?.text = description?.context?.getString(R.string.setup_device_display_pairing_description)
            }
            WiFiDeviceType.Battery -> {
                title?.text = title?.context?.getString(R.string.setup_device_battery_pairing_title)
                description?.text = description?.context?.getString(R.string.setup_device_battery_pairing_description)
            }
            WiFiDeviceType.ThermohygroMeter -> {
                title?.text = title?.context?.getString(R.string.setup_device_pairing_title)
                description?.text = description?.context?.getString(R.string.setup_device_thermohygrometer_pairing_description)
            }
            else -> {
                // Do nothing
            }
        }

        // The button reads "next" for every device type, after all the type-specific text has been
        // set.
        button?.text = button?.context?.getString(R.string.next)
    }

}
