/*
 * Asks the user to re-enter their password before account removal and checks it with a login call
 * against the email held in the activity-scoped RemoveAccountViewModel. Text edits, the Next
 * button and the keyboard action all run validatePasswordInput, which rejects only an empty field.
 * The button and keyboard paths then call performLoginRequest. A successful login stores the plain
 * password in the view model and finishes with Success. The secondary button asks the server to
 * email a recovery password to the same address.
 */
package nl.daldevio.android.energy.settings.account

import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.activityViewModels
import com.google.android.material.textfield.TextInputLayout
import nl.daldevio.android.energy.R
import nl.daldevio.android.energy.account.Account
import nl.daldevio.android.energy.io.easyOnlineClient
import nl.daldevio.android.energy.ui.DialogSupport
import nl.daldevio.android.energy.ui.baseActivity.fragments.BaseEnergyFragment
import nl.daldevio.android.energy.ui.baseActivity.fragments.FragmentResult
import nl.daldevio.android.energy.util.edittext.setKeyboardDoneAction
import nl.daldevio.android.energy.utilities.launchOperation
import nl.daldevio.android.energy.util.encryption.sha1String
import nl.daldevio.android.hw.ui.utilities.keyboard.hideKeyboard
import nl.daldevio.android.hw.ui.utilities.keyboard.showKeyboard
import retrofit2.HttpException
import java.net.HttpURLConnection

class RemoveAccountVerificationFragment : BaseEnergyFragment() {

    /**
     * Scoped to the activity, so an email set by another screen is read here, and the password
     * written here is visible to later screens.
     */
    val viewModel: RemoveAccountViewModel by activityViewModels()
    /**
     * Stays null if the layout has no editTextLayout, so validation yields false and no login
     * starts.
     */
    private var textInput: TextInputLayout? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle(R.string.remove_account_enter_password_title)

        textInput = view.findViewById<TextInputLayout>(R.id.editTextLayout)?.apply {
            editText?.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            endIconMode = TextInputLayout.END_ICON_PASSWORD_TOGGLE
            isEndIconVisible = true
            setEndIconActivated(true)

            editText?.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    // Runs on every edit, so the required-field error appears when the field is
                    // emptied and clears with the first typed character.
                    validatePasswordInput()
                }
            })

            // This callback takes the same validation-then-login path as the Next button.
            editText?.setKeyboardDoneAction(intArrayOf(EditorInfo.IME_ACTION_NEXT)) {
                triggerValidation()
            }
        }

        view.findViewById<Button>(R.id.secondaryButton)?.apply {
            setText(R.string.remove_account_forgot_password)
            setOnClickListener { requestRecoveryPassword() }
        }

        view.findViewById<Button>(R.id.button)?.apply {
            setText(R.string.next)
            setOnClickListener { triggerValidation() }
        }
    }

    override fun onResume() {
        super.onResume()
        showKeyboard(textInput?.editText)
    }

    override fun onPause() {
        hideKeyboard()
        super.onPause()
    }

    override val layoutRes: Int = R.layout.fragment_password_input

    private fun triggerValidation() {
        if (validatePasswordInput()) {
            performLoginRequest()
        }
    }

    private fun validatePasswordInput(): Boolean {
        return textInput?.run {
            val pwdText = editText?.text.toString()
            // Only emptiness is checked here; whether the password is correct is decided by the
            // login call in performLoginRequest.
            error =
                if (pwdText.isEmpty()) getString(R.string.remove_account_password_required_error) else null
            // Because run is inline, this return leaves validatePasswordInput itself. For example,
            // "" sets the error and returns false, while "a" clears it and returns true; false
            // also comes from the elvis when textInput is null.
            return error == null
        } ?: false
    }

    private fun requestRecoveryPassword() {
        (activity as AppCompatActivity).launchOperation(
            block = {
                val response = easyOnlineClient.recoveryPassword(viewModel.email)
                when (response.code()) {
                    HttpURLConnection.HTTP_OK -> {
                        val title = getString(R.string.dialog_recover_password_email_sent_title)
                        val message = getString(R.string.dialog_recover_password_email_sent_message, viewModel.email)
                        (activity as DialogSupport).showDialog(title, message, getString(R.string.close), getString(R.string.empty))
                    }
                    // A 404 is reported as the email not being found, while every code other than
                    // 200 and 404 gets the server-error dialog.
                    HttpURLConnection.HTTP_NOT_FOUND -> {
                        val title = getString(R.string.dialog_could_not_find_email_title)
                        val message = getString(R.string.dialog_could_not_find_email_message, viewModel.email)
                        (activity as DialogSupport).showErrorCloseDialog(title, message)
                    }
                    else -> {
                        (activity as DialogSupport).showServerErrorDialog(HttpException(response), {
                            // The retry action repeats the whole request with the same email.
                            requestRecoveryPassword()
                        })
                    }
                }
            }
        )
    }

    private fun performLoginRequest() {
        (activity as AppCompatActivity).launchOperation {
            // The password is checked against the email held in the shared view model, without
            // storing the credentials.
            val isLoggedIn = Account.loginWithCredentials(username = viewModel.email, hashedPassword = textInput?.editText?.text.toString().sha1String(), updateStoredPreference = false)

            if (isLoggedIn) {
                // The unhashed text is kept here, although the login call received only its
                // sha1String form.
                viewModel.password = textInput?.editText?.text.toString()
                finishFragment(FragmentResult.Success)
            } else {
                // The field stays editable for another try, and the next edit clears this error
                // through validatePasswordInput.
                textInput?.error = getString(R.string.remove_account_invalid_password_error)
            }
        }
    }
}
