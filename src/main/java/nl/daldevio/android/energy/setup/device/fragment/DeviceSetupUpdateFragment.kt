/*
 * Shows the firmware update prompt for the device type being added, using the shared setup layout.
 * Its button loads DeviceSetupUpdatingFragment through deviceSetupActivity.
 */
package nl.daldevio.android.energy.setup.device.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import nl.daldevio.android.energy.R

class DeviceSetupUpdateFragment : BaseDeviceSetupFragment() {
    private val TAG = "DeviceSetupUpdateFragment"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_setup_base, container, false)
    }

    /**
     * Overrides the base fragment's icon with a cross drawable.
     */
    override val iconRes: Int = R.drawable.ic_cross

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only the click listener is set here; the button's label is set further down in this
        // method.
        button?.apply {
            setOnClickListener {
                deviceSetupActivity.loadDeviceSetupFragment(
                    DeviceSetupUpdatingFragment.createInstance()
                )
            }
        }

        // Falls back to R.drawable.empty when addingDeviceType or its images is null.
        image?.setImageResource(viewModel.addingDeviceType?.images?.update ?: R.drawable.empty)
        title?.apply {
            text = title?.context?.getString(R.string.setup_device_firmware_update_title)
        }
        description?.apply {
            // deviceTypeName fills the format argument of the description string.
            text = description?.context?.getString(R.string.setup_device_firmware_update_description, deviceTypeName)
        }
        button?.apply {
            text = button?.context?.getString(R.string.setup_device_firmware_update_button)
        }
    }
}
