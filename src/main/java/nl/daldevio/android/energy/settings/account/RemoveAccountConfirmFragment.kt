/*
 * Last confirmation before removal starts. The primary button reports Success, which the activity
 * turns into the progress step, and the secondary Cancel button reports Close. When simulation is
 * on, the message ends with a dry-run note.
 */
package nl.daldevio.android.energy.settings.account

import android.os.Bundle
import android.view.View
import android.widget.Button
import nl.daldevio.android.energy.App
import nl.daldevio.android.energy.R
import nl.daldevio.android.energy.ui.baseActivity.fragments.BaseEnergyFragment
import nl.daldevio.android.energy.ui.baseActivity.fragments.FragmentResult

class RemoveAccountConfirmFragment : BaseEnergyFragment() {

    override val layoutRes: Int = R.layout.fragment_base_option

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setTitle(R.string.remove_account_confirm_title)
        var description = getString(R.string.remove_account_confirm_message)
        // Reads the same preference as the activity title, so both show simulation together.
        if (App.instance?.storedPreferences?.devSimulateAccountDeletion == true) {
            description += "\n\n DRY RUN"
        }
        setDescription(description)

        // findViewById may return null; then no confirm action is wired.
        view.findViewById<Button>(R.id.button)?.let { button ->
            button.setText(R.string.remove_account_confirm_button)
            // If the fragment has no context, the background is set to null.
            button.background = context?.getDrawable(R.drawable.ic_active_indicator)
            button.setOnClickListener {
                finishFragment(FragmentResult.Success)
            }
        }

        view.findViewById<Button>(R.id.secondaryButton)?.let { button ->
            button.setText(R.string.cancel)
            // Shown explicitly, so the shared option layout offers cancel here.
            button.visibility = View.VISIBLE
            button.setOnClickListener {
                finishFragment(FragmentResult.Close)
            }
        }
    }
}
