/*
 * Shows the waiting screen while a Solis inverter connects. A fragment-scoped pending view model
 * is seeded with the inverter identifier held by the activity-scoped input view model. onCreate
 * must seed it before onViewCreated starts observing its state; if there is no identifier, the
 * activity is cancelled instead. Each observed state updates the progress bar and may move on to
 * the completion fragment or open a dialog. The timeout dialog lets the user remove the inverter
 * and restart from step 0, or close.
 */
package nl.daldevio.android.energy.setup.device.fragment.inverter

import android.app.Activity
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.afollestad.materialdialogs.MaterialDialog
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import nl.daldevio.android.energy.R
import nl.daldevio.android.energy.setup.device.activity.DeviceSetupActivity
import nl.daldevio.android.energy.setup.device.fragment.BaseDeviceSetupFragment
import nl.daldevio.android.energy.setup.device.fragment.DeviceSetupCompleteFragment
import nl.daldevio.android.energy.setup.device.fragment.inverter.PendingInverterViewModel.State

class SolisStep2PendingFragment : BaseDeviceSetupFragment() {

    override val iconRes: Int = R.drawable.ic_cross
    override var hasBackButton: Boolean = false
    /**
     * Shared with other fragments of the same activity; only its inverter identifier is read here.
     */
    private val inputViewModel: SolisInputViewModel by activityViewModels()
    /**
     * Scoped to this fragment, so it survives configuration changes but is cleared when the
     * fragment is finally destroyed.
     */
    private val pendingViewModel: PendingInverterViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_solar_inverter_solis_pending, container, false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The inverter identifier comes from the activity-scoped input view model.
        val inverterIdentifier = inputViewModel.inverterIdentifier
        // Without an identifier the pending view model cannot be initialized, so the activity
        // returns RESULT_CANCELED and finishes. The early return keeps initialize from running.
        if (inverterIdentifier == null) {
            Log.e(
                TAG,
                "Expected to show progress but no inverter identifier was found. Finishing activity."
            )
            requireActivity().setResult(Activity.RESULT_CANCELED)
            requireActivity().finish()
            return;
        }

        pendingViewModel.initialize(inverterIdentifier)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A new dialog is created for each view, bound to the current context.
        dialog = MaterialDialog(requireContext())


        val instructionsView: TextView? = view.findViewById(R.id.instructions)
        // The duration is formatted into the instruction text as a string argument.
        instructionsView?.text = getString(
            R.string.solis_setup_connecting_detail,
            pendingViewModel.durationMinutes.toString()
        )

        val formButtonView: Button? = view.findViewById(R.id.primaryButton)
        // Ends setup with RESULT_OK whatever the current state is, so the user can leave while
        // still pending.
        formButtonView?.setOnClickListener {
            deviceSetupActivity.setResult(Activity.RESULT_OK)
            deviceSetupActivity.finish()
        }

        val progressBarView: ProgressBar? = view.findViewById(R.id.progressBar)

        // Observing with viewLifecycleOwner stops delivery once the view is destroyed, so the
        // captured views are not touched afterwards.
        pendingViewModel.state.observe(viewLifecycleOwner) { state ->
            Log.d(TAG, "Observed state: $state")

            when (state) {
                // Idle, nothing to do.
                is State.Idle -> Unit

                // Still pending. Update progress bar.
                is State.Pending -> progressBarView?.progress = state.progress

                // All good. Fill progress bar and navigate to setup complete.
                is State.Done -> {
                    // Done and Timeout set the bar to 100 whatever the last Pending value was.
                    progressBarView?.progress = 100
                    navigateToSetupComplete()
                }

                // Timed out, fill progress bar and show error dialog.
                is State.Timeout -> {
                    progressBarView?.progress = 100
                    showTimeoutErrorDialog()
                }

                // Something unexpected happened. Show error dialog.
                is State.Error -> showUnexpectedErrorDialog(state.error)
            }
        }
    }

    private fun finishActivity() {
        deviceSetupActivity.finish()
    }

    private fun restartSetup() {
        deviceSetupActivity.apply {
            // Popping with a null name and INCLUSIVE clears the whole back stack, so Back cannot
            // return to this pending screen once step 0 is loaded.
            supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
            loadDeviceSetupFragment(SolisStep0StartFragment())
        }
    }

    private fun navigateToSetupComplete() {
        deviceSetupActivity.loadDeviceSetupFragment(DeviceSetupCompleteFragment())
    }

    private fun removeInverterAndRestart() {
        // Runs in the fragment's lifecycle scope, so removal is cancelled if the fragment is
        // destroyed.
        lifecycleScope.launch {
            try {
                pendingViewModel.resetAndRemoveInverter()
                restartSetup()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                showUnexpectedErrorDialog(e)
            }
        }
    }

    /**
     * Show an error dialog with two options: "try again", and "close".
     */
    private fun showTimeoutErrorDialog() = showErrorRetryDialog(
        title = getString(R.string.solis_setup_failed_title),
        message = getString(
            R.string.solis_setup_failed_detail,
            getString(R.string.solis_setup_instruction_email)
        ),
        positiveAction = { removeInverterAndRestart() },
        negativeAction = { finishActivity() }
    )

    /**
     * Show an "unexpected error" dialog when anything goes wrong during setup.
     */
    private fun showUnexpectedErrorDialog(error: Throwable) {
        // The message embeds error.message, which may be null. Confirming cancels and closes the
        // activity.
        showErrorCloseDialog(
            title = getString(R.string.setup_device_failed_title),
            message = getString(R.string.setup_inverter_error_unknown, error.message),
            positiveAction = {
                requireActivity().setResult(Activity.RESULT_CANCELED)
                requireActivity().finish()
            })
    }

    companion object {
        /**
         * Tag used for every log line in this fragment.
         */
        private const val TAG = "SolisStep2PendingFragment"
    }
}
