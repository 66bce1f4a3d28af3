/*
 * Connects a configurable device to the user's chosen WiFi network during device setup.
 * tryConnectDeviceToNetwork first claims an atomic flag in the activity-scoped view model so that
 * only one attempt runs at a time. It then settles whether the password should be saved, asks a
 * battery user to confirm an SSID that differs from the P1 Meter's, and calls the device's connect
 * method. The two private helpers suspend the coroutine until the user taps a dialog button,
 * turning button callbacks into Boolean answers. The view model's ssid and password must be set
 * before a connect attempt, because both are read with non-null assertions.
 */
package nl.daldevio.android.energy.setup.device.fragment.wifi

import androidx.fragment.app.activityViewModels
import kotlinx.coroutines.delay
import kotlinx.coroutines.suspendCancellableCoroutine
import nl.daldevio.android.energy.R
import nl.daldevio.android.energy.setup.device.fragment.BaseDeviceSetupFragment
import nl.daldevio.android.energy.ui.DialogSupport
import nl.daldevio.android.wifidevices.setup.DeviceSetup
import nl.daldevio.android.wifidevices.setup.models.ConfigurableDevice
import nl.daldevio.android.wifidevices.wifidevices.models.base.WiFiDeviceType
import retrofit2.HttpException
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume

/**
 * Declared open so that concrete setup screens can subclass it and call the protected connect
 * routine.
 */
open class DeviceSetupBaseConnectWiFiFragment: BaseDeviceSetupFragment() {

    /**
     * Scoped to the activity, so the SSID, password and connecting flag are shared with the other
     * setup fragments of the same activity.
     */
    val wifiViewModel: DeviceSetupWiFiViewModel by activityViewModels()

    /**
     * Connects the device to the entered network, asking the user beforehand whether the
     * password should be saved and, for a battery, whether a network other than the
     * P1 Meter's is intended. Returns true when the device was connected.
     */
    protected suspend fun tryConnectDeviceToNetwork(device: ConfigurableDevice): Boolean {
        // Use compareAndSet to check and set atomically
        if (!wifiViewModel.isConnecting.compareAndSet(false, true)) {
            // Another attempt already holds the flag, so this call gives up at once without
            // showing any dialog.
            return false
        }
        try {
            // Ask if the password should be saved
            wifiViewModel.shouldSavePassword = when {
                // With a saved password on record, the user is not asked again. The password is
                // saved only if it changed: a saved "abc" with "abc" entered gives false, and
                // "abd" entered gives true.
                wifiViewModel.savedPassword != null -> {
                    val differs = wifiViewModel.password != wifiViewModel.savedPassword
                    if (differs) {
                        DeviceSetup.setupLog("A password was saved before, but entered password differs. Assuming we have consent to update the saved password.")
                    }
                    differs
                }
                else -> askIfPasswordShouldBeSaved()
            }

            // Check if the battery wifi should differ from the P1 Meter wifi
            when (device.deviceType) {
                WiFiDeviceType.Battery -> {
                    // This also prompts when p1MeterSsid is null and an SSID has been entered,
                    // because the two values then differ.
                    if (wifiViewModel.ssid != wifiViewModel.p1MeterSsid) {
                        if (!askIfBatteryP1WifiShouldDiffer()) {
                            // The finally block still runs on this early return, so the connecting
                            // flag is cleared.
                            return false
                        }
                    }
                }
                else -> {
                    // Do nothing.
                }
            }

            // Try to connect to the network
            device.connectToNetwork(wifiViewModel.ssid!!, wifiViewModel.password!!)

            delay(200) // short delay so that the dialog does not close instantly.

            // This dismissal runs only after a successful connect; on failure the error dialog is
            // shown instead.
            deviceSetupActivity.dismissDialog()
            return true
        } catch (e: Throwable) {
            if (e is CancellationException) {
                // Coroutine was cancelled - silently exit the method.
                return false
            }
            // The error text gets the HTTP status as a suffix, for example ": 500", while other
            // exceptions add nothing.
            val stringCode = if (e is HttpException) ": ${e.code()}" else ""
            (activity as DialogSupport).showErrorCloseDialog(
                getString(R.string.device_setup_network_connect_fail_title),
                getString(R.string.device_setup_network_connect_fail_error, stringCode, e.message)
            )
            DeviceSetup.setupLog("Got an error while trying to connect to device: ${e.message}")
            return false
        } finally {
            // This runs on every exit path (success, declined dialog, error or cancellation), so a
            // later attempt can claim the flag again.
            wifiViewModel.isConnecting.set(false)
        }
    }

    private suspend fun askIfPasswordShouldBeSaved(): Boolean =
        suspendCancellableCoroutine { cont ->
            DeviceSetup.setupLog("Going to ask if we should be saving the password...")
            // Each button resumes the continuation once with its answer, which becomes the value
            // of shouldSavePassword.
            deviceSetupActivity.showDialog(
                R.string.setup_device_save_password_dialog_title,
                R.string.setup_device_save_password_dialog_message,
                R.string.setup_device_save_password_dialog_positive,
                R.string.setup_device_save_password_dialog_negative,
                {
                    DeviceSetup.setupLog("User has indicated that they want us to save the password.")
                    cont.resume(true)
                },
                {
                    DeviceSetup.setupLog("User has indicated that they do not want us to save the password.")
                    cont.resume(false)
                }
            )

            // If coroutine is cancelled, dismiss the dialog
            cont.invokeOnCancellation {
                // This closes the dialog if the waiting coroutine is cancelled, so it is not left
                // on screen.
                deviceSetupActivity.dismissDialog()
            }
        }

    /**
     * Returning false makes the caller abort the connect, so the user can pick another network.
     */
    private suspend fun askIfBatteryP1WifiShouldDiffer(): Boolean =
        suspendCancellableCoroutine { cont ->
            DeviceSetup.setupLog("User is adding a battery to a different ssid from their P1 Meter???")
            // This uses the fragment's own showDialog with already resolved strings, and puts the
            // entered SSID into the title.
            showDialog(
                getString(R.string.battery_setup_probably_wrong_ssid, wifiViewModel.ssid),
                getString(R.string.battery_setup_probably_wrong_ssid_message),
                getString(R.string.yes),
                getString(R.string.no),
                {
                    DeviceSetup.setupLog("User has confirmed they are adding a battery to a different network from the P1 Meter")
                    cont.resume(true)
                },
                {
                    DeviceSetup.setupLog("User has chosen to select a different network")
                    cont.resume(false)
                }
            )
        }
}
