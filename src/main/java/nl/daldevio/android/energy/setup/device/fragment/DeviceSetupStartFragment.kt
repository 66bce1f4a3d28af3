/*
 * Shows the first screen of device setup. It picks the image, title and description from the
 * device type held in the shared view model, and for P1 dongles also from the view model's
 * country. The base class supplies the views and the view model, and onViewCreated fills them in
 * once the layout is inflated. A single button press hands control to DeviceSetupPairingFragment
 * through the hosting DeviceSetupActivity.
 */
package nl.daldevio.android.energy.setup.device.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import nl.daldevio.android.energy.R
import nl.daldevio.android.energy.setup.device.activity.DeviceSetupActivity
import nl.daldevio.android.energy.setup.device.model.AddDeviceType

class DeviceSetupStartFragment : BaseDeviceSetupFragment() {

    private val TAG = "DeviceSetupStartFragment"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Inflated with attachToRoot false because the fragment framework attaches the returned
        // view to the container itself.
        return inflater.inflate(R.layout.fragment_setup_base, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The listener is set before any content, so a press always leads to pairing, whatever the
        // device type.
        button?.setOnClickListener {
            navigateToNextScreen()
        }
        // set an image for all device types
        image?.setImageResource(viewModel.addingDeviceType?.images?.providePower ?: R.drawable.empty)

        // Only P1Dongle replaces the image set above. Every other listed type keeps its
        // providePower image and changes just the title and description. A null type, or a type
        // not listed, leaves the layout's own title and description as they are.
        when (viewModel.addingDeviceType) {
            AddDeviceType.P1Dongle -> {
                // Country codes are matched as exact strings, so any value other than "NO" or
                // "SE", including null, gets the default P1 image and texts.
                when (viewModel.country) {
                    "NO" -> {
                        image?.setImageResource(R.drawable.image_setup_device_p1_no)
                        title?.setText(title?.context?.getString(R.string.setup_device_p1_NO_start_title))
                        description?.setText(description?.context?.getString(R.string.setup_device_p1_NO_start_description))
                    }

                    "SE" -> {
                        image?.setImageResource(R.drawable.image_setup_device_p1_se)
                        title?.setText(title?.context?.getString(R.string.setup_device_p1_SE_start_title))
                        description?.setText(description?.context?.getString(R.string.setup_device_p1_SE_start_description))
                    }

                    else -> {
                        image?.setImageResource(R.drawable.image_setup_device_p1)
                        title?.setText(title?.context?.getString(R.string.setup_device_p1_start_title))
                        description?.setText(description?.context?.getString(R.string.setup_device_p1_start_description))

                    }
                }
            }

            AddDeviceType.OnePhase -> {
                title?.setText(title?.context?.getString(R.string.setup_device_kwh_start_title))
                description?.setText(description?.context?.getString(R.string.setup_device_kwh_start_description))
            }

            // Shares its title string with OnePhase and differs only in the description.
            AddDeviceType.ThreePhase -> {
                title?.setText(title?.context?.getString(R.string.setup_device_kwh_start_title))
                description?.setText(description?.context?.getString(R.string.setup_device_kwh_3_phase_start_description))
            }

            AddDeviceType.EnergySocket -> {
                title?.setText(title?.context?.getString(R.string.setup_device_energy_socket_start_title))
                description?.setText(description?.context?.getString(R.string.setup_device_energy_socket_start_description))
            }

            AddDeviceType.WaterMeter -> {
                title?.setText(title?.context?.getString(R.string.setup_device_water_meter_start_title))
                description?.setText(description?.context?.getString(R.string.setup_device_water_meter_start_description))
            }

            AddDeviceType.Display -> {
                title?.setText(title?.context?.getString(R.string.setup_device_display_start_title))
                description?.setText(description?.context?.getString(R.string.setup_device_display_start_description))
            }

            else -> {
                // null or other type
            }
        }
        // Set after the type switch, so every branch, including the empty one, ends with the same
        // label.
        button?.setText(button?.context?.getString(R.string.next))
    }

    /**
     * The cast requires the fragment to be hosted by DeviceSetupActivity; under any other host the
     * cast throws.
     */
    private fun navigateToNextScreen() {
        (requireActivity() as DeviceSetupActivity).loadDeviceSetupFragment(DeviceSetupPairingFragment())
    }
}
