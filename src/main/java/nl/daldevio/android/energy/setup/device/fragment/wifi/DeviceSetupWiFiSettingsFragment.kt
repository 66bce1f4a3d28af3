/*
 * Connects the phone to a setup device's own Wi-Fi access point and moves on to network selection
 * once that link exists. On Android 10 and later it builds a request from the required type's
 * network name and WPA2 passphrase and passes it to ConnectivityManager with the view model's
 * callback, either right away when Wi-Fi is on or from the button. The activity-scoped connection
 * state drives the button and progress bar. A device observer opens network selection once the
 * setup Wi-Fi state reports a connection to the device network.
 */
package nl.daldevio.android.energy.setup.device.fragment.wifi

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.net.wifi.WifiManager
import android.net.wifi.WifiNetworkSpecifier
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.annotation.RequiresApi
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import nl.daldevio.android.energy.R
import nl.daldevio.android.energy.setup.device.activity.DeviceSetupViewModel
import nl.daldevio.android.energy.setup.device.fragment.BaseDeviceSetupFragment
import nl.daldevio.android.wifidevices.setup.DeviceSetup

class DeviceSetupWiFiSettingsFragment : BaseDeviceSetupFragment() {
    private val TAG = "DeviceSetupWiFiSettingsFragment"
    private val wifiViewModel by activityViewModels<DeviceSetupWiFiViewModel>()
    /**
     * Both lazy services must first be read while the fragment is attached, because a null context
     * makes the non-null cast throw.
     */
    private val connectivityManager: ConnectivityManager by lazy {
        context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    }
    private val wifiManager: WifiManager by lazy {
        context?.getSystemService(Context.WIFI_SERVICE) as WifiManager
    }

    override val hasMenuIcon: Boolean
        get() = true

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_setup_base, container, false)
    }

    @get:RequiresApi(Build.VERSION_CODES.Q)
    private val networkRequest: NetworkRequest? by lazy {
        if (Build.VERSION.SDK_INT < 29) null
        else {
            val specifier = WifiNetworkSpecifier.Builder()
                .setSsid(viewModel.requiredType.configNetwork)
                .setWpa2Passphrase(viewModel.requiredType.configPassword)
                .build()
            NetworkRequest.Builder()
                .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                .removeCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .setNetworkSpecifier(specifier)
                .build()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Taps do nothing below API 29, and showButton keeps the button hidden there anyway.
        button = view.findViewById<Button>(R.id.button)?.apply {
            setOnClickListener {
                if (Build.VERSION.SDK_INT >= 29) {
                    connectToDeviceNetwork()
                }
            }
        }

        val deviceSetupViewModel: DeviceSetupViewModel by activityViewModels()
        deviceSetupViewModel.device.observe(viewLifecycleOwner) { device ->
            // Once connected to the device's own network, continue with network selection
            if (deviceSetupViewModel.setupWifiState.value?.connectedToDeviceNetwork == true) {
                deviceSetupViewModel.isConnecting().postValue(DeviceSetupViewModel.WiFiConnectionState.Connected)
                DeviceSetup.setupLog("Device ready for configuration, proceeding to network selection...")
                deviceSetupActivity.loadDeviceSetupFragment(DeviceSetupSelectNetworkFragment())
            }
        }
        Log.d(TAG, "onViewCreated: Creating fragment view")
        if (Build.VERSION.SDK_INT >= 29) {
            when {
                // With Wi-Fi off, no request is made and the user gets a dialog that names the
                // device type being added, or the generic device string when there is none.
                !wifiManager.isWifiEnabled -> {
                    showDialog(
                        getString(R.string.device_setup_dialog_wifi_not_enabled),
                        getString(
                            R.string.device_setup_dialog_wifi_not_enabled_description,
                            getString(
                                deviceSetupViewModel.addingDeviceType?.displayName
                                    ?: R.string.device
                            )
                        ),
                        "",
                        getString(R.string.close)
                    )
                }
                else -> if (!DeviceSetup.usingFakeClient)
                    connectToDeviceNetwork()
            }
        }

        deviceSetupViewModel.isConnecting().observe(viewLifecycleOwner) { isConnecting ->
            Log.d(TAG, "onViewCreated: Received isConnecting change ($isConnecting)")
            // Defers the view changes until the fragment is resumed, so states posted while paused
            // are applied on return.
            lifecycleScope.launchWhenResumed {
                // Connected hides both controls, while Connecting and Handshaking show only the
                // progress bar. Any other value, including null, offers the button so the user can
                // retry.
                when (isConnecting) {
                    DeviceSetupViewModel.WiFiConnectionState.Connected -> {
                        showButton(false)
                        progressBar?.isVisible = false
                    }
                    DeviceSetupViewModel.WiFiConnectionState.Connecting,
                    DeviceSetupViewModel.WiFiConnectionState.Handshaking -> {
                        showButton(false)
                        progressBar?.isVisible = true
                    }
                    else -> {
                        showButton(true)
                        progressBar?.isVisible = false
                    }
                }
            }
        }

        wifiViewModel.storeKnownNetworks()
    }

    /**
     * Below API 29 the button stays hidden, because there is no request it could make.
     */
    fun showButton(shown: Boolean) {
        if (Build.VERSION.SDK_INT >= 29) {
            button?.isVisible = shown
        } else {
            button?.isVisible = false
        }
    }

    @RequiresApi(Build.VERSION_CODES.Q)
    private fun connectToDeviceNetwork() {
        // Skips a second request while one is already marked as Connecting, so the callback is not
        // registered twice.
        if (viewModel.isConnecting().value != DeviceSetupViewModel.WiFiConnectionState.Connecting) {
            viewModel.isConnecting().postValue(DeviceSetupViewModel.WiFiConnectionState.Connecting)
            DeviceSetup.setupLog("NetworkRequest: Requesting connection to ${viewModel.requiredType.configNetwork}...")
            val request = networkRequest ?: return
            connectivityManager.requestNetwork(
                request,
                viewModel.networkCallback
            )
        }
    }

    /**
     * Fills the texts with the device network's name and password so the user can see them. The
     * button starts hidden, and the connection-state observer decides when to show it.
     */
    override fun updateView() {
        val network = viewModel.requiredType.configNetwork
        val password = viewModel.requiredType.configPassword

        image?.setImageResource(R.drawable.image_setup_device_wifi_settings)
        title?.text = title?.context?.getString(R.string.setup_device_wifi_settings_title, network)
        subtitle?.text = subtitle?.context?.getString(R.string.setup_device_wifi_settings_subtitle, password)
        subtitle?.isVisible = true
        description?.text = description?.context?.getString(
            R.string.setup_device_wifi_settings_description,
            this.deviceTypeName,
            network,
            password
        )
        button?.setText(R.string.setup_device_wifi_settings_button)
        button?.isVisible = false
    }
}
