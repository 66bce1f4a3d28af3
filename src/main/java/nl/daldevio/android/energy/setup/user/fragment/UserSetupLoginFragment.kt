/*
 * A login screen for user setup: it collects an email and password, checks both locally, then logs
 * in through Account. On success it stores the credentials in the activity-scoped view model and
 * finishes with a success result. onViewCreated configures the two input layouts and wires the
 * keyboard actions and buttons to performLoginRequest and the forgot-password dialog. Both inputs
 * are nullable references, so every access is null-guarded. Entered text survives recreation
 * through the instance-state bundle under "email" and "pass". Password recovery sends an address
 * to easyOnlineClient and reacts to the HTTP status code.
 */
package nl.daldevio.android.energy.setup.user.fragment

import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.activityViewModels
import com.afollestad.materialdialogs.input.getInputField
import com.google.android.material.textfield.TextInputLayout
import kotlinx.coroutines.delay
import nl.daldevio.android.energy.R
import nl.daldevio.android.energy.account.Account
import nl.daldevio.android.energy.io.easyOnlineClient
import nl.daldevio.android.energy.setup.user.activity.UserSetupViewModel
import nl.daldevio.android.energy.ui.DialogSupport
import nl.daldevio.android.energy.ui.baseActivity.fragments.BaseEnergyFragment
import nl.daldevio.android.energy.ui.baseActivity.fragments.FragmentResult
import nl.daldevio.android.energy.util.Utils
import nl.daldevio.android.energy.util.edittext.setKeyboardDoneAction
import nl.daldevio.android.energy.util.encryption.sha1String
import nl.daldevio.android.energy.utilities.launchOperation
import nl.daldevio.android.hw.ui.utilities.keyboard.hideKeyboard
import nl.daldevio.android.hw.ui.utilities.keyboard.showKeyboard
import retrofit2.HttpException
import java.net.HttpURLConnection

class UserSetupLoginFragment : BaseEnergyFragment() {

    /**
     * Scoped to the hosting activity, so the email and password written after a successful login
     * remain readable once this fragment finishes.
     */
    val viewModel: UserSetupViewModel by activityViewModels()

    override val toolbarTitleRes: Int = R.string.setup_user_login_header

    private var emailTextInput: TextInputLayout? = null
    private var passwordTextInput: TextInputLayout? = null

    private fun email() = emailTextInput?.editText?.text.toString()
    private fun password() = passwordTextInput?.editText?.text.toString()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
            inflater.inflate(R.layout.fragment_setup_user_login, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        emailTextInput = view.findViewById<TextInputLayout?>(R.id.editTextLayout1)?.apply {
            hint = getString(R.string.setup_user_login_email_hint)
            this.setStartIconDrawable(R.drawable.ic_user)
            this.editText?.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
            // Every whitespace character is removed from inserted text, so spaces typed or pasted
            // into the email never reach the field.
            this.editText?.filters = arrayOf(InputFilter { source, _, _, _, _, _ ->
                source.toString().filterNot { it.isWhitespace() }
            })
            // Next on the keyboard moves focus to the password only if the email validates;
            // otherwise focus stays and the email error is shown.
            editText?.setKeyboardDoneAction(intArrayOf(EditorInfo.IME_ACTION_NEXT)) {
                if (validateEmailInput()) {
                    passwordTextInput?.requestFocus()
                }
            }
        }
        passwordTextInput = view.findViewById<TextInputLayout?>(R.id.editTextLayout2)?.apply {
            hint = getString(R.string.setup_user_login_password_hint)
            this.setStartIconDrawable(R.drawable.ic_locked)
            this.editText?.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            endIconMode = TextInputLayout.END_ICON_PASSWORD_TOGGLE
            isEndIconVisible = true
            setEndIconActivated(true)
            // Done on the password keyboard submits exactly like the primary button.
            editText?.setKeyboardDoneAction {
                performLoginRequest()
            }
        }

        // Restores the text written in onSaveInstanceState; it runs after the fields are
        // configured, so the email whitespace filter also applies to the restored value.
        savedInstanceState?.let { bundle ->
            emailTextInput?.editText?.setText(bundle.getString("email"))
            passwordTextInput?.editText?.setText(bundle.getString("pass"))
        }

        view.findViewById<Button?>(R.id.button)?.setOnClickListener {
            performLoginRequest()
        }

        view.findViewById<Button?>(R.id.secondaryButton)?.setOnClickListener {
            showForgotPasswordDialog()
        }
        // Tapping the background outside the inputs dismisses the keyboard.
        view.setOnClickListener { hideKeyboard() }
    }

    override fun onResume() {
        super.onResume()
        // The keyboard opens on the email field on every resume, not only the first.
        showKeyboard(emailTextInput?.editText)
    }

    override fun onPause() {
        hideKeyboard()
        super.onPause()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("email", email())
        // The password is stored in the bundle unhashed, exactly as typed.
        outState.putString("pass", password())
    }

    /**
     * Sets or clears the email error and returns true only when no error remains; returns false if
     * the layout was not found.
     */
    private fun validateEmailInput(): Boolean {
        return emailTextInput?.let {
            it.error = if (!Utils.validAccountEmail(email())) {
                getString(R.string.error_invalid_email)
            } else {
                null
            }
            it.error == null
        } ?: false
    }

    private fun validatePasswordInput(): Boolean {
        // Without the password layout, validation fails and no error text can be shown.
        passwordTextInput ?: return false
        if (!Utils.validAccountPassword(password())) {
            passwordTextInput?.error = getString(R.string.error_invalid_password)
            return false
        }
        passwordTextInput?.error = null
        return true
    }

    private fun validateFields(): Boolean {
        //bitwise is on purpose, so both functions get called.
        return validateEmailInput() and validatePasswordInput()
    }

    /**
     * Shows an email input dialog; a non-empty address starts recovery and is also copied into the
     * login email field.
     */
    private fun showForgotPasswordDialog() {
        (activity as DialogSupport).showInputDialog(requireContext(), R.string.account, positive =  R.string.button_send, inputFieldType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS, positiveAction = {
            val emailAdress = it.getInputField().text?.toString()
            if(!emailAdress.isNullOrEmpty()){
                recoverPassword(emailAdress)
                emailTextInput?.editText?.setText(emailAdress)
            }
        })
    }

    private fun recoverPassword(email: String) {
        (activity as AppCompatActivity).launchOperation(false) {
            easyOnlineClient.recoveryPassword(email).let { response ->
                when (response.code()) {
                    HttpURLConnection.HTTP_NOT_FOUND -> {
                        val title = getString(R.string.dialog_could_not_find_email_title)
                        val message = getString(R.string.dialog_could_not_find_email_message, email)
                        (activity as DialogSupport).showErrorCloseDialog(title, message)
                    }
                    HttpURLConnection.HTTP_OK -> {
                        val title = getString(R.string.dialog_recover_password_email_sent_title)
                        val message = getString(R.string.dialog_recover_password_email_sent_message, email)
                        // Both the positive and negative callbacks only dismiss the confirmation
                        // dialog.
                        activity.showDialog(title, message, getString(R.string.close), getString(R.string.empty),
                                { activity.dismissDialog() }, { activity.dismissDialog() })
                    }
                    else -> {
                        throw HttpException(response)
                    }
                }
            }
        }
    }

    private fun performLoginRequest() {
        // The values are read once, before validation, so the coroutine uses the text as it was
        // when the request was made.
        val email = email()
        val password = password()
        if (validateFields()) {
            var success = false
            (activity as AppCompatActivity).launchOperation(false) {
                // Only the SHA-1 string of the password is sent, while the view model receives the
                // plain password for later setup steps.
                success = Account.loginWithCredentials(email, password.sha1String())
                if (success) {
                    viewModel.email = email
                    viewModel.password = password
                    // A fixed 200 ms pause runs on both branches before the operation completes.
                    delay(200)
                } else {
                    delay(200)
                    (activity as DialogSupport).showErrorCloseDialog(getString(R.string.dialog_user_login_unknown_title),
                            getString(R.string.dialog_user_login_unknown_message))
                }
            }.invokeOnCompletion { exception ->
                if (exception == null && success) {
                    finishFragment(FragmentResult.Success)
                }
            }
        }
    }
}
