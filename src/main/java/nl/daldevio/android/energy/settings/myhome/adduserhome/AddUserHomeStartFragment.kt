/*
 * Collects an email address for adding a user to the current home, checks its format and picks the
 * next screen. The button or the keyboard's Next action calls triggerValidation. It checks the
 * format, then looks the address up among the accounts of the locally stored current home and
 * shows a dialog on a match. Otherwise it stores the email in the activity-scoped AddUserViewModel
 * and asks the server whether an account exists. A 204 opens the inviting screen, a 404 opens the
 * new-user screen, and any other code shows a server-error dialog whose retry repeats the request.
 */
package nl.daldevio.android.energy.settings.myhome.adduserhome

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import com.google.android.material.textfield.TextInputLayout
import nl.daldevio.android.energy.App
import nl.daldevio.android.energy.R
import nl.daldevio.android.energy.base.fragments.HWBaseFragment
import nl.daldevio.android.energy.io.easyOnlineClient
import nl.daldevio.android.energy.util.Utils
import nl.daldevio.android.energy.util.edittext.setKeyboardDoneAction
import nl.daldevio.android.energy.utilities.launchOperation
import nl.daldevio.android.homemanager.datasources.VirtualHomeDataSource
import nl.daldevio.android.hw.ui.utilities.keyboard.hideKeyboard
import nl.daldevio.android.hw.ui.utilities.keyboard.showKeyboard
import nl.daldevio.android.hw.ui.view.getInput
import retrofit2.HttpException
import java.net.HttpURLConnection

class AddUserHomeStartFragment : HWBaseFragment() {
    /**
     * Scoped to the activity, so the email stored here stays readable by the following add-user
     * fragments.
     */
    private val viewModel: AddUserViewModel by activityViewModels()

    private var textInput: TextInputLayout? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Clears what an earlier pass through the flow left in the shared view model, which
        // outlives this fragment.
        viewModel.reset()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_base_text, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.title)?.setText(R.string.add_user_title)
        view.findViewById<TextView>(R.id.subtitle)?.setText(R.string.add_user_description)

        textInput = view.findViewById<TextInputLayout>(R.id.editTextLayout)?.apply {
            editText?.apply {
                inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
                // The keyboard's Next action runs the same validation as the button, so both paths
                // lead to the same checks.
                setKeyboardDoneAction(intArrayOf(EditorInfo.IME_ACTION_NEXT)) { triggerValidation() }
            }
        }

        // Only the primary button is used on this screen.
        view.findViewById<Button>(R.id.secondaryButton)?.visibility = View.GONE

        view.findViewById<Button>(R.id.button)?.apply {
            setText(R.string.next)
            setOnClickListener { triggerValidation() }
        }
    }

    override fun onResume() {
        super.onResume()
        // The email field gets focus and the keyboard each time the screen returns to the
        // foreground.
        showKeyboard(textInput?.editText)
    }

    override fun onPause() {
        hideKeyboard()
        super.onPause()
    }

    private fun showAlreadyInHomeDialog() {
        // Both dialog callbacks reopen the keyboard on the email field so the user can correct the
        // address right away.
        hwActivity.showDialog(
            R.string.add_user_already_home_title,
            R.string.add_user_already_home_message,
            R.string.close,
            R.string.empty,
            { showKeyboard(textInput?.editText) },
            { showKeyboard(textInput?.editText) }
        )
    }

    private fun validateInput(): Boolean {
        val input = textInput ?: return false

        // Clears any earlier error first, so a corrected address does not keep showing the old
        // message.
        input.error = null
        // A null result from getInput ends validation as failed without setting an error text.
        val email = input.getInput() ?: return false

        if(!Utils.validAccountEmail(email)) {
            input.error = getString(R.string.error_invalid_email)
            return false
        }
        return true
    }

    private fun triggerValidation() {
        if (validateInput()) {
            //close keyboard when going to next screen
            hideKeyboard()

            // check if user is already in home, if so show dialog
            hwActivity.launchOperation(false) {
                hwActivity.showProgressBar()
                hwActivity.showDisabledOverlay()

                val emailAddress = textInput?.editText?.text.toString()

                // First check if the user is already in the current home
                val currentHome = App.instance?.storedPreferences?.currentHome(false)
                // A null current home makes this false, so the flow goes straight to the server
                // check.
                val userInHome = isUserInHome(emailAddress, currentHome?.id)

                // The progress bar and overlay are hidden only in this branch; in the other branch
                // they stay shown while checkIfAccountExists starts.
                if(userInHome) {
                    hwActivity.hideProgressBar()
                    hwActivity.hideDisabledOverlay()
                    showAlreadyInHomeDialog()
                } else {
                    // Stored before the request because checkIfAccountExists and its retry read
                    // the address from the view model, not from the field.
                    viewModel.email = emailAddress
                    // trigger API call
                    checkIfAccountExists()
                }
            }
        }
    }

    /**
     * Check if the user is already in the home. This is without calling api because we know the account roles
     */
    private fun isUserInHome(email: String, homeId: Int?): Boolean {
        if (homeId == null) {
            return false
        }

        val home = VirtualHomeDataSource.home(homeId)

        return home?.accounts?.any { it.email.equals(email, true) } ?: false
    }


    private fun checkIfAccountExists() {
        hwActivity.launchOperation(false, false, true) {
            easyOnlineClient.checkAccountExists(viewModel.email).run {
                when (code()) {
                    HttpURLConnection.HTTP_NO_CONTENT -> {
                        // Email already exists, continue with inviting the existing account
                        hwActivity.loadNextFragment(
                            AddUserHomeInvitingFragment()
                        )
                    }
                    HttpURLConnection.HTTP_NOT_FOUND -> {
                        // Email not found, continue with a new user
                        hwActivity.loadNextFragment(
                            AddUserHomeNewFragment()
                        )
                    }
                    else -> hwActivity.showServerErrorDialog(HttpException(this), {
                        // The retry sends viewModel.email again, so it repeats the same lookup.
                        checkIfAccountExists()
                    }, null)
                }
            }
        }

    }
}
