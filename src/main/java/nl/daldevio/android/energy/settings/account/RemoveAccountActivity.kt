/*
 * Runs account removal as a chain of fragments in one activity, starting at the warning step. Each
 * fragment's success result moves to the next step until the finish step clears the task and opens
 * user setup. The activity-scoped view model holds the account email and decides whether the
 * subscription step is shown. When the developer dry-run preference is set, the title gains a
 * simulation tag, and the toolbar hides its back action once removal is in progress or finished.
 */
package nl.daldevio.android.energy.settings.account

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import kotlin.reflect.KClass
import nl.daldevio.android.energy.App
import nl.daldevio.android.energy.R
import nl.daldevio.android.energy.account.Account
import nl.daldevio.android.energy.setup.user.activity.UserSetupActivity
import nl.daldevio.android.energy.ui.baseActivity.EnergyFragmentActivity
import nl.daldevio.android.energy.ui.baseActivity.fragments.BaseEnergyFragment
import nl.daldevio.android.energy.ui.baseActivity.support.BackAction
import nl.daldevio.android.energy.util.startActivity

class RemoveAccountActivity : EnergyFragmentActivity() {

    /**
     * Filled in onCreate with the email and asked isSubscriptionOwner when the warning step
     * succeeds.
     */
    val viewModel by viewModels<RemoveAccountViewModel>()

    override val layoutRes: Int = R.layout.activity_setup_container

    /**
     * Assigned in onCreate before super.onCreate, so it already holds a value when the base class
     * starts up; reading it earlier throws.
     */
    override lateinit var activityTitle: String

    override val initialFragment: KClass<out BaseEnergyFragment> = RemoveAccountWarningFragment::class

    override fun onCreate(savedInstanceState: Bundle?) {
        // Any null link, a missing App instance or stored preferences, counts as false, so the
        // real flow is the default.
        val dryRun = App.instance?.storedPreferences?.devSimulateAccountDeletion == true

        activityTitle = getString(R.string.settings_account_remove_account)
        if (dryRun) {
            activityTitle += " " + getString(R.string.tag_simulation)
        }

        super.onCreate(savedInstanceState)

        // A null username becomes an empty string, so the view model never holds null.
        viewModel.email = Account.username.orEmpty()
    }

    /**
     * Order is Warning, Subscription (owners only), Verification, Confirm, Progress, Finish, then
     * user setup; any other current fragment is ignored.
     */
    override fun handleFragmentSuccess(extraInfo: Bundle) {
        when (currentFragment) {
            is RemoveAccountWarningFragment -> if (viewModel.isSubscriptionOwner()) {
                // Subscription owners get an extra step before verification; others skip straight
                // to it.
                loadNextFragment(RemoveAccountSubscriptionFragment::class)
            } else {
                loadNextFragment(RemoveAccountVerificationFragment::class)
            }
            is RemoveAccountSubscriptionFragment -> loadNextFragment(RemoveAccountVerificationFragment::class)
            is RemoveAccountVerificationFragment -> loadNextFragment(RemoveAccountConfirmFragment::class)
            is RemoveAccountConfirmFragment -> loadNextFragment(RemoveAccountProgressFragment::class)
            is RemoveAccountProgressFragment -> loadNextFragment(RemoveAccountFinishFragment::class)
            is RemoveAccountFinishFragment -> startActivity(UserSetupActivity::class.java, Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        }
    }

    /**
     * Interactive steps can be closed; progress and finish offer no back action, so removal cannot
     * be left halfway.
     */
    override fun toolbarNavigation(): BackAction = when (currentFragment) {
        is RemoveAccountWarningFragment, is RemoveAccountConfirmFragment,
        is RemoveAccountVerificationFragment, is RemoveAccountSubscriptionFragment -> BackAction.Close
        is RemoveAccountFinishFragment, is RemoveAccountProgressFragment -> BackAction.None
        else -> BackAction.Close
    }
}
