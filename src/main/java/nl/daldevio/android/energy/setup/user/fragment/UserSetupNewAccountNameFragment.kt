/*
 * Collects a person's name during new-account setup, checks that it is not empty, then signs up
 * using the email and newsletter choice already held in the shared view model plus the device
 * locale. On success the password from the sign-up response is stored in the view model and used
 * to log in. After login, mail preferences are updated in a separate background job whose failure
 * is only logged, and the fragment finishes with a success result.
 */
package nl.daldevio.android.energy.setup.user.fragment

import android.os.Bundle
import android.text.InputType
import android.util.Log
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.activityViewModels
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import nl.daldevio.android.energy.App
import nl.daldevio.android.energy.AppLocale
import nl.daldevio.android.energy.R
import nl.daldevio.android.energy.account.Account
import nl.daldevio.android.energy.io.UpdateMailPreferencesBody
import nl.daldevio.android.energy.io.easyOnlineClient
import nl.daldevio.android.energy.io.easyonline.model.SignUpDetails
import nl.daldevio.android.energy.io.mailingClient
import nl.daldevio.android.energy.setup.user.activity.UserSetupViewModel
import nl.daldevio.android.energy.ui.baseActivity.fragments.BaseEnergyFragment
import nl.daldevio.android.energy.ui.baseActivity.fragments.FragmentResult
import nl.daldevio.android.energy.util.edittext.setKeyboardDoneAction
import nl.daldevio.android.energy.utilities.launchOperation
import nl.daldevio.android.hw.ui.utilities.keyboard.hideKeyboard
import nl.daldevio.android.hw.ui.utilities.keyboard.showKeyboard
import nl.daldevio.android.hw.ui.view.getInput
import retrofit2.HttpException

class UserSetupNewAccountNameFragment : BaseEnergyFragment() {

    /**
     * Scoped to the activity, so the email and newsletter values set by earlier setup steps are
     * readable here, and the name and password written here are visible to later steps.
     */
    val viewModel: UserSetupViewModel by activityViewModels()

    override val layoutRes: Int = R.layout.fragment_base_text
    override val toolbarTitleRes: Int = R.string.setup_user_new_header

    /**
     * Stays null if the layout has no view with this id; validation then returns false and sign-up
     * never starts.
     */
    private var nameTextInput: TextInputLayout? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Toolbar
        setTitle(R.string.setup_user_person_name_title)

        // Text inputs
        nameTextInput = view.findViewById<TextInputLayout>(R.id.editTextLayout)?.apply {
            hint = getString(R.string.name)
            editText?.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PERSON_NAME
            // Pressing the keyboard's next action starts the same sign-up flow as the button.
            editText?.setKeyboardDoneAction(actionIds = intArrayOf(EditorInfo.IME_ACTION_NEXT)) {
                requestSignUpAccount()
            }
        }

        // Button
        view.findViewById<Button?>(R.id.button)?.apply {
            setText(R.string.setup_user_sign_up)
            setOnClickListener {
                requestSignUpAccount()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs after onViewCreated, so the field is already looked up by the time the keyboard is
        // shown.
        showKeyboard(nameTextInput?.editText)
    }

    override fun onPause() {
        hideKeyboard()
        super.onPause()
    }

    /**
     * Returns false without showing an error when the field or its input is missing; otherwise it
     * sets or clears the field's error. For example, an empty name shows the invalid-name error
     * and returns false, while "Ann" clears the error and returns true.
     */
    private fun validateNameInput(): Boolean {
        val nameInput = nameTextInput ?: return false
        val name = nameInput.getInput() ?: return false
        if (!name.isValidName()) {
            nameInput.error = getString(R.string.setup_user_person_name_invalid_error)
            return false
        }
        nameInput.error = null
        return true
    }

    private fun String.isValidName(): Boolean {
        // Only length is checked, so a whitespace-only name such as " " passes.
        return length > 0
    }

    private fun requestSignUpAccount() {
        if (!validateNameInput()) return

        val name = nameTextInput?.getInput() ?: return
        (activity as AppCompatActivity).launchOperation(false) {
            val email = viewModel.email
            // Country and language come from the device's default locale, while the mail
            // preferences below use the app's language code instead.
            val country = Locale.getDefault().country
            val language = Locale.getDefault().language
            val newsletter = viewModel.newsletter
            val signUpDetails = SignUpDetails(
                email = email,
                name = name,
                country = country,
                language = language,
                source = "energy",
                platform = "android",
                newsletter = newsletter,
            )
            val response = easyOnlineClient.signUp(signUpDetails)
            if (response.isSuccessful) {
                viewModel.name = name
                // A missing body or password is stored as an empty string, and that value is still
                // passed to login.
                viewModel.password = response.body()?.password ?: ""
                requestLoginAccount(email, viewModel.password)
            } else {
                // Throwing stops the operation here, so no login is attempted after a failed
                // sign-up.
                throw HttpException(response)
            }
        }
    }

    private fun requestLoginAccount(email: String, hashedPassword: String) {
        (activity as AppCompatActivity).launchOperation(false) {
            try {
                val isSignIn = Account.loginWithCredentials(email, hashedPassword)
                // A false login result is turned into a Throwable with a localized message so it
                // reaches the catch block below.
                if (!isSignIn) throw Throwable(getString(R.string.error_occurred))

                // The job runs in its own IO scope and is never awaited, so the fragment finishes
                // without waiting for it and its failure cannot undo the login; the flag is set
                // only if the update call returns without throwing.
                CoroutineScope(Dispatchers.IO).async {
                    mailingClient.updateMailPreferences(
                        UpdateMailPreferencesBody(
                            mailings = mapOf(
                                "energy_app_updates" to true,
                            ),
                            platforms = mapOf(
                                "android" to true,
                            ),
                            language = AppLocale.appLanguageCode,
                        )
                    )

                    App.instance?.storedPreferences?.mailManagerHasBeenSet = true
                }.invokeOnCompletion { throwable ->
                    throwable?.let {
                        Log.w(TAG, "Failed to update mail preferences after sign up.")
                        it.printStackTrace()
                    }
                }

                finishFragment(FragmentResult.Success)
            } catch (throwable: Throwable) {
                // Logs the failure and reports it to Crashlytics, then rethrows it so the
                // surrounding operation still sees the error.
                Log.w(TAG, "Failed to log-in with newly created account: $throwable")
                FirebaseCrashlytics.getInstance().log("Failed to log-in with newly created account")
                FirebaseCrashlytics.getInstance().recordException(throwable)
                throw throwable
            }
        }
    }
}
