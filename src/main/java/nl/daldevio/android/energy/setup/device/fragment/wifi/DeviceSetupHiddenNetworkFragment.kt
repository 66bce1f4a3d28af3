/*
 * Collects the SSID and password of a hidden network for the device to join, checks both through
 * wifiViewModel's validators, and then starts the connection. Pressing the keyboard's Next key on
 * the SSID field validates only the SSID and moves focus on. The password's Done key and the main
 * button run the full validation. A blank password triggers a yes/no dialog before connecting. A
 * connection attempt is ignored while wifiViewModel.isConnecting is set. Otherwise it copies both
 * fields into wifiViewModel and shows DeviceSetupConnectingNetworkFragment once
 * tryConnectDeviceToNetwork returns true. Both field texts are written to the saved-instance
 * bundle and restored when the view is recreated.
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

class DeviceSetupHiddenNetworkFragment : DeviceSetupBaseConnectWiFiFragment() {

    //region overrides variables
    override val requireDeviceConnection = true
    //endregion

    //region private base vars
    private var ssidTextInput: TextInputLayout? = null
    /**
     * Both input references stay null if their layout ids are absent, and every use goes through
     * safe calls.
     */
    private var passwordTextInput: TextInputLayout? = null
    //endregion

    //region android functions
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_setup_device_hidden_network, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The SSID field's IME action is registered as Next. Its handler runs validateSSID, which
        // moves focus to the password field only when the SSID is valid.
        ssidTextInput = view.findViewById<TextInputLayout>(R.id.editTextLayout1)?.apply {
            hint = getString(R.string.setup_device_hidden_network_wifi_name)
            editText?.setKeyboardDoneAction(intArrayOf(EditorInfo.IME_ACTION_NEXT)) {
                validateSSID()
            }
        }

        passwordTextInput = view.findViewById<TextInputLayout>(R.id.editTextLayout2)?.apply {
            hint = getString(R.string.setup_device_hidden_network_wifi_password)
            editText?.setKeyboardDoneAction {
                triggerValidation()
            }
            // The text is masked, and the password-toggle end icon lets the user reveal it.
            editText?.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            endIconMode = TextInputLayout.END_ICON_PASSWORD_TOGGLE
            isEndIconVisible = true
            setEndIconActivated(true)
        }


        // Restoring happens after the fields are configured. The bundle keys match the ones
        // written in onSaveInstanceState.
        savedInstanceState?.let {
            ssidTextInput?.editText?.setText(it.getString(STATE_SSID))
            passwordTextInput?.editText?.setText(it.getString(STATE_PASS))
        }

        title?.text = getString(R.string.setup_device_hidden_network_title)
        // The description, which includes the device's MAC address, is set only when a device is
        // present.
        viewModel.device.value?.let { device ->
            description?.text =
                getString(R.string.setup_device_hidden_network_description, device.macAddress)
        }

        button?.setOnClickListener {
            triggerValidation()
        }

        // Click on screen to close keyboard
        view.setOnClickListener {
            hideKeyboard()
        }
    }

    override fun onResume() {
        super.onResume()

        // Open keyboard to enter SSID
        showKeyboard(ssidTextInput?.editText)
    }

    /**
     * The keyboard is hidden before the fragment pauses, matching the showKeyboard call in
     * onResume.
     */
    override fun onPause() {
        hideKeyboard()
        super.onPause()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(STATE_SSID, ssidTextInput?.editText?.text.toString())
        outState.putString(STATE_PASS, passwordTextInput?.editText?.text.toString())
    }
    //endregion

    //region private setup functions
    private fun validateSSID(): Boolean {
        // Each validator returns a string resource id describing the error, or null when the input
        // is acceptable.
        val error = wifiViewModel.validateSsid(ssidTextInput?.getInput())
        if (error != null) {
            ssidTextInput?.error = getString(error)
            return false
        }
        ssidTextInput?.error = null
        // Focus reaches the password field only after a valid SSID, and any earlier SSID error is
        // cleared.
        passwordTextInput?.requestFocus()
        return true
    }

    private fun validatePassword(): Boolean {
        val error = wifiViewModel.validatePassword(passwordTextInput?.getInput())
        if (error != null) {
            passwordTextInput?.error = getString(error)
            return false
        }
        passwordTextInput?.error = null
        return true
    }

    private fun triggerValidation() {
        // Because of short-circuiting, a bad SSID stops the check before the password is
        // validated, so the password error is not refreshed.
        if (validateSSID() && validatePassword()) {
            // The blank check also covers whitespace. For example, a password of three spaces that
            // passes validatePassword still opens the confirmation dialog.
            if (isPasswordEmpty()) {
                showConfirmationDialog()
            } else {
                tryConnectToNetwork()
            }
        }
    }

    private fun isPasswordEmpty(): Boolean {
        return passwordTextInput?.getInput().isNullOrBlank()
    }

    private fun showConfirmationDialog() {
        // Choosing "no" does nothing and leaves the form as it is. Only "yes" connects.
        showDialog(
            title = getString(R.string.setup_device_passwordless_wifi_dialog_title),
            message = getString(R.string.setup_device_passwordless_wifi_dialog_message, deviceTypeName),
            positive = getString(R.string.yes),
            negative = getString(R.string.no),
            positiveAction = {
                tryConnectToNetwork()
            },
            negativeAction = {
            }
        )
    }

    private fun tryConnectToNetwork() {
        // This guard drops repeated triggers, such as a second tap, while an attempt is in
        // progress.
        if (wifiViewModel.isConnecting.get()) {
            return
        }
        // The SSID is stored before the password field is checked. A missing password field
        // therefore returns early with the new SSID already in wifiViewModel.
        wifiViewModel.ssid = ssidTextInput?.getInput() ?: return
        wifiViewModel.password = passwordTextInput?.getInput() ?: return
        // Without a device in the view model, no attempt is launched.
        viewModel.device.value?.let { device ->
            deviceSetupActivity.launchOperation {
                if (tryConnectDeviceToNetwork(device)) {
                    deviceSetupActivity.loadDeviceSetupFragment(
                        DeviceSetupConnectingNetworkFragment()
                    )
                }
            }
        }
    }
    //endregion

    companion object {
        //region private constants
        private const val STATE_SSID = "ssid"
        /**
         * These are the bundle keys for the two field texts.
         */
        private const val STATE_PASS = "pass"
        //endregion
    }
}
