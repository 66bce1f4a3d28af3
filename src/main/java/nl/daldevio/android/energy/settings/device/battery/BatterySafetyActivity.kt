/*
 * Runs a two-step battery safety flow: a warning fragment, then a disable fragment. The view model
 * is loaded from the controller identifier passed in the intent.
 */
package nl.daldevio.android.energy.settings.device.battery

import android.app.Activity
import android.os.Bundle
import androidx.activity.viewModels
import nl.daldevio.android.energy.ui.baseActivity.EnergyFragmentActivity
import nl.daldevio.android.energy.ui.baseActivity.support.BackAction
import nl.daldevio.android.energy.utilities.launchGraphQLOperation

internal class BatterySafetyActivity : EnergyFragmentActivity() {
    override val initialFragment = BatterySafetyWarningFragment::class

    val viewModel: BatterySafetyViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        launchGraphQLOperation {
            // getStringExtra returns null when the extra is absent, and that null is passed
            // straight to init.
            viewModel.init(intent.getStringExtra("CONTROLLER_IDENTIFIER"))
        }
    }

    override fun toolbarNavigation() = BackAction.Close

    override fun handleFragmentSuccess(extraInfo: Bundle) {
        when (currentFragment) {
            // Handle after user read warning
            is BatterySafetyWarningFragment -> {
                loadNextFragment(BatterySafetyDisabledFragment())
            }

            // Handle after the disable step
            is BatterySafetyDisabledFragment -> {
                // Only a success bundle that carries SAFETY_DISABLED sets the result to OK. In
                // either case the activity then closes.
                if (extraInfo.containsKey("SAFETY_DISABLED")) {
                    setResult(Activity.RESULT_OK)
                }
                finishActivity()
            }
        }
    }
}
