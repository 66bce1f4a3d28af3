/*
 * Collects a name for the device being set up, checks that it is not empty, then renames the
 * device and its GraphQL sources before moving to the next setup screen. The field is filled from
 * saved state, the view model or the device type name. Validation runs on every text change, but
 * only the button or the keyboard action submits. Submitting runs in lifecycleScope behind a
 * loading dialog, and a failure shows an error dialog whose retry runs the whole request again.
 */
package nl.daldevio.android.energy.setup.device.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.lifecycleScope
import com.afollestad.materialdialogs.MaterialDialog
import com.apollographql.apollo3.api.Optional
import com.google.android.material.textfield.TextInputLayout
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import nl.daldevio.android.energy.App
import nl.daldevio.android.energy.R
import nl.daldevio.android.energy.UpdateSourceMutation
import nl.daldevio.android.energy.io.repo.GraphQLRepository
import nl.daldevio.android.energy.setup.device.model.AddDeviceType
import nl.daldevio.android.energy.type.ConfigureSourceInput
import nl.daldevio.android.energy.util.edittext.setKeyboardDoneAction
import nl.daldevio.android.homemanager.VHManager
import nl.daldevio.android.hw.ui.utilities.keyboard.hideKeyboard
import nl.daldevio.android.hw.ui.utilities.keyboard.showKeyboard
import nl.daldevio.android.hw.ui.view.getInput
import nl.daldevio.android.wifidevices.setup.DeviceSetup
import nl.daldevio.android.wifidevices.wifidevices.models.base.WiFiDeviceType

/**
 * This fragment is used to assign a name to the device being set up
 */
class DeviceSetupAddNameFragment : BaseDeviceSetupFragment() {

    /**
     * Stays null until onViewCreated, so every use goes through safe calls and validateInput
     * returns false before then.
     */
    private var textInput: TextInputLayout? = null

    private val TAG: String = DeviceSetupAddNameFragment::class.java.simpleName

    /**
     * Only thermohygrometers, energy sockets and energy meters get a back button on this step.
     */
    override val hasBackButton: Boolean
        get() = listOf(WiFiDeviceType.ThermohygroMeter, WiFiDeviceType.EnergySocket, WiFiDeviceType.EnergyMeter).contains(viewModel.type)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_setup_single_input, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Displays get their own title and subtitle strings, without the device type name filled
        // in.
        title?.text = when (viewModel.addingDeviceType) {
            AddDeviceType.Display -> getString(R.string.setup_device_display_add_name_title)
            else -> getString(R.string.setup_device_add_name_title, deviceTypeName)
        }

        subtitle?.text = when (viewModel.addingDeviceType) {
            AddDeviceType.Display -> getString(R.string.setup_device_display_add_name_description)
            else -> getString(R.string.setup_device_add_name_description, deviceTypeName)
        }

        textInput = view.findViewById(R.id.editTextLayout)
        textInput?.let { inputLayout ->
            inputLayout.editText?.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    validateInput()
                }
            })
            // The keyboard's Next action submits the form in the same way as the button does.
            inputLayout.editText?.setKeyboardDoneAction(
                listOf(EditorInfo.IME_ACTION_NEXT).toIntArray()
            ) {
                triggerValidation()
            }
            // Use the saved state or the default name for this type
            val defaultName = if (viewModel.type == WiFiDeviceType.Display) "" else
                savedInstanceState?.getString("deviceName") ?: viewModel.deviceName
                ?: deviceTypeName
            // For displays the field starts empty. For other types a saved name from a recreated
            // fragment comes first, then the name in the view model, then the device type name.
            inputLayout.editText?.setText(defaultName)
            inputLayout.hint = getString(R.string.name)
        }

        // Manually set click listener to button
        button?.setOnClickListener { triggerValidation() }
    }

    override fun onResume() {
        super.onResume()
        // The keyboard opens on resume and is hidden in onPause before super runs, so it does not
        // stay open over the next screen.
        showKeyboard(textInput?.editText)
    }

    override fun onPause() {
        hideKeyboard()

        super.onPause()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // This key must match the one read in onViewCreated, or a rotated screen loses the typed
        // name.
        outState.putString("deviceName", textInput?.editText?.text.toString())
    }

    /**
     * Validate the input and create the device when the input is valid.
     */
    private fun triggerValidation() {
        if (validateInput()) {
            requestAddNameDevice()
        }
    }
    /**
     * Validate user input
     */
    private fun validateInput(): Boolean {
        var error: String? = null
        textInput?.let { inputLayout ->
            inputLayout.editText?.text.toString().let {
                // Only an empty string is rejected, so a name made only of spaces passes.
                if (it.isEmpty()) {
                    error = getString(R.string.setup_device_name_invalid_error)
                    inputLayout.error = error
                } else {
                    // No error in input value
                    inputLayout.error = null
                }

                // The result comes from the layout's error state that was just set, so showing the
                // error and the returned value always agree.
                return (inputLayout.error == null)
            }
        }
        return false
    }

    /**
     * Renames the device and its sources, then continues with the next setup step.
     */
    private fun requestAddNameDevice() {
        lifecycleScope.launch {
            showLoadingDialog()
            // Retry starts the whole sequence again, including the device rename and every source
            // update.
            val retry: (MaterialDialog) -> Unit = { requestAddNameDevice() }
            try {
                val deviceIdentifier = viewModel.deviceIdentifier ?: ""
                // The device type name is used only when there is no input layout.
                val deviceName = textInput?.getInput() ?: getString(viewModel.deviceTypeNameRes)

                // With the fake client the device rename is skipped, but the source mutations
                // below still run.
                if (!DeviceSetup.usingFakeClient) {
                    val device = App.instance?.storedPreferences?.currentHome(false)?.device(deviceIdentifier)
                    if (device != null) VHManager.renameDevice(device, deviceName)
                }

                viewModel.deviceName = deviceName
                // The main source and each sub-graph source get the same name, one after another.
                // The first failure stops the remaining updates and the navigation and goes to the
                // error dialog.
                if (viewModel.sourceIdentifier != null) {
                    updateSourceNameFor(viewModel.sourceIdentifier ?: "", deviceName)
                    for (subSourceId in viewModel.subGraphsSourceIdentifiers) {
                        updateSourceNameFor(subSourceId, deviceName)
                    }
                }

                // Energy sockets go on to the switch lock step, and every other type goes to the
                // updating screen.
                if (viewModel.requiredType == WiFiDeviceType.EnergySocket) {
                    deviceSetupActivity.loadDeviceSetupFragment(DeviceSetupSwitchLockFragment())
                } else {
                    deviceSetupActivity.loadDeviceSetupFragment(DeviceSetupUpdatingFragment.createInstance())
                }
            } catch (t: Throwable) {
                // Cancellation is rethrown so that leaving the screen does not show a server error
                // dialog.
                if (t is CancellationException) throw t
                Log.w(TAG, "Error Rename Appliance: ", t)
                showServerErrorDialog(t, retry)
            }
        }
    }

    private suspend fun updateSourceNameFor(sourceId: String, name: String) {
        // If there is no current home id this throws, and requestAddNameDevice catches it and
        // shows it as an error with retry.
        val homeId = App.instance?.storedPreferences?.currentHomeId!!
        val input = ConfigureSourceInput(
            homeId = homeId,
            name = Optional.presentIfNotNull(name),
            sourceIdentifier = sourceId
        )
        GraphQLRepository.mutateSource(input)
    }

    private suspend fun GraphQLRepository.mutateSource(input: ConfigureSourceInput) {
        performMutation(UpdateSourceMutation(input))
    }
}
