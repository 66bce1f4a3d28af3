/*
 * Shows a setup step that sends the user to an external web portal to activate the meter port, and
 * lets them skip the step. The primary button opens the portal in a browser and relabels the
 * secondary button from skip to next. The secondary button, with either label, loads the start
 * step. The relabel is kept across recreation through a saved-state flag.
 */
package nl.daldevio.android.energy.setup.device.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import nl.daldevio.android.energy.R
import nl.daldevio.android.energy.io.Redirect

class DeviceSetupP1BelgiumFragment : BaseDeviceSetupFragment() {
    private val TAG = DeviceSetupP1BelgiumFragment::class.java.simpleName

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        return inflater.inflate(R.layout.fragment_setup_base, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Opening the portal only changes the secondary button's label; its click action stays the
        // same.
        button?.setOnClickListener {
            buttonSecondary?.setText(R.string.next)
            Redirect.startWebBrowserWithUrlString("https://mijn.fluvius.be/poortbeheer")
        }

        buttonSecondary?.setOnClickListener {
            deviceSetupActivity.loadDeviceSetupFragment(DeviceSetupStartFragment())
        }

        // This step uses both buttons of the shared layout, so the secondary one is made visible
        // here.
        buttonSecondary?.visibility = View.VISIBLE

        // A restored view reads the saved flag to show next, and a fresh view shows skip.
        if (savedInstanceState != null && savedInstanceState.getBoolean("TappedActivate")) {
            buttonSecondary?.setText(R.string.next)
        } else {
            buttonSecondary?.setText(R.string.skip)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("TappedActivate", true)
    }

    override fun updateView() {
        image?.setImageResource(R.drawable.image_fluvius)
        title?.setText(R.string.setup_device_p1_belgium_start_title)
        description?.setText(R.string.setup_device_p1_belgium_start_description)
        button?.setText(R.string.setup_device_p1_belgium_start_button)
    }
}
