/*
 * Shows a confirmation step in user setup, filling the shared setup layout with the name and email
 * already held in the activity-scoped view model; pressing the button ends the step with a success
 * result.
 */
package nl.daldevio.android.energy.setup.user.fragment

import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.fragment.app.activityViewModels
import nl.daldevio.android.energy.R
import nl.daldevio.android.energy.setup.user.activity.UserSetupViewModel
import nl.daldevio.android.energy.ui.baseActivity.fragments.BaseEnergyFragment
import nl.daldevio.android.energy.ui.baseActivity.fragments.FragmentResult

class UserSetupNewAccountCreatedFragment : BaseEnergyFragment() {

    /**
     * Scoped to the hosting activity, so this fragment reads values that earlier setup steps
     * stored in the same instance.
     */
    val viewModel: UserSetupViewModel by activityViewModels()
    override val toolbarTitleRes: Int? = R.string.empty
    override val layoutRes: Int = R.layout.fragment_setup_base

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setTitle(getString(R.string.setup_user_add_account_title, viewModel.name))
        setDescription(getString(R.string.setup_user_add_account_description, viewModel.email))
        setImage(R.drawable.image_user_account)

        // If the layout has no view with this id, the safe call skips the setup and the step
        // cannot be finished from here.
        view.findViewById<Button>(R.id.button)?.apply {
            setText(getString(R.string.button_title_next))
            setOnClickListener {
                finishFragment(FragmentResult.Success)
            }
        }
    }
}
