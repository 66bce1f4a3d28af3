package nl.daldevio.android.energy.setup.device.fragment.wifi

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import nl.daldevio.android.energy.R
import nl.daldevio.android.energy.setup.device.client.DeviceCheckOnlineProcess
import nl.daldevio.android.energy.setup.device.client.DeviceToHomeLinker
import nl.daldevio.android.energy.setup.device.fragment.BaseDeviceSetupFragment
import nl.daldevio.android.energy.setup.device.fragment.DeviceSetupAddNameFragment
import nl.daldevio.android.energy.setup.device.fragment.DeviceSetupAreaSelectFragment
import nl.daldevio.android.energy.setup.device.fragment.DeviceSetupCompleteFragment
import nl.daldevio.android.energy.setup.device.fragment.DeviceSetupP1DecryptionFragment
import nl.daldevio.android.energy.setup.device.fragment.DeviceSetupProfileSelectFragment
import nl.daldevio.android.energy.setup.device.fragment.DeviceSetupUpdatingFragment
import nl.daldevio.android.energy.setup.device.model.DeviceEncryptionCheck
import nl.daldevio.android.networking.api.config.ConfigurationApi
import nl.daldevio.android.wifidevices.setup.DeviceSetup
import nl.daldevio.android.wifidevices.wifidevices.models.base.WiFiDeviceType

class DeviceSetupConnectingNetworkFragment : BaseDeviceSetupFragment() {

    override val hasBackButton: Boolean = false

    private val wifiViewModel: DeviceSetupWiFiViewModel by activityViewModels()

    private val TAG: String = "DeviceSetupConnectingNetworkFragment"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_setup_base, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Falls back to an empty drawable when the device type or its images are null.
        image?.setImageResource(viewModel.addingDeviceType?.images?.connecting ?: R.drawable.empty)
        title?.text = title?.context?.getString(R.string.setup_device_connecting_network_title)
        description?.text = description?.context?.getString(R.string.setup_device_connecting_network_description, deviceTypeName)
        // No action is offered while waiting; the progress bar stays until a new fragment or the
        // dialog appears.
        button?.isVisible = false
        progressBar?.isVisible = true

        tryLinkDeviceToAccount()
    }

    private fun tryLinkDeviceToAccount() {
        // Runs in the fragment's lifecycleScope, so the waits above are cancelled when the
        // fragment is destroyed.
        lifecycleScope.launch {
            linkDeviceToAccount()
        }
    }

    /**
     * Either waits for a reconfigured device to come online or links a new device to the account,
     * then picks the next step by device type.
     */
    private suspend fun linkDeviceToAccount() {
        // Precondition: viewModel.device must be set before this fragment is shown, otherwise this
        // throws.
        val device = viewModel.device.value!!

        if (viewModel.isReconfigureWifi) {
            // When reconfiguring WiFi, only check whether the device comes online, try for 90 seconds.
            // If the device is indeed found online, continue to the completion screen.
            val isDeviceOnline = withTimeoutOrNull(90_000) {
                // withTimeoutOrNull yields null after 90 s, so the comparison with true treats a
                // timeout the same as a false result from isOnline.
                DeviceCheckOnlineProcess.isOnline(device)
            } == true

            // An offline device falls through to the retry dialog below.
            if (isDeviceOnline) {
                // Device is online, save WiFi password if requested
                wifiViewModel.savePasswordIfRequested()

                // Go to setup complete fragment.
                deviceSetupActivity.loadDeviceSetupFragment(DeviceSetupCompleteFragment())

                // Return early, so we don't show the dialog below.
                return
            }
        } else {
            // Try to link the device to the user account, try for 90 seconds
            val linkedDevice = withTimeoutOrNull(90_000) { DeviceToHomeLinker.linkDevice(device) }

            // Null here means the 90 s ran out, or linkDevice itself gave null; both fall through
            // to the retry dialog.
            if (linkedDevice != null) {
                // Stored before navigating so the next setup steps can use the identifier of the
                // linked device.
                viewModel.deviceIdentifier = linkedDevice.identifier

                // Linking device to the account has succeeded, save WiFi password if requested
                wifiViewModel.savePasswordIfRequested()

                // Act on new linked device based on type
                when (viewModel.requiredType) {
                    WiFiDeviceType.P1Dongle -> {
                        // For P1 check if it's encrypted, if not we can go to the updating step
                        // to make sure the device is up-to-date
                        // Timeout after 10 seconds if a result hasn't been found, here it will continue to the updating screen
                        val encrypted = withTimeoutOrNull(10_000) {
                            // A null from the 10 s timeout fails the comparison with true, so an
                            // unanswered check counts as unencrypted and leads to the updating
                            // step.
                            DeviceEncryptionCheck.isDeviceEncrypted(requireActivity(), linkedDevice.identifier)
                        } == true

                        if (encrypted) {
                            // Go to decryption step
                            deviceSetupActivity.loadDeviceSetupFragment(DeviceSetupP1DecryptionFragment())
                        } else {
                            // Go to updating step
                            deviceSetupActivity.loadDeviceSetupFragment(DeviceSetupUpdatingFragment.createInstance())
                        }
                    }
                    WiFiDeviceType.EnergyMeter -> {
                        // For Energy Meter go to profile select
                        deviceSetupActivity.loadDeviceSetupFragment(DeviceSetupProfileSelectFragment())
                    }
                    WiFiDeviceType.EnergySocket -> {
                        // For Energy Socket go to profile select
                        deviceSetupActivity.loadDeviceSetupFragment(DeviceSetupProfileSelectFragment())
                    }
                    WiFiDeviceType.ThermohygroMeter -> {
                        // For Thermohygro going to area select
                        deviceSetupActivity.loadDeviceSetupFragment(DeviceSetupAreaSelectFragment())
                    }
                    WiFiDeviceType.Display -> {
                        // Area selection is offered only when the configuration features include
                        // "areas".
                        if (ConfigurationApi.features.contains("areas")) {
                            // For Energy Display go to area select
                            deviceSetupActivity.loadDeviceSetupFragment(DeviceSetupAreaSelectFragment())
                        } else {
                            // Go to add name screen if areas is not enabled
                            deviceSetupActivity.loadDeviceSetupFragment(DeviceSetupAddNameFragment())
                        }
                    }
                    WiFiDeviceType.WaterMeter -> {
                        // Go to updating step
                        deviceSetupActivity.loadDeviceSetupFragment(DeviceSetupUpdatingFragment.createInstance())
                    }
                    else -> {
                        // For any other device type, go to add name screen
                        deviceSetupActivity.loadDeviceSetupFragment(DeviceSetupAddNameFragment())
                    }
                }
                // Every branch of the when above has already loaded a fragment, so returning here
                // keeps the retry dialog from also being shown.
                return
            }
        }

        // Linking or online check has not succeeded, go to retry dialog.
        DeviceSetup.setupLog("Timed out or otherwise unsuccessful. Showing retry dialog.")
        // Retry does not repeat the link call; it returns to the pair step, and cancel closes the
        // whole setup activity.
        showDialog(
            title = requireActivity().getString(R.string.setup_device_connecting_network_dialog_title),
            message = requireActivity().getString(R.string.setup_device_connecting_network_dialog_message, viewModel.requiredType.localizedName, wifiViewModel.ssid),
            positive = requireActivity().getString(R.string.retry),
            negative = requireActivity().getString(R.string.cancel),
            positiveAction = {
                deviceSetupActivity.goBackToPairFragment()
            },
            negativeAction = {
                deviceSetupActivity.finish()
            }
        )
    }

}
