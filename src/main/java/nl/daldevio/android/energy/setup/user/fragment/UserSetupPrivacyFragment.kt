/*
 * Shows the privacy step of user setup. The main button finishes the step with success. The
 * secondary button opens the privacy statement through Redirect and leaves this step open.
 */
package nl.daldevio.android.energy.setup.user.fragment

import android.os.Bundle
import android.view.View
import android.widget.Button
import nl.daldevio.android.energy.R
import nl.daldevio.android.energy.io.Redirect
import nl.daldevio.android.energy.io.RedirectTarget
import nl.daldevio.android.energy.ui.baseActivity.fragments.BaseEnergyFragment
import nl.daldevio.android.energy.ui.baseActivity.fragments.FragmentResult
import nl.daldevio.android.energy.utilities.launchOperation

class UserSetupPrivacyFragment : BaseEnergyFragment() {

    override val layoutRes: Int = R.layout.fragment_base_option

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle(R.string.setup_user_privacy_title)
        setDescription(R.string.setup_user_privacy_description)
        setImage(R.drawable.image_privacy)

        view.findViewById<Button>(R.id.button)?.apply {
            setText(R.string.setup_user_privacy_button_start)
            setOnClickListener {
                finishFragment(FragmentResult.Success)
            }
        }

        // The secondary button is made visible here, since this screen uses both buttons of the
        // shared option layout.
        view.findViewById<Button>(R.id.secondaryButton)?.apply {
            visibility = View.VISIBLE
            setText(R.string.setup_user_privacy_button)
            setOnClickListener {
                showPrivacyStatement()
            }
        }
    }

    /**
     * Runs the redirect to the privacy target inside launchOperation; the fragment is not
     * finished, so the user can still press start afterwards.
     */
    private fun showPrivacyStatement() {
        activity.launchOperation {
            Redirect.redirectToTarget(RedirectTarget.Privacy.value, false)
        }
    }
}
