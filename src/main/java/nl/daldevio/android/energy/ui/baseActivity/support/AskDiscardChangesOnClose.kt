/*
 * Decides whether a screen may close. saveOnExit lets it close at once when the view model reports
 * no changes. Otherwise it suspends on a yes/no dialog until the user answers.
 */
package nl.daldevio.android.energy.ui.baseActivity.support

import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import nl.daldevio.android.energy.R
import nl.daldevio.android.energy.ui.baseActivity.EnergyActivity
import nl.daldevio.android.energy.ui.baseActivity.SavingViewModel

interface AskDiscardChangesOnClose: SavesChangesOnExit {
    val activity: EnergyActivity
    val viewModel: SavingViewModel

    override suspend fun saveOnExit(): Boolean {
        // With unsaved changes, ask the user whether to discard them
        return if (viewModel.hasChanged()) {
            showDiscardChangesDialog()
        } else {
            true
        }
    }

    /**
     * Suspends until one of the two dialog callbacks resumes the continuation: true discards the
     * changes and continues, false keeps the screen open.
     */
    private suspend fun showDiscardChangesDialog(): Boolean = suspendCancellableCoroutine { action: Continuation<Boolean> ->
        activity.showDialog(
            R.string.dialog_discard_changes_title,
            R.string.dialog_discard_changes_message,
            R.string.yes,
            R.string.no,
            { action.resume(true) }, //  'Yes' => Continue and discard
            { action.resume(false) } //  'No'  => Abort
        )
    }
}
