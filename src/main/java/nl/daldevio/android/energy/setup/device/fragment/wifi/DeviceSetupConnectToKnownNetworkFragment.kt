/*
 * Offers to connect the device being set up to the Wi-Fi network whose SSID is held in
 * wifiViewModel, using the generic setup layout. The password is read once, when the view is
 * created. If it is present, the main button writes it back into wifiViewModel and launches a
 * connection attempt, which leads to DeviceSetupConnectingNetworkFragment on success. If it is
 * absent, the button opens password entry instead. The secondary button returns to the previous
 * fragment so another network can be chosen.
 */
package nl.daldevio.android.energy.setup.device.fragment.wifi

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import nl.daldevio.android.energy.R
import nl.daldevio.android.energy.utilities.launchOperation

class DeviceSetupConnectToKnownNetworkFragment : DeviceSetupBaseConnectWiFiFragment() {

    //region android functions
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_setup_base, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Get the stored password
        val password = wifiViewModel.savedPassword

        // Show the connecting image
        image?.let {
            it.setImageResource(
                viewModel.addingDeviceType?.images?.connecting
                    ?: R.drawable.empty
            )
        }

        // The title depends only on whether a saved password exists. For example, with no stored
        // password the user is told about the known SSID instead of the known credentials.
        val description = if (password != null) {
            getString(R.string.device_setup_known_credentials, wifiViewModel.ssid)
        } else {
            getString(R.string.device_setup_known_ssid, wifiViewModel.ssid)
        }

        title?.text = description
        subtitle?.isVisible = false

        button?.let { btn ->
            btn.text = getString(R.string.device_setup_connect_to_ssid, wifiViewModel.ssid)
            btn.setOnClickListener {
                // The click handler tests the password captured in onViewCreated, so a password
                // saved after this view was built is not seen until the view is recreated.
                if (password == null) {
                    goToEnterPassword()
                    return@setOnClickListener
                }
                // The stored password is put into wifiViewModel before the attempt is launched.
                wifiViewModel.password = password
                deviceSetupActivity.launchOperation {
                    // With no device in the view model, the click does nothing.
                    viewModel.device.value?.let { device ->
                        if (tryConnectDeviceToNetwork(device)) {
                            // Navigation happens only when the attempt reports success. On failure
                            // the user stays on this screen.
                            deviceSetupActivity.loadDeviceSetupFragment(
                                DeviceSetupConnectingNetworkFragment()
                            )
                        }
                    }
                }
            }
        }

        buttonSecondary?.let { btn ->
            btn.text = btn.context.getString(R.string.device_setup_connect_to_other_network)
            btn.setOnClickListener {
                goToNetworkList()
            }
            // The shared layout needs the secondary button shown explicitly here.
            btn.isVisible = true
        }
    }
    //endregion

    //region private setup functions
    private fun goToNetworkList() {
        deviceSetupActivity.loadPreviousFragment()
    }

    private fun goToEnterPassword() {
        deviceSetupActivity.loadDeviceSetupFragment(DeviceSetupPasswordWiFiFragment())
    }
    //endregion
}
