/*
 * Shows turn-on instructions for the battery in the base battery layout. Its button then hands
 * over to the shared DeviceSetupPairingFragment, which lives outside the battery package.
 */
package nl.daldevio.android.energy.setup.device.fragment.battery

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import nl.daldevio.android.energy.R
import nl.daldevio.android.energy.setup.device.fragment.BaseDeviceSetupFragment
import nl.daldevio.android.energy.setup.device.fragment.DeviceSetupPairingFragment

class DeviceSetupBatteryStep4TurnOnFragment : BaseDeviceSetupFragment() {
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

        image?.setImageResource(R.drawable.image_setup_device_battery_turn_on)

        title?.text = getString(R.string.setup_device_battery_turn_on_title)
        description?.text = getString(R.string.setup_device_battery_turn_on_description)

        button?.setOnClickListener {
            deviceSetupActivity.loadDeviceSetupFragment(
                DeviceSetupPairingFragment()
            )
        }
    }
}
