/*
 * Runs the shared updating screen for a battery's main connection device, storing the device's
 * identifier under "deviceId" in the arguments. Its finishSetupScreen override passes
 * launchGraphQLOperation a block that returns to the link-main-connection step on the back stack.
 */
package nl.daldevio.android.energy.setup.device.fragment.battery

import androidx.core.os.bundleOf

import nl.daldevio.android.energy.setup.device.fragment.DeviceSetupUpdatingFragment
import nl.daldevio.android.energy.utilities.launchGraphQLOperation
import nl.daldevio.android.wifidevices.wifidevices.models.base.AbstractWiFiDevice

class DeviceSetupBatteryStep14_2Update : DeviceSetupUpdatingFragment() {
    companion object {
        fun createInstance(mainConnectionSource: AbstractWiFiDevice<*>): DeviceSetupBatteryStep14_2Update {
            return DeviceSetupBatteryStep14_2Update().apply {
                arguments = bundleOf("deviceId" to mainConnectionSource.identifier)
            }
        }
    }

    override fun finishSetupScreen() {
        deviceSetupActivity.launchGraphQLOperation {
            deviceSetupActivity.callFragmentFromBackStack(
                DeviceSetupBatteryStep14LinkMainConnectionFragment::class.java
            )
        }
    }
}
