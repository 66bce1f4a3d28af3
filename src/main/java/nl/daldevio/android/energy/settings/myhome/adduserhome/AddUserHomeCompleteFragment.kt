/*
 * Shows the last step of the add-user flow, reusing the generic option layout to confirm that the
 * user was added to the current home. It reads the email and the new-user flag from the
 * activity-scoped AddUserViewModel, which it shares with the earlier steps. It offers two ways
 * out: closing, or finishing with a result that asks the caller to start another invite.
 */
package nl.daldevio.android.energy.settings.myhome.adduserhome

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels

import nl.daldevio.android.energy.App
import nl.daldevio.android.energy.R
import nl.daldevio.android.energy.base.fragments.HWBaseFragment
import nl.daldevio.android.energy.settings.myhome.MyHomeActivity

class AddUserHomeCompleteFragment : HWBaseFragment() {
    val viewModel: AddUserViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_base_option, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val email = viewModel.email
        // Either value may be null, for example when no home name is stored. getString then
        // renders a null argument as the text "null".
        val homeName = App.instance?.storedPreferences?.currentHomeName

        view.findViewById<TextView>(R.id.title)?.text = getString(R.string.add_user_complete_title, email, homeName)
        view.findViewById<TextView>(R.id.description)?.apply {
            setText(R.string.add_user_complete_description)
            // The extra explanation appears only when the view model's isNewUser flag is set.
            isVisible = viewModel.isNewUser
        }
        view.findViewById<ImageView>(R.id.image)?.setImageResource(R.drawable.image_home_location)

        view.findViewById<Button>(R.id.button)?.apply {
            setText(R.string.close)
            setOnClickListener {
                activity?.finish()
            }
        }

        view.findViewById<Button>(R.id.secondaryButton)?.apply {
            // Visibility is set explicitly because this screen uses both buttons of the shared
            // layout.
            isVisible = true
            setText(R.string.add_user_complete_button)
            setOnClickListener {
                // This result code marks that the secondary action was chosen. The close button
                // finishes without setting a result, so the caller sees the default.
                activity?.setResult(MyHomeActivity.RESULT_INVITE_ANOTHER_USER)
                activity?.finish()
            }
        }
    }
}
