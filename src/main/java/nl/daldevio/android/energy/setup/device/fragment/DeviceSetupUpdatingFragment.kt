/*
 * Shows a device's firmware-update progress during device setup, then moves on to the next setup
 * screen. The device comes from the fragment arguments or, failing that, from the shared setup
 * view model. A fragment-scoped DeviceUpdateViewModel runs the update and publishes Progress
 * states. Each state is drawn by updateViewForProgress, and a finished or failed update routes
 * through finishSetupScreen. With the fake setup client, a dialog first asks which simulated
 * outcome to use.
 */
package nl.daldevio.android.energy.setup.device.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import nl.daldevio.android.energy.R
import nl.daldevio.android.energy.setup.device.fragment.battery.DeviceSetupBatteryStep14LinkMainConnectionFragment
import nl.daldevio.android.shared.util.runDelayed
import nl.daldevio.android.wifidevices.setup.DeviceSetup
import nl.daldevio.android.wifidevices.wifidevices.datasources.WiFiDeviceDataSource
import nl.daldevio.android.wifidevices.wifidevices.models.base.AbstractWiFiDevice
import nl.daldevio.android.wifidevices.wifidevices.models.base.WiFiDeviceType

open class DeviceSetupUpdatingFragment : BaseDeviceSetupFragment() {

    companion object {
        private const val TAG = "DeviceSetupUpdatingFragment"

        /**
         * The identifier is stored under "deviceId". A null device leaves that key with no usable
         * string, so onViewCreated falls back to viewModel.wifiDevice.
         */
        fun createInstance(device: AbstractWiFiDevice<*>? = null) = DeviceSetupUpdatingFragment().apply {
            arguments = bundleOf("deviceId" to device?.identifier)
        }
    }

    /**
     * Resolved once in onViewCreated. It is read again when building the updating and failure
     * descriptions from the device type's localized name.
     */
    private var device: AbstractWiFiDevice<*>? = null

    private var horizontalProgressBar: ProgressBar? = null

    override val titleRes: Int
        get() = R.string.empty

    override val hasBackButton = false

    /**
     * Scoped to this fragment, so an update already running is found again through isInProgress
     * instead of being restarted.
     */
    private val updateViewModel by viewModels<DeviceUpdateViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_setup_device_update, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Initialize views defined in base screen.
        button?.setOnClickListener { finishSetupScreen() }

        // Get device
        device = arguments?.getString("deviceId")?.let { deviceId ->
            WiFiDeviceDataSource.device(deviceId)
        } ?: viewModel.wifiDevice

        // Both progress bars start hidden. The CheckingForUpdates and Updating states reveal the
        // matching one.
        progressBar?.visibility = View.GONE
        horizontalProgressBar = view.findViewById<ProgressBar?>(R.id.progressBarWithProgress)?.apply {
            visibility = View.GONE
        }

        val device = device?.also {
            // The tester's choice is stored in simulateOutcome before startDeviceUpdate runs, so
            // the view model sees it when the update starts.
            if (DeviceSetup.usingFakeClient) {
                // Let the tester pick the simulated outcome of the update.
                val dialogBuilder = MaterialAlertDialogBuilder(
                    ContextThemeWrapper(context, R.style.AppTheme_MaterialAlert)
                ).apply {
                    setTitle("Simulation: What's the desired outcome of this update?")

                    val possibleOutcomes = DeviceUpdateViewModel.SimulationOutcome.entries

                    setItems(possibleOutcomes.map { it.displayName }.toTypedArray()) { _, i ->
                        updateViewModel.simulateOutcome = possibleOutcomes[i]

                        startDeviceUpdate(it)
                    }
                }

                dialogBuilder.show()
            }
            else {
                startDeviceUpdate(it)
            }
        } ?: run {
            // With no device there is nothing to update, so the screen is left at once and the
            // return skips any further setup.
            DeviceSetup.setupLog("Device not available in view model. Skipping update check.")
            finishSetupScreen()
            return
        }
    }

    private fun startDeviceUpdate(it: AbstractWiFiDevice<*>) {
        // The observer is bound to the view lifecycle, so it is dropped when the view is destroyed
        // and registered again on the next call.
        updateViewModel.updateProgress.observe(viewLifecycleOwner) { progress ->
            DeviceSetup.setupLog("Update progress: $progress")
            updateViewForProgress(progress)
        }

        // Prevents a second update when this screen is recreated while the first one is still
        // active.
        if (updateViewModel.isInProgress) {
            DeviceSetup.setupLog("Not starting update: Update process is already active: ${updateViewModel.updateProgress.value}")
        }
        else {
            updateViewModel.startDeviceUpdate(it)
        }
    }

    private fun updateViewForProgress(progress: DeviceUpdateViewModel.Progress) {
        when (progress) {
            is DeviceUpdateViewModel.Progress.CheckingForUpdates -> {
                title?.text = getString(R.string.setup_device_update_checking_title)
                description?.run {
                    text = ""
                }
                progressBar?.visibility = View.VISIBLE
            }
            is DeviceUpdateViewModel.Progress.Updating -> {
                title?.text = getString(R.string.setup_device_updating_title)
                description?.run {
                    text = getString(R.string.setup_device_updating_description, device?.type?.localizedName)
                }
                progressBar?.visibility = View.GONE
                horizontalProgressBar?.run {
                    // The percentage is read against a maximum of 100. For example, a percentage
                    // of 45 fills 45 of 100 steps of the bar.
                    max = 100
                    this.progress = progress.percentage
                    visibility = View.VISIBLE
                }
            }
            is DeviceUpdateViewModel.Progress.Failed -> {
                title?.text = getString(R.string.setup_device_updating_failed_title)
                description?.let {
                    it.text = getString(R.string.setup_device_updating_failed_message, device?.type?.localizedName)
                }
                // The button's listener calls finishSetupScreen, so after a failure the user moves
                // on manually instead of retrying here.
                button?.visibility = View.VISIBLE
                progressBar?.visibility = View.GONE
                horizontalProgressBar?.visibility = View.GONE
            }
            is DeviceUpdateViewModel.Progress.Finished -> {
                with (progress.hadUpdateAvailable) {
                    if (this) {
                        // Show the progress bar as complete before leaving the screen
                        horizontalProgressBar?.apply {
                            this.progress = 100
                        }

                        // Leaves the completed bar visible for two seconds before navigating. When
                        // no update was available, navigation happens immediately.
                        runDelayed(2000L) {
                            finishSetupScreen()
                        }
                    }
                    else {
                        finishSetupScreen()
                    }
                }
            }
        }.also { /* Exhaustive */ }
    }

    override fun updateView() {
        // Falls back to an empty drawable when the adding device type has no update image.
        image?.setImageResource(viewModel.addingDeviceType?.images?.update ?: R.drawable.empty)

        // Redraws the latest known state so the screen reflects progress that arrived before this
        // call.
        updateViewModel.updateProgress.value?.let {
            updateViewForProgress(it)
        }
    }

    protected open fun finishSetupScreen() {
        // Picks the next step from the required device type. ThermohygroMeter goes to an
        // explanation screen, Battery to linking the main connection, and any other type to the
        // completion screen.
        if (viewModel.requiredType == WiFiDeviceType.ThermohygroMeter) {
            deviceSetupActivity.loadDeviceSetupFragment(DeviceSetupTHMExplanationFragment())
        }
        else if (viewModel.requiredType == WiFiDeviceType.Battery) {
            deviceSetupActivity.loadDeviceSetupFragment(DeviceSetupBatteryStep14LinkMainConnectionFragment())
        }
        else {
            deviceSetupActivity.loadDeviceSetupFragment(DeviceSetupCompleteFragment())
        }
    }
}
