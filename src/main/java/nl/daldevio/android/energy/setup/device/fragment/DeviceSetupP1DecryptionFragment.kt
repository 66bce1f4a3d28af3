/*
 * Runs a setup step that asks for a P1 meter's decryption key, checks it with
 * TelegramStateViewModel, sends it to the device and then waits for device updates to report
 * success or failure. onViewCreated wires everything once a device id is known: WiFiDeviceLiveData
 * passes each device update to the view model, whose isDecrypted and decryptionFailed flags decide
 * between moving on and showing an error. A SingleDeviceWebSocketBinder is bound in onStart and
 * unbound in onStop. While a key is pending, the buttons are hidden and the progress bar shows
 * until the observer reacts.
 */
package nl.daldevio.android.energy.setup.device.fragment

import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.Toast
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.viewModels
import com.google.android.material.textfield.TextInputLayout
import nl.daldevio.android.energy.R
import nl.daldevio.android.energy.io.SingleDeviceWebSocketBinder
import nl.daldevio.android.energy.settings.device.p1meter.TelegramStateViewModel
import nl.daldevio.android.energy.util.edittext.setKeyboardDoneAction
import nl.daldevio.android.hw.ui.utilities.keyboard.hideKeyboard
import nl.daldevio.android.hw.ui.view.getInput
import nl.daldevio.android.wifidevices.wifidevices.livedata.WiFiDeviceLiveData
import nl.daldevio.android.wifidevices.wifidevices.models.device.p1dongle.P1Dongle

/**
 * A setup step where the user enters the decryption key of the P1 meter.
 */
class DeviceSetupP1DecryptionFragment : BaseDeviceSetupFragment() {

    /**
     * Set only when a device id exists, so onStart and onStop check isInitialized before using it.
     */
    private lateinit var webSocketBinder: SingleDeviceWebSocketBinder
    private val telegramViewModel: TelegramStateViewModel by viewModels()

    private var textInput: TextInputLayout? = null
    override val hasBackButton = false

    private lateinit var wifiDeviceLiveData: WiFiDeviceLiveData<P1Dongle>

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(
        R.layout.fragment_setup_single_input,
        container,
        false
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val deviceId = viewModel.deviceIdentifier
        // Without a device id nothing can be decrypted, so the step is skipped and no binder or
        // observer is created.
        if (deviceId == null) {
            moveToNextScreen()
            return
        }

        telegramViewModel.deviceId = deviceId
        wifiDeviceLiveData = WiFiDeviceLiveData(deviceId)

        // Each update goes to the view model before the flags are read, so the checks below see
        // the latest device state. The !! throws if the live data emits null.
        wifiDeviceLiveData.observe(this) { device ->
            telegramViewModel.updateDeviceIfNew(device!!)

            // If neither flag is set, nothing changes on screen, and a running progress bar keeps
            // spinning.
            when {
                telegramViewModel.isDecrypted -> {
                    Toast.makeText(
                        requireContext(),
                        R.string.dialog_p1_decrypted_message,
                        Toast.LENGTH_LONG
                    ).show()
                    moveToNextScreen()
                }
                // After a failed attempt, the progress bar is hidden and the buttons and focus are
                // restored so another key can be tried.
                telegramViewModel.decryptionFailed -> {
                    progressBar?.visibility = View.GONE
                    setUIEnabled(true)
                    showErrorCloseDialog(
                        getString(R.string.dialog_p1_encryption_invalid_key_title),
                        getString(R.string.dialog_p1_encryption_invalid_key_message)
                    )
                }
            }
        }

        // Created here and bound in onStart, which runs after onViewCreated.
        webSocketBinder = SingleDeviceWebSocketBinder(deviceSetupActivity, deviceId)

        title?.text = getString(R.string.device_error_decryption_key)
        subtitle?.text = getText(R.string.device_error_decryption_message)

        val editTextLayout: TextInputLayout? = view.findViewById(R.id.editTextLayout)

        editTextLayout?.let { textInputLayout ->
            val input: EditText? = textInputLayout.editText
            setEditTextProperties(input)
            textInputLayout.hint = getString(R.string.device_error_decryption_key)
            input?.setKeyboardDoneAction(
                intArrayOf(EditorInfo.IME_ACTION_NEXT)
            ) { validateAndSendKey() }
        }

        this.textInput = editTextLayout
        this.button?.visibility = View.VISIBLE
        this.buttonSecondary?.visibility = View.VISIBLE
        this.button?.setText(R.string.device_setup_P1_Meter_decryption_send_key)
        this.button?.setOnClickListener { validateAndSendKey() }
        this.buttonSecondary?.setText(R.string.button_enter_later)
        this.buttonSecondary?.setOnClickListener { moveToNextScreen() }
    }

    override fun onStart() {
        super.onStart()
        // The guard covers the early return above, which leaves the binder uninitialized.
        if (::webSocketBinder.isInitialized) webSocketBinder.bindToActivity()
    }

    override fun onStop() {
        super.onStop()
        if (::webSocketBinder.isInitialized) webSocketBinder.unbindFromActivity()
    }

    private fun setEditTextProperties(editText: EditText?) {
        val value = TypedValue()
        context?.theme
            ?.let {
                // The background color is applied only when the theme defines the attribute.
                // Otherwise the field keeps its default background.
                if (it.resolveAttribute(R.attr.hw_section_background_color, value, true)) {
                    editText?.setBackgroundColor(value.data)
                }
            }

        editText?.imeOptions = EditorInfo.IME_ACTION_NEXT
        // Multi-line input with horizontal scrolling turned off lets a full key wrap over up to
        // three lines instead of scrolling sideways.
        editText?.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE
        editText?.typeface = ResourcesCompat.getFont(
            requireContext(),
            R.font.andale_mono
        )
        editText?.setHorizontallyScrolling(false)
        editText?.maxWidth = 385
        editText?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 32f)
        editText?.gravity = 0
        editText?.maxLines = 3
        // Typing and pasting are both capped at 32 characters.
        editText?.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(32))
    }

    private fun validateAndSendKey() {
        val newKey = textInput?.getInput()
        // isKeyValid decides validity and is given the raw result, which may be null.
        if (telegramViewModel.isKeyValid(newKey)) {
            hideKeyboard()
            // sendKey's !! depends on isKeyValid rejecting a null key.
            sendKey(newKey)
        } else {
            showErrorCloseDialog(
                getString(R.string.dialog_p1_encryption_invalid_key_title),
                getString(R.string.dialog_p1_encryption_invalid_input_message)
            )
        }
    }

    private fun sendKey(newKey: String?) {
        progressBar?.visibility = View.VISIBLE
        // Hiding the buttons means a second key cannot be sent until the observer re-enables the
        // form.
        setUIEnabled(false)
        telegramViewModel.sendKeyToDevice(newKey!!)
    }

    private fun setUIEnabled(enabled: Boolean) {
        // Buttons are hidden, not disabled, so the progress bar is the only action visible.
        this.button?.visibility = if (enabled) View.VISIBLE else View.GONE
        this.buttonSecondary?.visibility = if (enabled) View.VISIBLE else View.GONE

        this.textInput?.isFocusable = enabled
        this.textInput?.isFocusableInTouchMode = enabled
    }

    /**
     * Shared exit for success, skipping with the secondary button, and a missing device id.
     */
    private fun moveToNextScreen() {
        deviceSetupActivity.loadDeviceSetupFragment(
            DeviceSetupUpdatingFragment.createInstance()
        )
    }
}
