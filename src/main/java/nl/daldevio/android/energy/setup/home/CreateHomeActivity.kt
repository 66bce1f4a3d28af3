/*
 * Hosts the home-creation flow, starting with the location question and picking the next step each
 * time a fragment finishes successfully.
 */
package nl.daldevio.android.energy.setup.home

import android.os.Bundle
import nl.daldevio.android.energy.ui.baseActivity.EnergyFragmentActivity

class CreateHomeActivity: EnergyFragmentActivity() {

    override val initialFragment = AskHomeLocationFragment::class

    override fun handleFragmentSuccess(extraInfo: Bundle) {
        when (currentFragment) {
            is AskHomeLocationFragment -> {
                // A missing flag reads as false and goes straight to naming the home; true inserts
                // the manual location step first.
                if (extraInfo.getBoolean("CHOSE_HOME_LOCATION_MANUALLY")) {
                    loadNextFragment(ManualHomeLocationFragment::class)
                } else {
                    loadNextFragment(SetHomeNameFragment())
                }
            }
            is ManualHomeLocationFragment -> loadNextFragment(SetHomeNameFragment::class)
            is SetHomeNameFragment -> finish()
        }
    }

}
