/*
 * Asks the user to confirm a statement about plugin solar panels with a checkbox before continuing
 * to the placement step. The checkbox's change listener drives whether the primary button is
 * enabled. Tapping anywhere on the checkbox-and-label row toggles the box, which fires that same
 * listener.
 */
package nl.daldevio.android.energy.setup.device.fragment.battery

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import nl.daldevio.android.energy.R
import nl.daldevio.android.energy.setup.device.fragment.BaseDeviceSetupFragment

class DeviceSetupBatteryStep1_1PluginSolarConfirmationFragment : BaseDeviceSetupFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.fragment_setup_battery_checkbox,
            container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val checkBox = view.findViewById<CheckBox>(R.id.checkBox)
        val checkBoxLabel = view.findViewById<TextView>(R.id.checkBoxLabel)
        val checkBoxAndLabel = view.findViewById<ConstraintLayout>(R.id.checkBoxAndLabel)

        image?.setImageResource(R.drawable.image_setup_device_battery_plugin_solar)

        title?.setText(R.string.setup_device_battery_plugin_solar_check_title)
        checkBoxLabel?.setText(R.string.setup_device_battery_plugin_solar_check_confirmation)
        checkBoxAndLabel?.setOnClickListener {
            // checkBox is used without a null check, so the layout must contain R.id.checkBox or
            // this throws.
            checkBox.toggle()
        }
        // The button is not disabled here, so until the box first changes, its enabled state is
        // whatever the layout or base class set.
        checkBox.setOnCheckedChangeListener { _, isChecked ->
            button?.isEnabled = isChecked
        }

        button?.setOnClickListener {
            deviceSetupActivity.loadDeviceSetupFragment(
                DeviceSetupBatteryStep2PlacementFragment()
            )
        }
    }
}
