/*
 * Hosts the add-user flow as a series of fragments, starting at AddUserHomeStartFragment. It
 * adapts the toolbar navigation icon and the back button to whichever fragment is current. The
 * start screen closes the activity, the new-user screen steps back, and the inviting and complete
 * screens give no way back.
 */
package nl.daldevio.android.energy.settings.myhome.adduserhome

import android.os.Bundle

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment

import kotlin.reflect.KClass

import nl.daldevio.android.energy.R
import nl.daldevio.android.energy.base.activities.HWBaseFragmentActivity

class AddUserHomeActivity : HWBaseFragmentActivity() {
    override fun getBaseContentLayoutRes(): Int = R.layout.activity_setup_container
    override val initialFragment: KClass<out Fragment> get() = AddUserHomeStartFragment::class

    /**
     * Any fragment not matched below falls back to the same close behaviour as the start screen.
     */
    override val customNavigationHandler: ((toolbar: Toolbar) -> Unit)? = { toolbar ->
        when (currentFragment) {
            is AddUserHomeStartFragment -> {
                toolbar.setNavigationIcon(R.drawable.ic_cross)
                toolbar.setNavigationOnClickListener { finish() }
            }
            is AddUserHomeNewFragment -> {
                toolbar.setNavigationIcon(R.drawable.ic_chevron_left)
                toolbar.setNavigationOnClickListener { onBackPressed() }
            }
            is AddUserHomeInvitingFragment, is AddUserHomeCompleteFragment -> {
                // An empty drawable and a no-op listener hide the icon and make taps on it do
                // nothing.
                toolbar.setNavigationIcon(R.drawable.empty)
                toolbar.setNavigationOnClickListener { }
            }
            else -> {
                toolbar.setNavigationIcon(R.drawable.ic_cross)
                toolbar.setNavigationOnClickListener { finish() }
            }

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        updateToolbar(getString(R.string.home_add_user))
    }

    /**
     * Back is ignored on the inviting and complete screens, matching their inert toolbar button.
     * From there the user cannot return to earlier steps.
     */
    override fun onBackPressed() {
        if (currentFragment !is AddUserHomeCompleteFragment &&
            currentFragment !is AddUserHomeInvitingFragment
        ) {
            super.onBackPressed()
        }
    }
}
