/*
 * Shows the screen for a device setup that could not be finished, with fixed battery-related texts
 * and image in the shared base layout. Its button leaves setup: it opens the device's settings
 * when an identifier is known, or the home screen otherwise, then sets RESULT_OK on the hosting
 * activity and finishes the setup activity.
 */
package nl.daldevio.android.energy.setup.device.fragment

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import nl.daldevio.android.energy.R
import nl.daldevio.android.energy.home.HomeActivity
import nl.daldevio.android.energy.settings.device.BaseDeviceSettingsActivity

class DeviceSetupIncompleteFragment : BaseDeviceSetupFragment() {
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

        title?.setText(R.string.device_setup_incomplete_title)
        description?.setText(R.string.device_setup_battery_incomplete_description)
        button?.setText(R.string.go_to_settings)

        button?.setOnClickListener {



            val id = viewModel.deviceIdentifier
            val intent: Intent

            if (id == null) {
                // Cannot go to settings, return to home screen
                intent = Intent(requireContext(), HomeActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            } else {
                // The settings screen is chosen by requiredType rather than type, and it is
                // started without CLEAR_TOP, unlike the home fallback.
                intent = BaseDeviceSettingsActivity.getIntentForDeviceType(requireContext(), viewModel.requiredType, id)
            }

            // The result is set before finish so that the caller receives RESULT_OK. It is set
            // even though setup stayed incomplete.
            requireActivity().setResult(RESULT_OK)

            startActivity(intent)
            deviceSetupActivity.finish()
        }

        image?.setImageResource(R.drawable.image_setup_device_update_battery)
    }
}
