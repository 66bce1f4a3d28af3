/*
 * Lets a user without a home choose between creating a new home and getting invited to one. Both
 * buttons finish with Success, so the caller has to read the CREATE_HOME flag in the bundle to
 * tell the two choices apart: true for the primary button, false for the secondary one.
 */
package nl.daldevio.android.energy.setup.user.fragment

import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import nl.daldevio.android.energy.R
import nl.daldevio.android.energy.ui.baseActivity.fragments.BaseEnergyFragment
import nl.daldevio.android.energy.ui.baseActivity.fragments.FragmentResult

class UserSetupHomeNewUserFragment : BaseEnergyFragment() {

    @StringRes
    override val toolbarTitleRes: Int = R.string.setup_user_home_new_user_header

    override val layoutRes: Int = R.layout.fragment_setup_user_home_new_user

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setTitle(R.string.setup_user_home_new_user_title)
        setImage(R.drawable.image_security_system)

        // If either button is missing from the layout, that choice gets no listener, and this
        // fragment never finishes through it.
        view.findViewById<Button>(R.id.button)?.apply {
            setText(R.string.setup_user_home_create_new_home_button)
            setOnClickListener {
                finishFragment(FragmentResult.Success, bundleOf("CREATE_HOME" to true))
            }
        }
        view.findViewById<Button>(R.id.secondaryButton)?.apply {
            setText(R.string.setup_user_home_get_invited_button)
            setOnClickListener {
                finishFragment(FragmentResult.Success, bundleOf("CREATE_HOME" to false))
            }
        }
    }
}
