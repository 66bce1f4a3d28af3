/*
 * Collects the Wi-Fi password for the network picked earlier and passes it to the base class's
 * connect flow, using a single-input layout with a password visibility toggle. The keyboard's next
 * action and the button both run the same validation. When the view model's validator accepts the
 * input, a blank password asks for confirmation first, while any other input connects straight
 * away. A password saved in the view model prefills the field, and in that case the keyboard is
 * not opened on resume. Connecting stores the password in the view model and moves on to the
 * connecting-network screen only when the base class reports success.
 */
package nl.daldevio.android.energy.setup.device.fragment.wifi

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import com.google.android.material.textfield.TextInputLayout
import nl.daldevio.android.energy.R
import nl.daldevio.android.energy.util.edittext.setKeyboardDoneAction
import nl.daldevio.android.energy.utilities.launchOperation
import nl.daldevio.android.hw.ui.utilities.keyboard.hideKeyboard
import nl.daldevio.android.hw.ui.utilities.keyboard.showKeyboard
import nl.daldevio.android.hw.ui.view.getInput
import nl.daldevio.android.wifidevices.setup.DeviceSetup

class DeviceSetupPasswordWiFiFragment : DeviceSetupBaseConnectWiFiFragment() {

    override val requireDeviceConnection: Boolean = false

    private var textInput: TextInputLayout? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_setup_single_input, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        textInput = view.findViewById<TextInputLayout>(R.id.editTextLayout)?.apply {
            hint = getString(R.string.setup_device_hidden_network_wifi_password)
            // The IME next action, not done, is routed to the same validation as the button.
            editText?.setKeyboardDoneAction(intArrayOf(EditorInfo.IME_ACTION_NEXT)) {
                triggerValidation()
            }
            editText?.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            endIconMode = TextInputLayout.END_ICON_PASSWORD_TOGGLE
            isEndIconVisible = true
            setEndIconActivated(true)
        }

        button?.setOnClickListener {
            triggerValidation()
        }

        title?.text = title?.context?.getString(
            R.string.setup_device_password_wifi_title,
            wifiViewModel.ssid
        )

        description?.text = description?.context?.getString(
            R.string.setup_device_password_wifi_description,
            deviceTypeName
        )

        wifiViewModel.savedPassword?.let {
            DeviceSetup.setupLog("Prefilling password with saved password.")
            textInput?.editText?.setText(it)
        }
    }

    override fun onResume() {
        super.onResume()

        // Only show the keyboard when no password was prefilled
        if (wifiViewModel.savedPassword == null) {
            showKeyboard(textInput?.editText)
        }
    }

    override fun onPause() {
        hideKeyboard()
        super.onPause()
    }

    private fun validatePassword(): Boolean {
        // A non-null result is a string resource id used as the field's error text. Null means the
        // input passed, so any earlier error is cleared.
        val validationResult = wifiViewModel.validatePassword(textInput?.getInput())

        if (validationResult != null) {
            textInput?.error = getString(validationResult)
            return false
        }

        textInput?.error = null
        return true
    }

    private fun triggerValidation() {
        if (validatePassword()) {
            // A blank password that passed validation means an open network, so the user must
            // confirm it before connecting.
            if (isPasswordEmpty()) {
                showConfirmationDialog()
            } else {
                tryConnectToNetwork()
            }
        }
    }

    private fun isPasswordEmpty(): Boolean = textInput
        ?.getInput()
        .isNullOrBlank()

    private fun showConfirmationDialog() {
        showDialog(
            title = getString(R.string.setup_device_passwordless_wifi_dialog_title),
            message = getString(R.string.setup_device_passwordless_wifi_dialog_message, deviceTypeName),
            positive = getString(R.string.yes),
            negative = getString(R.string.no),
            positiveAction = { tryConnectToNetwork() },
            negativeAction = { }
        )
    }

    private fun tryConnectToNetwork() {
        // Ignores repeat triggers while a connection attempt is already running.
        if (wifiViewModel.isConnecting.get()) return

        // The password is stored before the device check, so it is kept even when no device is
        // set. If the field is missing, nothing is stored and nothing connects.
        wifiViewModel.password = textInput?.getInput() ?: return

        val device = viewModel.device.value ?: return

        deviceSetupActivity.launchOperation {
            // On a false result this screen stays shown, and the error from validation is left
            // untouched.
            if (tryConnectDeviceToNetwork(device)) {
                deviceSetupActivity.loadDeviceSetupFragment(DeviceSetupConnectingNetworkFragment())
            }
        }
    }
}
