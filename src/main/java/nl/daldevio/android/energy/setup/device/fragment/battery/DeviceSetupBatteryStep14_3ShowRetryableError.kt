/*
 * Shows a failed-link screen for an error the user can retry, with text taken from the
 * UserErrorType in the arguments. createInstance stores the error under "userErrorType", the same
 * key onViewCreated reads, and the screen falls back to UNKNOWN_ERROR when it is absent. "Try
 * again" goes back to the link-main-connection step through the back stack, while "skip for now"
 * loads the setup-incomplete screen.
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

class DeviceSetupBatteryStep14_3ShowRetryableError : BaseDeviceSetupFragment() {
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

        val userErrorType = when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
                // The same API 33 split as the update-required screen, but with the key
                // "userErrorType" instead of "error". Passing the wrong key silently yields
                // UNKNOWN_ERROR.
                arguments?.getParcelable("userErrorType", UserErrorType::class.java)
            }
            else -> {
                @Suppress("DEPRECATION")
                arguments?.getParcelable<UserErrorType>("userErrorType")
            }
        } ?: UserErrorType.UNKNOWN_ERROR

        image?.setImageResource(R.drawable.battery_connecting_p1_failed)

        title?.setText(userErrorType.title)
        description?.setText(userErrorType.description)

        button?.apply {
            setText(R.string.try_again)
            setOnClickListener {
                // Unlike the skip button, this names the link step by class instead of
                // constructing a new fragment.
                deviceSetupActivity.callFragmentFromBackStack(
                    DeviceSetupBatteryStep14LinkMainConnectionFragment::class.java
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
        fun createInstance(userErrorType: UserErrorType): DeviceSetupBatteryStep14_3ShowRetryableError {
            return DeviceSetupBatteryStep14_3ShowRetryableError().apply {
                arguments = bundleOf("userErrorType" to userErrorType)
            }
        }
    }
}
