/*
 * Shows the screen for a home with no devices. Its button starts device setup through the host
 * activity, which must be a HomeActivity or the cast throws a ClassCastException. Each time the
 * fragment resumes, its progress bar is hidden.
 */
package nl.daldevio.android.energy.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import nl.daldevio.android.energy.R

class NoDeviceFragment : Fragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_home_no_devices, container, false)

        val button = view.findViewById<Button>(R.id.button)
        button.setOnClickListener {
            // Through the dashboard's refreshLauncher, so that it fetches the home again when the setup ends.
            (requireActivity() as HomeActivity).openDeviceSetup()
        }

        return view
    }

    override fun onResume() {
        super.onResume()

        val view = view
        view?.findViewById<ProgressBar>(R.id.progress)?.apply {
            // INVISIBLE hides the bar but keeps its space in the layout.
            visibility = View.INVISIBLE
        }
    }
}
