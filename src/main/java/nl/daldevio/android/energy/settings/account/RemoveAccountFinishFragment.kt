/*
 * Tells the user the account was removed. Its single Close button reports Success, and the
 * activity then clears the task and starts user setup.
 */
package nl.daldevio.android.energy.settings.account

import android.os.Bundle
import android.view.View
import android.widget.Button
import nl.daldevio.android.energy.R
import nl.daldevio.android.energy.ui.baseActivity.fragments.BaseEnergyFragment
import nl.daldevio.android.energy.ui.baseActivity.fragments.FragmentResult

class RemoveAccountFinishFragment : BaseEnergyFragment() {

    override val layoutRes: Int = R.layout.fragment_base_option

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setTitle(R.string.remove_account_finished_title)
        setDescription(R.string.remove_account_finished_message)

        view.findViewById<Button>(R.id.button)?.let { button ->
            button.setText(R.string.close)
            button.setOnClickListener {
                // Success, not Close, makes the activity leave for user setup.
                finishFragment(FragmentResult.Success)
            }
        }
    }
}
