/*
 * Collects a Solis site ID on the first step of inverter setup, copies every edit into an
 * activity-scoped SolisInputViewModel, and submits once that view model's validation passes. The
 * view model holds the typed value and its validation error, which the fragment shows on the input
 * layout. Submission runs in the fragment's lifecycle scope: a loading dialog is shown, the
 * inverter is added, and the view model's pending flag picks the pending step or the completion
 * screen. Any failure goes to an error dialog instead.
 */
package nl.daldevio.android.energy.setup.device.fragment.inverter

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.material.textfield.TextInputLayout
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import nl.daldevio.android.energy.R
import nl.daldevio.android.energy.setup.device.fragment.BaseDeviceSetupFragment
import nl.daldevio.android.energy.setup.device.fragment.DeviceSetupCompleteFragment
import nl.daldevio.android.energy.setup.device.fragment.inverter.SolisInputViewModel.AlreadyRegisteredError
import nl.daldevio.android.energy.setup.device.fragment.inverter.SolisInputViewModel.ValidationError
import nl.daldevio.android.energy.util.edittext.setKeyboardDoneAction
import nl.daldevio.android.hw.ui.utilities.keyboard.hideKeyboard

class SolisStep1AuthFragment : BaseDeviceSetupFragment() {

    /**
     * Scoped to the host activity rather than this fragment, so the typed site ID and the result
     * of adding the inverter outlive this fragment's view.
     */
    private val inputViewModel: SolisInputViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_solar_inverter_solis_login, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        dialog = MaterialDialog(requireContext())

        view.findViewById<TextInputLayout>(R.id.siteIdInput)?.let { layout ->
            layout.editText?.apply {
                addTextChangedListener(object : TextWatcher {
                    override fun afterTextChanged(s: Editable?) {
                        inputViewModel.updateSiteId(s.toString())
                    }
                    override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
                    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
                })
                setKeyboardDoneAction { validateAndSubmit() }
                // The watcher is attached before the stored value is restored, so this setText
                // also fires afterTextChanged and writes the same value back to the view model.
                // Restoring here keeps earlier input when the view is recreated.
                inputViewModel.siteId.value?.let { setText(it) }
                requestFocus()
            }

            // Empty and InvalidValue each map to a message; any other value, null included, clears
            // the error from the layout.
            inputViewModel.siteIdError.observe(viewLifecycleOwner) { error ->
                layout.error = when (error) {
                    ValidationError.Empty -> getString(R.string.dialog_empty_field_not_allowed_title, getString(R.string.solis_setup_site_id_short))
                    ValidationError.InvalidValue -> getString(R.string.solis_setup_site_id_invalid)
                    else -> null
                }
            }
        }

        view.findViewById<Button>(R.id.primaryButton)?.setOnClickListener {
            validateAndSubmit()
        }

        view.setOnClickListener { hideKeyboard() }
    }

    /**
     * A failed validation returns at once, without hiding the keyboard or starting a request.
     */
    private fun validateAndSubmit() {
        if (!inputViewModel.validateInput()) return

        hideKeyboard()

        lifecycleScope.launch {
            showLoadingDialog()
            // Failures while navigating are handled like failures while adding the inverter
            runCatching {
                inputViewModel.addInverterUsingSiteId()
                dismissDialog()
                Log.i("SolisStep1AuthFragment", "Inverter added; pending state: ${inputViewModel.inverterHasPendingState}")
                if (inputViewModel.inverterHasPendingState) {
                    navigateToPendingFragment()
                } else {
                    navigateToSetupComplete()
                }
            }.onFailure { throwable ->
                if (throwable is CancellationException) throw throwable
                // A CancellationException is rethrown just above, so leaving the screen cancels
                // the coroutine instead of showing an error. Every other failure lands here,
                // including one thrown while navigating.
                Log.e("SolisStep1AuthFragment", "Failed to add inverter", throwable)
                dismissDialog()
                // AlreadyRegisteredError gets a close-only dialog. Any other error gets the
                // request-failed dialog, whose retry callback reruns validateAndSubmit, so
                // validation runs again before a new request.
                when (throwable) {
                    is AlreadyRegisteredError -> showAlreadyRegisteredDialog()
                    else -> showGraphQLRequestFailedDialog(throwable, { validateAndSubmit() })
                }
            }
        }
    }

    private fun showAlreadyRegisteredDialog() {
        showErrorCloseDialog(
            title = getString(R.string.dialog_add_inverter_failed_title),
            message = getString(R.string.inverter_already_registered)
        )
    }

    private fun navigateToPendingFragment() {
        val fragmentManager = deviceSetupActivity.supportFragmentManager
        // Passing null with POP_BACK_STACK_INCLUSIVE pops every entry, so pressing back from the
        // pending step cannot return to this login step.
        fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        deviceSetupActivity.loadDeviceSetupFragment(SolisStep2PendingFragment())
    }

    private fun navigateToSetupComplete() {
        // Unlike the pending path, the back stack is left untouched before the completion screen
        // loads.
        deviceSetupActivity.loadDeviceSetupFragment(DeviceSetupCompleteFragment())
    }
}
