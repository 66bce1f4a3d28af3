/*
 * Shows a progress screen while the email held in AddUserViewModel is invited to the current home,
 * then moves on to AddUserHomeCompleteFragment. onViewCreated fills the shared progress layout,
 * and onStart starts the invitation once. launchOperation runs the call, and on error its
 * errorBlock asks the user through a server error dialog whether to retry.
 */
package nl.daldevio.android.energy.settings.myhome.adduserhome

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.activityViewModels

import kotlin.coroutines.resume

import kotlinx.coroutines.suspendCancellableCoroutine

import nl.daldevio.android.energy.App
import nl.daldevio.android.energy.R
import nl.daldevio.android.energy.base.fragments.HWBaseFragment
import nl.daldevio.android.energy.utilities.launchOperation
import nl.daldevio.android.homemanager.VHManager

class AddUserHomeInvitingFragment : HWBaseFragment() {

    /**
     * Scoped to the activity, so the email is shared with other fragments of that activity rather
     * than owned by this one.
     */
    val viewModel by activityViewModels<AddUserViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_base_progress, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<ImageView>(R.id.image)?.setImageResource(R.drawable.image_home_location)
        view.findViewById<TextView>(R.id.title)?.text = getString(R.string.add_user_inviting_title)
        view.findViewById<TextView>(R.id.description)?.text = getString(R.string.please_wait)
    }

    private var inviteStarted = false

    override fun onStart() {
        super.onStart()
        // Runs only on the first onStart, so coming back from the background does not send the invitation again.
        if (!inviteStarted) {
            inviteStarted = true
            inviteUserToHome()
        }
    }

    private fun inviteUserToHome() {
        hwActivity.launchOperation(true, errorBlock = {
            // Resumes with true to retry the operation, false to give up
            suspendCancellableCoroutine { continuation ->
                hwActivity.showServerErrorDialog(this, positiveAction = {
                    continuation.resume(true)
                }, negativeAction = {
                    continuation.resume(false)
                })
                // If the operation is cancelled while the dialog is showing, the dialog is
                // dismissed so it does not stay with no coroutine waiting on its buttons.
                continuation.invokeOnCancellation { hwActivity.dismissDialog() }
            }
        }) {
            // The !! throws if the app instance, its preferences or the home id is null. The next
            // fragment loads only after the invite call returns without throwing.
            VHManager.inviteUserToHome(App.instance?.storedPreferences?.currentHomeId!!, viewModel.email)
            hwActivity.loadNextFragment(AddUserHomeCompleteFragment())
        }
    }

}
