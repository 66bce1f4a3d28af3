/*
 * Inflates the shared two-button battery layout, then fills in its image, title and description.
 * It wires "yes" to the confirmation step and "no" to the placement step, both through the hosting
 * setup activity.
 */
package nl.daldevio.android.energy.setup.device.fragment.battery

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import nl.daldevio.android.energy.R
import nl.daldevio.android.energy.setup.device.fragment.BaseDeviceSetupFragment

/**
 * Asks whether plug-in solar panels are connected. With solar panels the user first confirms the
 * check on the confirmation step; without them setup goes straight on to the placement step.
 */
class DeviceSetupBatteryStep1PluginSolarFragment : BaseDeviceSetupFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment system attaches the returned view to the
        // container itself.
        return inflater.inflate(
            R.layout.fragment_setup_battery_double_button,
            container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each view is optional and reached with ?., so a layout without it simply skips that
        // step.
        image?.setImageResource(R.drawable.image_setup_device_battery_plugin_solar)

        title?.setText(R.string.setup_device_battery_plugin_solar_title)
        description?.setText(R.string.setup_device_battery_plugin_solar_description)

        button?.apply {
            setText(R.string.yes)
            setOnClickListener {
                // Each click creates a fresh step fragment and hands it to deviceSetupActivity to
                // show.
                deviceSetupActivity.loadDeviceSetupFragment(
                    DeviceSetupBatteryStep1_1PluginSolarConfirmationFragment()
                )
            }
        }
        buttonSecondary?.apply {
            setText(R.string.no)
            setOnClickListener {
                deviceSetupActivity.loadDeviceSetupFragment(
                    DeviceSetupBatteryStep2PlacementFragment()
                )
            }
        }
    }
}
