/*
 * Confirms that a controller was paired during battery setup, naming its type in the description,
 * and offers a button to the solar plug-in step. The type arrives only through the arguments
 * bundle built by createInstance, so the fragment must be made through that factory.
 */
package nl.daldevio.android.energy.setup.device.fragment.battery

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import nl.daldevio.android.energy.R
import nl.daldevio.android.energy.setup.device.activity.DeviceSetupActivity
import nl.daldevio.android.energy.setup.device.fragment.BaseDeviceSetupFragment
import nl.daldevio.android.energy.setup.device.model.AddDeviceType
import nl.daldevio.android.shared.util.BundleCompat

class DeviceSetupBatteryStep0_1ControllerPaired : BaseDeviceSetupFragment() {

    /**
     * Read from arguments on every access, under the same deviceType key createInstance writes.
     * requireNotNull throws IllegalArgumentException when the bundle or the entry is missing.
     */
    private val deviceType: AddDeviceType
        get() = requireNotNull(BundleCompat.getSerializable(arguments, "deviceType", AddDeviceType::class.java))

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_setup_battery_base, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The description below formats the type's displayName string into the connected text, so
        // this view needs deviceType to resolve.
        super.onViewCreated(view, savedInstanceState)

        // image
        image?.setImageResource(R.drawable.image_battery)
        // title
        title?.setText(R.string.device_setup_main_connection_source_connected)
        // description
        description?.text = getString(R.string.device_setup_main_connection_source_connected_description, getString(deviceType.displayName))
        // button
        button?.setOnClickListener {
            (requireActivity() as DeviceSetupActivity)
                .loadDeviceSetupFragment(DeviceSetupBatteryStep1PluginSolarFragment())
        }
    }

    companion object {
        /**
         * Stores the type as a Serializable entry in arguments, which the fragment framework keeps
         * when it recreates the fragment, so deviceType stays readable afterwards.
         */
        fun createInstance(deviceType: AddDeviceType): DeviceSetupBatteryStep0_1ControllerPaired {
            return DeviceSetupBatteryStep0_1ControllerPaired().apply {
                arguments = bundleOf("deviceType" to deviceType)
            }
        }
    }
}
