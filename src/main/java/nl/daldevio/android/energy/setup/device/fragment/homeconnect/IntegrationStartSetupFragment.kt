/*
 * Shows the opening screen of Home Connect setup, with an image, a title, a subtitle and a start
 * button. Pressing the button loads IntegrationAuthSetupFragment into the device setup activity,
 * which carries the flow on to activation.
 */
package nl.daldevio.android.energy.setup.device.fragment.homeconnect

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import nl.daldevio.android.energy.R
import nl.daldevio.android.energy.setup.device.fragment.BaseDeviceSetupFragment
import nl.daldevio.android.energy.type.IntegrationType

class IntegrationStartSetupFragment : BaseDeviceSetupFragment() {

    companion object {
        fun createInstance(platform: IntegrationType): IntegrationStartSetupFragment {
            return IntegrationStartSetupFragment().apply {
                // Places the platform in the arguments under the key "platform".
                arguments = bundleOf("platform" to platform)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_setup_base, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        image?.setImageResource(R.drawable.image_homeconnect)
        title?.text = getString(R.string.activate_home_connect)
        subtitle?.text = getString(R.string.home_connect_start_setup_subtitle)
        subtitle?.visibility = View.VISIBLE
        button?.text = getString(R.string.home_connect_start_setup_button_text)
        button?.setOnClickListener{
            // The new fragment is created without arguments, so the auth screen relies only on the
            // activity's intent extras to choose between activating and opening the browser.
            deviceSetupActivity.loadDeviceSetupFragment(IntegrationAuthSetupFragment())
        }
    }

    override fun toolbarTitle(): String {
        // The empty string leaves the toolbar without a title on this screen.
        return ""
    }
}
