/*
 * Hosts the notification settings screens, starting on NotificationListFragment and moving between
 * fragments as each one reports success. The list leads to a task, and the task leads either to
 * the trigger picker or to a restart. The picker returns to the task. When the intent carries
 * OPEN_TASK, the activity skips the list and opens the task fragment for the ids passed in the
 * extras.
 */
package nl.daldevio.android.energy.settings.notifications

import android.os.Bundle

import androidx.activity.viewModels

import kotlin.reflect.KClass

import nl.daldevio.android.energy.settings.energysaver.fragments.time_picker.TaskMomentTriggerPickerFragment
import nl.daldevio.android.energy.ui.baseActivity.EnergyFragmentActivity
import nl.daldevio.android.energy.ui.baseActivity.fragments.BaseEnergyFragment
import nl.daldevio.android.energy.utilities.launchGraphQLOperation

open class NotificationsActivity: EnergyFragmentActivity() {
    override val initialFragment: KClass<out BaseEnergyFragment> = NotificationListFragment::class

    /**
     * viewModels() scopes the view model to this activity, so it survives configuration changes.
     */
    val viewModel: NotificationsViewModel by viewModels()


    // -----------------------------------------------------------------------------
    //  Lifecycle
    // -----------------------------------------------------------------------------

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Check if initial fragment needs to be changed for a direct open
        if (savedInstanceState == null && intent.hasExtra(OPEN_TASK)) {
            launchGraphQLOperation {
                // The notification identifier may be null and is passed on as is. A missing source
                // identifier throws instead.
                val notificationIdentifier = intent.getStringExtra(NOTIFICATION_IDENTIFIER)
                val sourceIdentifier = intent.getStringExtra(SOURCE_IDENTIFIER) ?: throw IllegalStateException("Opening notification without valid notification source ID")

                // Open fragment
                loadNextFragment(NotificationTaskFragment.createInstance(sourceId = sourceIdentifier, notificationId = notificationIdentifier))
            }
        }
    }

    // -----------------------------------------------------------------------------
    //  Fragment changes
    // -----------------------------------------------------------------------------

    override fun handleFragmentSuccess(extraInfo: Bundle) {
        // The next step depends on which fragment reported success. The bundle it sent is passed
        // on as the arguments of the fragment that opens next.
        when (currentFragment) {
            is NotificationListFragment -> {
                loadNextFragment(NotificationTaskFragment().apply { arguments = extraInfo })
            }
            is NotificationTaskFragment -> {
                // getBoolean returns false when the key is absent, so without the flag the
                // activity restarts.
                if (extraInfo.getBoolean("OPEN_TRIGGER_PICKER")) {
                    loadNextFragment(TaskMomentTriggerPickerFragment().apply { arguments = extraInfo })
                } else {
                    restart()
                }
            }
            is TaskMomentTriggerPickerFragment -> {
                loadPreviousFragment()
            }
        }
    }

    // -----------------------------------------------------------------------------
    //  Companion
    // -----------------------------------------------------------------------------

    companion object {
        /**
         * Intent extra keys read in onCreate for opening a notification task directly.
         */
        const val OPEN_TASK = "OPEN_TASK"
        const val NOTIFICATION_IDENTIFIER = "NOTIFICATION_IDENTIFIER"
        const val SOURCE_IDENTIFIER = "SOURCE_IDENTIFIER"
    }
}
