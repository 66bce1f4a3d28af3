/*
 * Collects a name for a new account, validates it and either moves on to the inviting step or
 * first signs up the account. The view setup wires the text field and the button to
 * triggerValidation, which runs validateInput and then either loads AddUserHomeInvitingFragment or
 * calls requestSignUpAccount. requestSignUpAccount posts the entered name and the email from the
 * shared view model, then sets flags on that view model so the next step knows the account now
 * exists.
 */
package nl.daldevio.android.energy.settings.myhome.adduserhome

import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import android.widget.TextView

import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope

import com.google.android.material.textfield.TextInputLayout

import java.io.IOException
import java.util.Locale

import kotlinx.coroutines.launch

import nl.daldevio.android.energy.R
import nl.daldevio.android.energy.base.activities.HWBaseFragmentActivity
import nl.daldevio.android.energy.base.fragments.HWBaseFragment
import nl.daldevio.android.energy.io.easyOnlineClient
import nl.daldevio.android.energy.io.easyonline.model.SignUpDetails
import nl.daldevio.android.energy.ui.DialogSupport
import nl.daldevio.android.energy.util.edittext.setKeyboardDoneAction
import nl.daldevio.android.hw.ui.utilities.keyboard.hideKeyboard
import nl.daldevio.android.hw.ui.utilities.keyboard.showKeyboard

import retrofit2.HttpException

class AddUserHomeNewFragment: HWBaseFragment() {

    /**
     * Scoped to the activity, so the email and the isExistEmail/isNewUser flags are shared with
     * the other add-user fragments of the same activity.
     */
    val viewModel: AddUserViewModel by activityViewModels()
    /**
     * Stays null until onViewCreated assigns it, and while it is null validateInput returns false.
     */
    private var textInput: TextInputLayout? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_base_text, container, false)
    }

    // Initialize your views and data in onViewCreated
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Set the title
        view.findViewById<TextView>(R.id.title)?.setText(R.string.add_user_new_title)

        // Set-up the input text
        val inputText = view.findViewById<TextInputLayout>(R.id.editTextLayout)
        // Validating on every text change makes the error appear or clear as the user types, while
        // the Next key runs the same path as the button.
        inputText?.editText?.apply {
            setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PERSON_NAME)
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable) { validateInput() }
            })
            setKeyboardDoneAction(actionIds = intArrayOf(EditorInfo.IME_ACTION_NEXT)) {
                triggerValidation()
            }
        }

        // Kept so the lifecycle callbacks, the validation and the sign-up request can read the
        // same field.
        textInput = inputText

        // Set the button text and on click action
        val button = view.findViewById<Button>(R.id.button)
        button?.apply {
            setText(R.string.next)
            setOnClickListener { triggerValidation() }
        }
    }

    override fun onResume() {
        super.onResume()
        // Focuses the name field with the keyboard open each time the fragment returns to the
        // foreground; onPause hides it again before the fragment leaves.
        showKeyboard(textInput?.editText)
    }

    override fun onPause() {
        hideKeyboard()
        super.onPause()
    }

    private fun triggerValidation() {
        val isValid = validateInput()
        if (isValid) {
            // Set once a sign-up has succeeded, so a second press skips another request and goes
            // straight to the inviting step.
            if (viewModel.isExistEmail) {
                // Continue to the inviting step
                (activity as HWBaseFragmentActivity).loadNextFragment(AddUserHomeInvitingFragment())
            } else {
                requestSignUpAccount()
            }
        }
    }

    // VALIDATE INPUT

    private fun validateInput(): Boolean {
        val validator = textInput?.apply {
            // Whitespace-only text counts as blank, so "  " sets the error message and the method
            // returns false.
            error = if (editText?.text.toString().isBlank()) {
                getString(R.string.enter_name_invalid_error)
            } else {
                null
            }
        }
        // Returns true only when a layout exists and the error just assigned above is null.
        return validator != null && validator.error == null
    }

    // SEND THE SIGN UP REQUEST

    private fun requestSignUpAccount() {
        // Runs in the fragment's lifecycleScope, so the request is cancelled when the fragment is
        // destroyed.
        lifecycleScope.launch {

            (activity as HWBaseFragmentActivity).showProgressBar()
            (activity as HWBaseFragmentActivity).showDisabledOverlay()
            // Country and language come from the device's default Locale, so a Dutch locale sends
            // "NL" and "nl".
            val signUpDetails = SignUpDetails(
                email = viewModel.email,
                name = textInput?.editText?.text.toString(),
                country = Locale.getDefault().country,
                language = Locale.getDefault().language,
                source = "energy",
                platform = "android",
                newsletter = false
            )
            // Only IOException is caught here; the progress bar and overlay are hidden first, and
            // the dialog's retry action calls this method again.
            val result = try {
                easyOnlineClient.signUp(signUpDetails)
            } catch (e: IOException) {
                (activity as HWBaseFragmentActivity).hideProgressBar()
                (activity as HWBaseFragmentActivity).hideDisabledOverlay()
                (activity as DialogSupport).showServerErrorDialog(e) { requestSignUpAccount() }
                return@launch
            }
            (activity as HWBaseFragmentActivity).hideProgressBar()
            (activity as HWBaseFragmentActivity).hideDisabledOverlay()
            // A non-successful response has no exception of its own, so it is wrapped in
            // HttpException to reuse the same error dialog with retry.
            if (result.isSuccessful) {
                viewModel.isExistEmail = true
                viewModel.isNewUser = true
                (activity as HWBaseFragmentActivity).loadNextFragment(AddUserHomeInvitingFragment())
            } else {
                val dialog = activity as DialogSupport
                dialog.showServerErrorDialog(HttpException(result)) { requestSignUpAccount() }
            }
        }
    }
}
