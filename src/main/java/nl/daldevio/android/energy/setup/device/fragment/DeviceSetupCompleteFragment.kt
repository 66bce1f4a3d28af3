/*
 * Shows the last screen of device setup, reusing the shared base layout and filling its title,
 * description, image and button from the setup view model. For display devices it first reports
 * setup completion to the device API in a coroutine tied to the fragment's lifecycle, and a
 * failure is only logged. The button click picks a follow-up screen from the device type and
 * whether only Wi-Fi was being reconfigured, starts it if one was picked, and then finishes the
 * setup activity with RESULT_OK.
 */
package nl.daldevio.android.energy.setup.device.fragment

import android.app.Activity.RESULT_OK
import android.app.ActivityOptions
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import nl.daldevio.android.energy.R
import nl.daldevio.android.energy.io.device.request.DeviceApiInterface
import nl.daldevio.android.energy.io.deviceApiClient
import nl.daldevio.android.energy.settings.device.BaseDeviceSettingsActivity
import nl.daldevio.android.energy.settings.energysaver.EnergySaverActivity
import nl.daldevio.android.energy.setup.device.fragment.wifi.DeviceSetupWiFiViewModel
import nl.daldevio.android.energy.setup.device.model.AddDeviceType
import nl.daldevio.android.wifidevices.setup.DeviceSetup
import nl.daldevio.android.wifidevices.wifidevices.datasources.WiFiDeviceDataSource
import nl.daldevio.android.wifidevices.wifidevices.models.base.WiFiDeviceType
import nl.daldevio.android.wifidevices.wifidevices.models.device.battery.BatteryState
import nl.daldevio.android.wifidevices.wifidevices.models.device.display.WifiDisplaySupportControl

class DeviceSetupCompleteFragment : BaseDeviceSetupFragment() {

    /**
     * Scoped to the activity, so the SSID shown after a Wi-Fi reconfiguration comes from the same
     * instance that the activity's other fragments use.
     */
    val wifiViewModel: DeviceSetupWiFiViewModel by activityViewModels()


    private val TAG = DeviceSetupCompleteFragment::class.java.simpleName

    override val hasBackButton: Boolean
        get() = false
    override val titleRes: Int
        get() = R.string.empty

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_setup_base, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The call does not block the view. A null deviceIdentifier makes the !! throw inside
        // runCatching, so it reaches the setup log like any API failure. An exception without a
        // message is logged as an empty string.
        if (viewModel.type == WiFiDeviceType.Display) {
            lifecycleScope.launch {
                runCatching {
                    deviceApiClient.displayComplete(
                        identifier = viewModel.deviceIdentifier!!, request = DeviceApiInterface.SupportControls(supportControls = WifiDisplaySupportControl.SetupComplete)
                    )
                }.onFailure {
                    DeviceSetup.setupLog(it.message ?: "")
                }
            }
        }

        button?.setOnClickListener {

            var intent: Intent? = null
            var activityOptions: ActivityOptions? = null

            // Only a first-time display setup goes on to that display's settings screen. With
            // isReconfigureWifi set, both branches are skipped and intent stays null, so the click
            // just finishes with RESULT_OK.
            if (viewModel.type == WiFiDeviceType.Display && !viewModel.isReconfigureWifi) {

                activityOptions = ActivityOptions.makeCustomAnimation(
                    requireContext(),
                    R.anim.dec_slide_in_from_left,
                    R.anim.dec_slide_out_to_right
                )

                // do not finish activity before having intent to start
                val deviceIdentifier = viewModel.deviceIdentifier ?: return@setOnClickListener
                intent = BaseDeviceSettingsActivity.getIntentForDeviceType(
                    requireContext(),
                    WiFiDeviceType.Display,
                    deviceIdentifier
                )
                // With CLEAR_TOP, if that settings activity is already in the task, the activities
                // above it are closed rather than the new screen being stacked on top of them.
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            } else if (
                    (viewModel.addingDeviceType == AddDeviceType.HomeConnect && !viewModel.isReconfigureWifi)
            ) {
                activityOptions = ActivityOptions.makeCustomAnimation(
                    requireContext(),
                    R.anim.dec_slide_in_from_left,
                    R.anim.dec_slide_out_to_right
                )
                intent = Intent(requireContext(), EnergySaverActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            }

            if (intent != null) {
                // Options are built only in the same branches that create an intent, so the custom
                // slide animation is applied exactly when a follow-up screen is started.
                startActivity(intent, activityOptions?.toBundle())
            }

            // The follow-up activity is started before this one finishes, and RESULT_OK is set in
            // every case, including when no screen was chosen.
            deviceSetupActivity.setResult(RESULT_OK)

            deviceSetupActivity.finish()
        }

        // Falls back to the empty drawable when addingDeviceType or its images is null.
        image?.setImageResource(viewModel.addingDeviceType?.images?.setupComplete ?: R.drawable.empty)

        // The checks run in priority order: Wi-Fi reconfiguration, then HomeConnect, then
        // skipDeviceSelectionFragment, and only then the device type. For example, a battery added
        // with skipDeviceSelectionFragment true gets the generic description and the continue
        // label, not the charge percentage text.
        if (viewModel.isReconfigureWifi) {
            title?.setText(R.string.setup_wifi_complete_title)
            description?.text = getString(R.string.setup_wifi_complete_description, wifiViewModel.ssid)
            button?.text = getString(R.string.done)
        } else {
            title?.setText(R.string.setup_device_complete_title)
            if (viewModel.addingDeviceType == AddDeviceType.HomeConnect) {
                description?.text = getString(R.string.setup_device_complete_home_connect_description)
                button?.text = getString(R.string.button_go_to_dynamic_tariff_task)
            } else if (viewModel.skipDeviceSelectionFragment) {
                description?.text = getString(R.string.setup_device_complete_description)
                button?.text = getString(R.string.continue_text)
            } else {

                if (viewModel.type == WiFiDeviceType.Battery) {
                    description?.text = getString(
                        R.string.device_setup_battery_complete_description,
                        viewModel.batteryChargePercentage)
                    button?.text = getString(R.string.setup_device_complete_button)
                } else {
                    description?.text = getString(R.string.setup_device_complete_description)
                    button?.text = getString(R.string.setup_device_complete_button)
                }

            }
        }
    }

    private fun getBatteryCharge(deviceId: String) : Int? {
        val device = WiFiDeviceDataSource.device(deviceId)
        val batteryState = device?.state as? BatteryState

        return batteryState?.stateOfCharge
    }
}
