/*
 * Runs the account and first-home setup wizard, showing one fragment at a time and choosing the
 * next screen when the current one reports a result. Fragments report through handleFragmentDone,
 * which sends Success to handleFragmentSuccess. There, the class of currentFragment and boolean
 * flags in extraInfo pick the next fragment. For back handling, toolbarNavigation maps the current
 * fragment to a BackAction, and onGoBack acts on the toolbar's navigationAction. navigateToHome
 * tries to leave setup and falls back to the new-home screen.
 */
package nl.daldevio.android.energy.setup.user.activity

import android.os.Bundle

import nl.daldevio.android.energy.App
import nl.daldevio.android.energy.R
import nl.daldevio.android.energy.setup.home.AskHomeLocationFragment
import nl.daldevio.android.energy.setup.home.ManualHomeLocationFragment
import nl.daldevio.android.energy.setup.home.SetHomeNameFragment
import nl.daldevio.android.energy.setup.user.fragment.UserSetupHomeGetInvitedFragment
import nl.daldevio.android.energy.setup.user.fragment.UserSetupHomeNewUserFragment
import nl.daldevio.android.energy.setup.user.fragment.UserSetupLoginFragment
import nl.daldevio.android.energy.setup.user.fragment.UserSetupNewAccountCreatedFragment
import nl.daldevio.android.energy.setup.user.fragment.UserSetupNewAccountNameFragment
import nl.daldevio.android.energy.setup.user.fragment.UserSetupNewAccountStartFragment
import nl.daldevio.android.energy.setup.user.fragment.UserSetupPrivacyFragment
import nl.daldevio.android.energy.setup.user.fragment.UserSetupStartFragment
import nl.daldevio.android.energy.ui.baseActivity.EnergyFragmentActivity
import nl.daldevio.android.energy.ui.baseActivity.fragments.BaseEnergyFragment
import nl.daldevio.android.energy.ui.baseActivity.fragments.FragmentResult
import nl.daldevio.android.energy.ui.baseActivity.support.BackAction
import nl.daldevio.android.energy.util.activity.tryGoingToHome
import nl.daldevio.android.energy.util.location.LocationSupport
import nl.daldevio.android.energy.utilities.launchOperation

import kotlin.reflect.KClass

/**
 * Central activity for the user setup. From here inner fragments are created and added to here.
 * - Login and Create account
 * - Set password or account name
 * - Home name
 * - Home location
 */
class UserSetupActivity : EnergyFragmentActivity(), LocationSupport {
    override val layoutRes: Int = R.layout.activity_setup_container
    /**
     * Setup begins at the start screen unless onCreate redirects straight to the home step.
     */
    override var initialFragment: KClass<out BaseEnergyFragment> = UserSetupStartFragment::class

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Handle the case when the user wants to set up his first home
        if (savedInstanceState == null) {
            // This is read only on a fresh launch, so recreating the activity with saved state
            // does not run navigateToHome a second time.
            val startFromHomeSetup = intent.getBooleanExtra("startFromHomeSetup",
                    false)
            if (startFromHomeSetup) {
                navigateToHome()
            }
        }
    }

    override fun restart() {
        // Account settings are cleared before the base restart. If App.instance or its preferences
        // are null, nothing is cleared and the restart still happens.
        App.instance?.storedPreferences?.clearAccountSettings()
        super.restart()
    }

    override fun toolbarNavigation(): BackAction {
        // On the new-home screen, back becomes Close, which onGoBack turns into a log-out prompt.
        // On the start and account-created screens, back does nothing. Every other screen steps
        // back one fragment.
        return when (currentFragment) {
            is UserSetupHomeNewUserFragment -> BackAction.Close
            is UserSetupNewAccountCreatedFragment -> BackAction.None
            is UserSetupStartFragment -> BackAction.None
            else -> BackAction.Back
        }
    }

    override fun onGoBack() {
        when (toolbar.navigationAction) {
            BackAction.Back -> loadPreviousFragment()
            BackAction.Close -> {
                // Confirming the dialog calls restart, which also clears account settings.
                // Cancelling does nothing.
                showDialog(R.string.settings_account_log_out,
                        R.string.settings_account_log_out_message,
                        R.string.settings_account_log_out,
                        R.string.cancel, { restart() }, { })
            }
            BackAction.None ->  Unit
        }
    }

    override fun handleFragmentDone(fragmentResult: FragmentResult, extraInfo: Bundle) {
        // Any dialog is dismissed before acting on the result, so it does not stay open over the
        // next screen or a restart.
        dismissDialog()
        when (fragmentResult) {
            FragmentResult.Back -> loadPreviousFragment()
            // Close and Restart have the same effect: clear account settings and restart.
            FragmentResult.Close -> restart()
            FragmentResult.Restart -> restart()
            FragmentResult.Success -> handleFragmentSuccess(extraInfo)
        }
    }

    override fun handleFragmentSuccess(extraInfo: Bundle) {
        when (currentFragment) {
            // From the new user splash screen
            is UserSetupStartFragment -> {
                // The start screen sets CREATE_ACCOUNT to true for a new account, which goes to
                // the privacy screen. If the key is false or missing, getBoolean returns false and
                // the user goes to login.
                if (extraInfo.getBoolean(UserSetupViewModel.CREATE_ACCOUNT)) {
                    loadNextFragment(UserSetupPrivacyFragment::class)
                } else {
                    loadNextFragment(UserSetupLoginFragment::class)
                }
            }

            // Whether existing user login or new UserPass account is done
            is UserSetupLoginFragment -> navigateToHome()
            is UserSetupPrivacyFragment -> loadNextFragment(UserSetupNewAccountStartFragment::class)
            is UserSetupNewAccountStartFragment ->
                loadNextFragment(UserSetupNewAccountNameFragment::class)

            is UserSetupNewAccountNameFragment ->
                loadNextFragment(UserSetupNewAccountCreatedFragment::class)

            is UserSetupNewAccountCreatedFragment -> navigateToHome()

            // New home flow
            is UserSetupHomeNewUserFragment -> {
                // If CREATE_HOME is true, the user is asked for the home location. If it is false
                // or absent, the user goes to the invitation screen.
                if (extraInfo.getBoolean(UserSetupViewModel.CREATE_HOME)) {
                    loadNextFragment(AskHomeLocationFragment::class)
                } else {
                    loadNextFragment(UserSetupHomeGetInvitedFragment::class)
                }
            }

            // From the new home splash screen
            is AskHomeLocationFragment -> {
                // The manual flag leads to the manual location screen first. Otherwise the
                // location is taken as set and the flow goes straight to naming the home.
                if (extraInfo.getBoolean("CHOSE_HOME_LOCATION_MANUALLY")) {
                    loadNextFragment(ManualHomeLocationFragment::class)
                } else {
                    // This branch passes a new fragment instance to loadNextFragment rather than a
                    // class.
                    loadNextFragment(SetHomeNameFragment())
                }
            }

            // From the set location manually fragment
            is ManualHomeLocationFragment -> loadNextFragment(SetHomeNameFragment::class)

            // From the set home location automatically fragment or set the home location name
            // (while setting the location manually)
            is SetHomeNameFragment -> navigateToHome()
            is UserSetupHomeGetInvitedFragment -> navigateToHome()
        }
    }

    private fun navigateToHome() {
        // When tryGoingToHome returns false, setup stays open and continues with the new-home
        // screen. This way, both a finished login and a finished account reach the home flow.
        launchOperation(false) {
            val success = this@UserSetupActivity.tryGoingToHome()
            if (!success) {
                loadNextFragment(UserSetupHomeNewUserFragment::class)
            }
        }
    }
}
