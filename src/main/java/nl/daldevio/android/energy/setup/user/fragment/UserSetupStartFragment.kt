/*
 * First screen of user setup: both buttons finish it with success, and only the CREATE_ACCOUNT
 * flag in the result bundle tells the caller which path was chosen.
 */
package nl.daldevio.android.energy.setup.user.fragment

import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.core.os.bundleOf
import nl.daldevio.android.energy.R
import nl.daldevio.android.energy.ui.baseActivity.fragments.BaseEnergyFragment
import nl.daldevio.android.energy.ui.baseActivity.fragments.FragmentResult

class UserSetupStartFragment : BaseEnergyFragment() {

    override val layoutRes: Int = R.layout.fragment_setup_start

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The primary button reports CREATE_ACCOUNT false and the secondary one true; neither
        // lookup checks for null, so the layout must contain both ids.
        view.findViewById<Button>(R.id.button).setOnClickListener {
            finishFragment(FragmentResult.Success, bundleOf("CREATE_ACCOUNT" to false))
        }

        view.findViewById<Button>(R.id.secondaryButton).setOnClickListener {
            finishFragment(FragmentResult.Success, bundleOf("CREATE_ACCOUNT" to true))
        }
    }
}
