/*
 * Shows a two-button option screen in which the primary button continues by finishing with Success
 * and the secondary Cancel button finishes with Close. The text is set in onViewCreated, and each
 * button is looked up with a null-safe call, so a layout without it is skipped silently.
 */
package nl.daldevio.android.energy.settings.account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import nl.daldevio.android.energy.R
import nl.daldevio.android.energy.ui.baseActivity.fragments.BaseEnergyFragment
import nl.daldevio.android.energy.ui.baseActivity.fragments.FragmentResult

/**
 * Fragment with a warning that the users subscription will stop
 * if he continues.
 */
class RemoveAccountSubscriptionFragment : BaseEnergyFragment() {

    override val layoutRes = R.layout.fragment_base_option

    /**
     * Inflates the same layout that layoutRes names, without attaching it to the container.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_base_option, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setTitle(R.string.remove_account_subscription_title)
        setDescription(R.string.remove_account_subscription_message)

        view.findViewById<Button>(R.id.button)?.apply {
            setText(R.string.remove_account_subscription_button)
            setOnClickListener {
                finishFragment(FragmentResult.Success)
            }
        }

        view.findViewById<Button>(R.id.secondaryButton)?.apply {
            setText(R.string.cancel)
            // The secondary button is made visible here rather than relying on its visibility in
            // the layout.
            visibility = View.VISIBLE
            setOnClickListener {
                finishFragment(FragmentResult.Close)
            }
        }
    }
}
