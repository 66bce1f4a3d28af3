/*
 * Shows a failed-link screen whose text comes from a UserErrorType passed in the arguments, and
 * offers to update the device or skip. createInstance packs the device id and error under
 * "deviceId" and "error", and onViewCreated reads them back. It falls back to UNKNOWN_ERROR when
 * no error is stored and looks up the device through WiFiDeviceDataSource before wiring both
 * buttons. The primary button opens the update step for that device. The secondary button, and the
 * primary one when no device was found, load the setup-incomplete screen.
 */
package nl.daldevio.android.energy.setup.device.fragment.battery

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf

import nl.daldevio.android.energy.R
import nl.daldevio.android.energy.setup.device.fragment.BaseDeviceSetupFragment
import nl.daldevio.android.energy.setup.device.fragment.DeviceSetupIncompleteFragment
import nl.daldevio.android.wifidevices.wifidevices.datasources.WiFiDeviceDataSource

class DeviceSetupBatteryStep14_1UpdateRequired : BaseDeviceSetupFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.fragment_setup_battery_double_button,
            container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val deviceId = arguments?.getString("deviceId")

        // From API 33 (TIRAMISU) the typed getParcelable overload is used, and older releases fall
        // back to the deprecated untyped call. A missing bundle or key gives null, which becomes
        // UNKNOWN_ERROR, so the screen always has text to show.
        val userErrorType = when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
                arguments?.getParcelable("error", UserErrorType::class.java)
            }
            else -> {
                @Suppress("DEPRECATION")
                arguments?.getParcelable<UserErrorType>("error")
            }
        } ?: UserErrorType.UNKNOWN_ERROR

        image?.setImageResource(R.drawable.battery_connecting_p1_failed)

        // title and description are string resource ids, so setText(Int) resolves them rather than
        // printing the number.
        title?.setText(userErrorType.title)
        description?.setText(userErrorType.description)

        // A missing id and an unknown device both leave the device null
        val device = deviceId?.let { WiFiDeviceDataSource.device(it) }

        // The device is resolved above before any listener is set; without one, updating leaves
        // setup incomplete.
        button?.apply {
            setText(R.string.update_now)
            setOnClickListener {
                deviceSetupActivity.loadDeviceSetupFragment(
                    device?.let { DeviceSetupBatteryStep14_2Update.createInstance(it) }
                        ?: DeviceSetupIncompleteFragment()
                )
            }
        }
        buttonSecondary?.apply {
            setText(R.string.skip_for_now)
            setOnClickListener {
                deviceSetupActivity.loadDeviceSetupFragment(
                    DeviceSetupIncompleteFragment()
                )
            }
        }
    }

    companion object {
        /**
         * The keys must match what onViewCreated reads: "deviceId" and "error". A null deviceId is
         * accepted here and leaves the update unavailable.
         */
        fun createInstance(error: UserErrorType, deviceId: String?): DeviceSetupBatteryStep14_1UpdateRequired {
            return DeviceSetupBatteryStep14_1UpdateRequired().apply {
                arguments = bundleOf("deviceId" to deviceId, "error" to error)
            }
        }
    }
}
