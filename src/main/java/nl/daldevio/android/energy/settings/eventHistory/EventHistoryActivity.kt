/*
 * Hosts EventHistoryListFragment as the first screen, with its title taken from resources, and
 * ignores success results from fragments.
 */
package nl.daldevio.android.energy.settings.eventHistory

import android.os.Bundle
import nl.daldevio.android.energy.R
import nl.daldevio.android.energy.ui.baseActivity.EnergyFragmentActivity

internal class EventHistoryActivity : EnergyFragmentActivity() {

    override lateinit var activityTitle: String
    override val initialFragment = EventHistoryListFragment::class
    override fun handleFragmentSuccess(extraInfo: Bundle) = Unit

    override fun onCreate(savedInstanceState: Bundle?) {
        // Assigned before super.onCreate so the lateinit title already holds a value while the
        // base activity sets up.
        activityTitle = getString(R.string.event_history)
        super.onCreate(savedInstanceState)
    }
}
