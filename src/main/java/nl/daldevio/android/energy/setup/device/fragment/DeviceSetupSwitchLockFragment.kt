/*
 * Asks whether an energy socket's switch should be locked, sends that choice to the device, and
 * then moves on to the updating screen. Either button calls setSwitchLock, which shows the
 * progress bar, hides both buttons and runs isSuccessful in a lifecycle-bound coroutine. Success,
 * or choosing skip in the error dialog, leads to DeviceSetupUpdatingFragment.
 */
package nl.daldevio.android.energy.setup.device.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.io.IOException
import nl.daldevio.android.energy.R
import nl.daldevio.android.energy.io.deviceApiClient
import nl.daldevio.android.energy.io.device.request.DeviceApiInterface
import nl.daldevio.android.energy.setup.device.activity.DeviceSetupActivity
import nl.daldevio.android.wifidevices.setup.DeviceSetup

class DeviceSetupSwitchLockFragment : BaseDeviceSetupFragment() {
    private val TAG = "DeviceSetupSwitchLockFragment"
    override val iconRes: Int = R.drawable.ic_cross

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_setup_switch_lock, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        image?.setImageResource(R.drawable.image_setup_device_switch_lock_energy_socket)
        title?.setText(title?.context?.getString(R.string.switch_lock))
        description?.setText(description?.context?.getString(R.string.setup_device_energy_socket_lock_description))

        button?.setText(button?.context?.getString(R.string.lock))
        buttonSecondary?.setText(buttonSecondary?.context?.getString(R.string.do_not_lock))

        button?.setOnClickListener { setSwitchLock(true) }
        buttonSecondary?.setOnClickListener { setSwitchLock(false) }
    }

    /**
     * When DeviceSetup reports a fake client, it only waits two seconds and reports success.
     * Otherwise it returns true on the first response whose isSuccessful is true. A failing HTTP
     * status counts as a failed attempt, and so does an IOException, which is mapped to null. Any
     * other exception propagates to the calling coroutine.
     */
    private suspend fun isSuccessful(deviceIdentifier: String, switchLock: Boolean): Boolean {
        return if (DeviceSetup.usingFakeClient) {
            delay(2000)
            true
        } else {
            // up to three attempts, one second apart
            for (i in 0..2) {
                val response = try {
                    deviceApiClient.setSwitchLock(
                        deviceIdentifier, DeviceApiInterface.SwitchLockRequest(
                            switchLock = switchLock,
                        )
                    )
                } catch (e: IOException) {
                    null
                }
                when {
                    response?.isSuccessful == true -> {
                        return true
                    }
                }
                // Runs after the last attempt too, so a full failure waits about three seconds in
                // total before returning false.
                delay(1000)
            }
            false
        }
    }

    private fun setSwitchLock(switchLock: Boolean) {
        // lifecycleScope cancels the request and its delays if the fragment's lifecycle is
        // destroyed before they finish.
        lifecycleScope.launch {
            showLoadingElements()
            when (viewModel.deviceIdentifier) {
                // Without a device identifier no request is sent, and the user goes straight to
                // the retry or skip dialog.
                null -> showErrorDialog(switchLock)
                else -> {
                    if (isSuccessful(viewModel.deviceIdentifier!!, switchLock)) {
                        navigateToNextScreen()
                    } else {
                        showErrorDialog(switchLock)
                    }
                }
            }
        }
    }

    /**
     * Hiding both buttons keeps a second press from starting another request while one is running.
     */
    private fun showLoadingElements() {
        progressBar?.visibility = View.VISIBLE
        button?.visibility = View.GONE
        buttonSecondary?.visibility = View.GONE
    }

    /**
     * Retry calls setSwitchLock again with the same choice; skip moves on just as a successful
     * request would.
     */
    private fun showErrorDialog(switchLock: Boolean) {
        showDialog(
            R.string.request_exception_title,
            R.string.error_occurred,
            R.string.retry,
            R.string.skip,
            { setSwitchLock(switchLock) },
            { navigateToNextScreen() }
        )
    }

    private fun navigateToNextScreen() {
        (requireActivity() as DeviceSetupActivity).loadDeviceSetupFragment(DeviceSetupUpdatingFragment.createInstance())
    }
}
