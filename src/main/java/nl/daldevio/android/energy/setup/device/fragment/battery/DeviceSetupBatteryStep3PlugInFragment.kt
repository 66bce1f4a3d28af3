/*
 * Shows plug-in instructions for the battery in the base battery layout, with an image, a title
 * and a description. Its button advances to the turn-on step.
 */
package nl.daldevio.android.energy.setup.device.fragment.battery

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import nl.daldevio.android.energy.R
import nl.daldevio.android.energy.setup.device.fragment.BaseDeviceSetupFragment

class DeviceSetupBatteryStep3PlugInFragment : BaseDeviceSetupFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.fragment_setup_battery_base,
            container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        image?.setImageResource(R.drawable.image_setup_device_battery_plug_in)

        title?.text = getString(R.string.setup_device_battery_plug_in_title)
        description?.text = getString(R.string.setup_device_battery_plug_in_description)

        // The next screen is built fresh on each tap; no state is carried into the turn-on step.
        button?.setOnClickListener {
            deviceSetupActivity.loadDeviceSetupFragment(
                DeviceSetupBatteryStep4TurnOnFragment()
            )
        }
    }
}
