/*
 * Collects the email address for a new account and asks the server whether an account with it
 * already exists. Only if none does is the address stored in the shared setup view model and the
 * step finished with success. The Next button and the keyboard's next action both run this same
 * check. The newsletter checkbox writes straight into the same view model.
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
import android.widget.CheckBox
import androidx.fragment.app.activityViewModels
import com.google.android.material.textfield.TextInputLayout
import nl.daldevio.android.energy.R
import nl.daldevio.android.energy.io.easyOnlineClient
import nl.daldevio.android.energy.setup.user.activity.UserSetupViewModel
import nl.daldevio.android.energy.ui.baseActivity.fragments.BaseEnergyFragment
import nl.daldevio.android.energy.ui.baseActivity.fragments.FragmentResult
import nl.daldevio.android.energy.util.Utils
import nl.daldevio.android.energy.util.edittext.setKeyboardDoneAction
import nl.daldevio.android.energy.utilities.launchOperation
import nl.daldevio.android.hw.ui.utilities.keyboard.hideKeyboard
import nl.daldevio.android.hw.ui.utilities.keyboard.showKeyboard
import nl.daldevio.android.hw.ui.view.getInput
import retrofit2.HttpException
import java.net.HttpURLConnection

class UserSetupNewAccountStartFragment : BaseEnergyFragment() {

    override val toolbarTitleRes: Int? = R.string.setup_user_new_title

    /**
     * Scoped to the activity, so the email and newsletter choice stored here are seen by the other
     * setup fragments hosted there.
     */
    val viewModel: UserSetupViewModel by activityViewModels()

    /**
     * Kept from onViewCreated for the keyboard handling and the email check; if the layout lacks
     * this view it stays null and the check does nothing.
     */
    private var emailTextInput: TextInputLayout? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return inflater.inflate(R.layout.fragment_setup_user_email, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setDescription(R.string.setup_user_new_description)
        view.findViewById<Button>(R.id.button)?.apply {
            text = getString(R.string.next)
            setOnClickListener {
                checkAccountExists()
            }
        }
        emailTextInput = view.findViewById<TextInputLayout>(R.id.editTextLayout)?.apply {
            hint = getString(R.string.setup_user_login_email_hint)
            // Strip any whitespace the user types or pastes
            editText?.filters = arrayOf(InputFilter { source, _, _, _, _, _ ->
                source.toString().filter { !it.isWhitespace() }
            })
            editText?.inputType =
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
            // Listening for IME_ACTION_NEXT makes the keyboard's next key start the same account
            // check as the Next button.
            editText?.setKeyboardDoneAction(intArrayOf(EditorInfo.IME_ACTION_NEXT)) {
                checkAccountExists()
            }
        }
        view.findViewById<CheckBox>(R.id.checkBox)?.apply {
            // Starts from the value already in the view model, so returning to this screen shows
            // the earlier choice.
            isChecked = viewModel.newsletter
            setOnCheckedChangeListener { _, isChecked ->
                viewModel.newsletter = isChecked
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Each time the screen comes back to the front, the keyboard is shown for the email field.
        showKeyboard(emailTextInput?.editText)
    }

    override fun onPause() {
        // The keyboard is hidden before super.onPause runs, while the fragment is still resumed.
        hideKeyboard()
        super.onPause()
    }

    /**
     * Clears any earlier error first, then returns false with an error message when
     * Utils.validAccountEmail rejects the text; a null input returns false with no message.
     */
    private fun validateEmailInput(): Boolean {
        val textInput = emailTextInput
        if (textInput == null) {
            return false
        }
        textInput.error = null

        val input = textInput.getInput() ?: return false
        if (!Utils.validAccountEmail(input)) {
            textInput.error = getString(R.string.error_invalid_email)
            return false
        }
        return true
    }

    private fun checkAccountExists() {
        // Returns without doing anything when there is no field or no input; the value read here
        // is the one sent to the server and later stored.
        val textInput = emailTextInput ?: return
        val input = textInput.getInput() ?: return
        if (!validateEmailInput()) {
            return
        }

        // Status 204 means an account with this email already exists, so a dialog with only a
        // close button is shown and the user stays on this screen; 404 means the address is free.
        activity.launchOperation {
            val response = easyOnlineClient.checkAccountExists(input)
            when (response.code()) {
                HttpURLConnection.HTTP_NO_CONTENT -> {
                    activity.showDialog(
                        getString(R.string.dialog_account_already_exists_title),
                        getString(R.string.dialog_account_already_exists_message),
                        getString(R.string.close),
                        getString(R.string.empty),
                        { },
                        { }
                    )
                }
                HttpURLConnection.HTTP_NOT_FOUND -> {
                    // All fine, account does not exist.
                    viewModel.email = input
                    // The email is set in the view model before finishing, so the following step
                    // can read it there.
                    finishFragment(FragmentResult.Success)
                }
                else -> {
                    // Any other status, such as a server error, is raised out of the operation
                    // block as an HttpException.
                    throw HttpException(response)
                }
            }
        }
    }
}
