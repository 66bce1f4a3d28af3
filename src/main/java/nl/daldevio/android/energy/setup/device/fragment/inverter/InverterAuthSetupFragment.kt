/*
 * A device setup step that reads a solar inverter platform from its arguments and hosts an auth
 * child fragment for that platform in its container layout. When the child fires its completion
 * callback, the step asks the hosting setup activity to show the completion screen. Build
 * instances through createInstance so the "platform" argument exists, or onViewCreated throws.
 */
package nl.daldevio.android.energy.setup.device.fragment.inverter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import nl.daldevio.android.energy.R
import nl.daldevio.android.energy.setup.device.fragment.BaseDeviceSetupFragment
import nl.daldevio.android.energy.setup.device.fragment.DeviceSetupCompleteFragment
import nl.daldevio.android.energy.type.SolarInverterPlatform
import nl.daldevio.android.shared.util.BundleCompat

class InverterAuthSetupFragment: BaseDeviceSetupFragment() {

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View? {
    return inflater.inflate(R.layout.fragment_solar_inverter_auth_container, container, false)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // The "platform" key must match the one createInstance writes; a missing value throws
    // IllegalArgumentException.
    val platform: SolarInverterPlatform = BundleCompat.getSerializable(requireArguments(), "platform", SolarInverterPlatform::class.java)
      ?: throw IllegalArgumentException("Required value was null.")

    val fragment = SolarInverterAuthFragment.createInstance(platform = platform) {
      completeSetup()
    }
    // The child manager places the auth fragment inside this fragment's own container, and replace
    // removes any child already there, such as one restored from saved state.
    childFragmentManager.beginTransaction()
      .replace(R.id.authFragment, fragment)
      .commit()
  }

  private fun completeSetup() {
    // Moves the setup activity to the completion step.
    deviceSetupActivity.loadDeviceSetupFragment(DeviceSetupCompleteFragment())
  }

  override fun toolbarTitle(): String {
    return getString(R.string.device_setup_add_solar_inverter)
  }

  companion object {
    fun createInstance(platform: SolarInverterPlatform): InverterAuthSetupFragment {
      return InverterAuthSetupFragment().apply {
        arguments = bundleOf("platform" to platform)
      }
    }
  }
}
