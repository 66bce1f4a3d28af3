/*
 * Lets the user enter a P1 dongle decryption key, hands it to TelegramStateViewModel and then
 * waits for the device's reported key state to decide the outcome. Each device update from
 * WiFiDeviceLiveData goes to the view model first. If the key state is valid, the screen finishes
 * with RESULT_OK. If it is invalid, an error dialog is shown and input is enabled again. The
 * websocket binder is bound in onStart and unbound in onStop. The waitingForResponse flag is saved
 * across recreation, so the progress bar and locked input come back after a rotation.
 */
package nl.daldevio.android.energy.settings.device.p1meter

import android.os.Bundle
import android.text.InputType
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.Toast
import androidx.activity.viewModels
import nl.daldevio.android.energy.R
import nl.daldevio.android.energy.io.SingleDeviceWebSocketBinder
import nl.daldevio.android.energy.ui.baseActivity.EnergyActivity
import nl.daldevio.android.energy.ui.baseActivity.support.SavesChangesOnExit
import nl.daldevio.android.energy.util.edittext.setKeyboardDoneAction
import nl.daldevio.android.hw.ui.utilities.keyboard.hideKeyboard
import nl.daldevio.android.wifidevices.wifidevices.livedata.WiFiDeviceLiveData
import nl.daldevio.android.wifidevices.wifidevices.models.device.p1dongle.P1Dongle

class TelegramStateDecryptionKeyActivity : EnergyActivity(), SavesChangesOnExit {

    private val viewModel: TelegramStateViewModel by viewModels()
    override val layoutRes = R.layout.fragment_p1_decryption_key
    private var button: Button? = null
    private var keyInputField: EditText? = null
    /**
     * True from sendKey until an update reports an invalid key. Nothing clears it on success
     * because the activity finishes then.
     */
    private var waitingForResponse = false
    private lateinit var webSocketBinder: SingleDeviceWebSocketBinder
    private var wifiDeviceLiveData: WiFiDeviceLiveData<P1Dongle>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setTitle(R.string.setting_device_p1_decryption_title)
        val deviceId = intent.getStringExtra("EXTRA_DEVICE_IDENTIFIER")
        if (deviceId == null) {
            Log.e(TAG, "No device identifier found in intent. Finishing activity.")
            finish()
            return
        }
        // The view model must know its device before the observer below can feed it updates.
        viewModel.deviceId = deviceId
        wifiDeviceLiveData = WiFiDeviceLiveData<P1Dongle>(deviceId).apply {
            observe(this@TelegramStateDecryptionKeyActivity) { device ->
                viewModel.updateDeviceIfNew(device)
                // This runs on every emission, including the first one. A device that already
                // reports a valid key therefore closes the screen as soon as it opens.
                if (viewModel.isDecrypted) {
                    Toast.makeText(
                        this@TelegramStateDecryptionKeyActivity,
                        R.string.dialog_p1_decrypted_message,
                        Toast.LENGTH_LONG
                    ).show()
                    setResult(RESULT_OK)
                    finish()
                } else if (viewModel.decryptionFailed) {
                    hideProgressBar()
                    setUIEnabled(true)
                    waitingForResponse = false
                    showErrorCloseDialog(
                        title = getString(R.string.dialog_p1_encryption_invalid_key_title),
                        message = getString(R.string.dialog_p1_encryption_invalid_key_message)
                    )
                }
            }
        }
        webSocketBinder = SingleDeviceWebSocketBinder(
            activity = this,
            deviceIdentifier = deviceId
        )

        keyInputField = findViewById<EditText?>(R.id.decryptionKey)?.apply {
            // Turning horizontal scrolling off lets the 32-character key wrap onto up to three
            // visible lines instead of scrolling sideways.
            inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE
            setHorizontallyScrolling(false)
            maxLines = 3
            setKeyboardDoneAction {
                trySendKey()
            }
        }
        button = findViewById<Button>(R.id.button).apply {
            setOnClickListener {
                trySendKey()
            }
        }

        // The flag is restored before it is checked, so a send that was in flight before
        // recreation keeps the input locked.
        if (savedInstanceState != null) {
            waitingForResponse = savedInstanceState.getBoolean(STATE_WAITING_FOR_WEBSOCKET_RESPONSE)
        }
        if (waitingForResponse) {
            showProgressBar()
            setUIEnabled(false)
        }
    }

    override fun onStart() {
        super.onStart()
        webSocketBinder.bindToActivity()
    }

    override fun onStop() {
        super.onStop()
        webSocketBinder.unbindFromActivity()
    }

    override fun onSaveInstanceState(instance: Bundle) {
        super.onSaveInstanceState(instance)
        instance.putBoolean(STATE_WAITING_FOR_WEBSOCKET_RESPONSE, waitingForResponse)
    }

    /**
     * Reports false while a key is waiting for the device's answer.
     */
    override suspend fun saveOnExit() = !waitingForResponse

    private fun trySendKey() {
        val newKey = keyInputField?.text?.toString()

        // isKeyValid rejects null, so the non-null assertion in the next call cannot throw.
        if (viewModel.isKeyValid(newKey)) {
            hideKeyboard()

            sendKey(newKey!!)
        } else {
            showErrorCloseDialog(
                title = getString(R.string.dialog_p1_encryption_invalid_key_title),
                message = getString(R.string.dialog_p1_encryption_invalid_input_message)
            )
        }
    }

    private fun sendKey(newKey: String) {
        showProgressBar()
        setUIEnabled(false)
        waitingForResponse = true
        viewModel.sendKeyToDevice(newKey)
    }

    /**
     * The button is hidden rather than disabled, and the field stops taking focus, so no second
     * key can be submitted while one is pending.
     */
    private fun setUIEnabled(isEnabled: Boolean) {
        button?.visibility = if (isEnabled) {
            View.VISIBLE
        } else {
            View.GONE
        }
        keyInputField?.apply {
            isFocusable = isEnabled
            isFocusableInTouchMode = isEnabled
        }
    }

    companion object {
        private const val STATE_WAITING_FOR_WEBSOCKET_RESPONSE = "STATE_WAITING_FOR_WEBSOCKET_RESPONSE"
    }
}
