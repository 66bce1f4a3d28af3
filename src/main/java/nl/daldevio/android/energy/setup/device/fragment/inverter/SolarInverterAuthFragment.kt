/*
 * Collects and submits sign-in details for one solar inverter platform during device setup. The
 * platform comes from the fragment's arguments, and the factory sets an optional success callback.
 * onViewCreated binds views and wires change, keyboard and click handlers, and onStart fills
 * per-platform image, texts and hints through updateView. Submitting runs the field checks; if
 * they pass, a coroutine shows a loading dialog and sends the matching GraphQL add-inverter
 * mutation for the current home. It then either passes the new inverter's identifier to the
 * callback or maps the returned result code to a dialog.
 */
package nl.daldevio.android.energy.setup.device.fragment.inverter

import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.TextAppearanceSpan
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.material.textfield.TextInputLayout
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import nl.daldevio.android.energy.AddApSystemsInverterMutation
import nl.daldevio.android.energy.AddEnphaseInverterMutation
import nl.daldevio.android.energy.AddGoodWeInverterMutation
import nl.daldevio.android.energy.AddGrowattInverterMutation
import nl.daldevio.android.energy.AddHuaweiInverterMutation
import nl.daldevio.android.energy.AddSmaInverterMutation
import nl.daldevio.android.energy.AddSolarEdgeAppInverterMutation
import nl.daldevio.android.energy.AddSolarEdgeInverterMutation
import nl.daldevio.android.energy.AddSolaxInverterMutation
import nl.daldevio.android.energy.App
import nl.daldevio.android.energy.R
import nl.daldevio.android.energy.base.fragments.HWBaseFragment
import nl.daldevio.android.energy.io.Redirect
import nl.daldevio.android.energy.io.RedirectTarget
import nl.daldevio.android.energy.io.graphql.extensions.displayName
import nl.daldevio.android.energy.io.repo.GraphQLRepository
import nl.daldevio.android.energy.type.AddBasicInverterInput
import nl.daldevio.android.energy.type.AddEnphaseInverterInput
import nl.daldevio.android.energy.type.AddGoodWeInverterInput
import nl.daldevio.android.energy.type.AddGrowattInverterWithApiKeyInput
import nl.daldevio.android.energy.type.AddSmaInverterInput
import nl.daldevio.android.energy.type.AddSolarEdgeAppInverterInput
import nl.daldevio.android.energy.type.AddSolarEdgeInverterInput
import nl.daldevio.android.energy.type.SolarInverterAddResult
import nl.daldevio.android.energy.type.SolarInverterApiAuthCredentials
import nl.daldevio.android.energy.type.SolarInverterApiKeyCredentials
import nl.daldevio.android.energy.type.SolarInverterBasicAuthCredentials
import nl.daldevio.android.energy.type.SolarInverterPlatform
import nl.daldevio.android.energy.ui.DialogSupport
import nl.daldevio.android.energy.util.edittext.setKeyboardDoneAction
import nl.daldevio.android.hw.ui.utilities.keyboard.hideKeyboard
import nl.daldevio.android.hw.ui.view.getInput
import nl.daldevio.android.shared.util.BundleCompat

/**
 * Keeps view references and the SolarEdge login mode as mutable per-screen state. The platform
 * itself is not stored in a field but re-read from the arguments on each access.
 */
class SolarInverterAuthFragment : HWBaseFragment(), DialogSupport {

    companion object {
        private const val ARGUMENT_SOLAR_INVERTER_PLATFORM = "EXTRA_SOLAR_INVERTER_PLATFORM"

        /**
         * Builds the fragment with the platform in its arguments. The success callback goes into a
         * plain field, not the bundle, so only the instance returned here carries it. A copy the
         * system recreates from its arguments alone has a null handler, and a successful add then
         * invokes nothing.
         */
        fun createInstance(
            platform: SolarInverterPlatform,
            onSuccess: ((String) -> Unit)?
        ): SolarInverterAuthFragment = SolarInverterAuthFragment().apply {
            arguments = bundleOf(
                ARGUMENT_SOLAR_INVERTER_PLATFORM to platform
            )
            onSuccessHandler = onSuccess
        }
    }

    /**
     * Assigned in onViewCreated. redirectTo calls dismiss on it directly, but that path is only
     * reachable from a click listener registered after the assignment, so the lateinit is set by
     * then.
     */
    override lateinit var dialog: MaterialDialog

    /**
     * Re-reads the serialized enum from the arguments on every access rather than caching it.
     * requireArguments and requireNotNull make any access throw IllegalStateException when the
     * arguments or the key are missing, so the fragment must be built through createInstance.
     */
    private val platform: SolarInverterPlatform
        get() = requireNotNull(
            BundleCompat.getSerializable(
                requireArguments(),
                ARGUMENT_SOLAR_INVERTER_PLATFORM,
                SolarInverterPlatform::class.java
            )
        )


    /**
     * All view references are nullable and filled in onViewCreated. Every later use goes through a
     * safe call, so code that runs while a view is missing does nothing for that view.
     */
    private var image: ImageView? = null
    private var title: TextView? = null
    private var description: TextView? = null
    private var editTextUsername: TextInputLayout? = null
    private var editTextPassword: TextInputLayout? = null
    private var button: Button? = null
    private var loginSection: LinearLayout? = null
    private var loginWithUsernameButton: Button? = null
    private var loginWithAPIKeyButton: Button? = null
    /**
     * Receives the new inverter's identifier after a successful add. When it is null, success just
     * dismisses the loading dialog.
     */
    var onSuccessHandler: ((String) -> Unit)? = null
    /**
     * Chooses how SolarEdge and Solis credentials are read. WithUsername sends username and
     * password; WithAPIKey treats the first field as the API key and the second as the site ID.
     * Only the two login-mode buttons wired in updateView change it, and the hints, the key-length
     * check and verifyCredentials all read it.
     */
    private var typeForSolarEdgeLogin = SolarEdgeType.WithUsername

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_solar_inverter_credentials, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Created before any listener is registered, since both the description click and the
        // submit paths end in dialog use.
        dialog = MaterialDialog(requireContext())
        image = view.findViewById(R.id.image)
        title = view.findViewById(R.id.title)

        editTextUsername = view.findViewById(R.id.editTextLayout)
        editTextPassword = view.findViewById(R.id.editTextLayout2)
        loginSection = view.findViewById(R.id.login_section)
        loginWithUsernameButton = view.findViewById(R.id.login_with_username)
        loginWithAPIKeyButton = view.findViewById(R.id.login_with_api_key)


        // Only platforms whose second field holds a real password get masked input with a
        // visibility toggle. SolarEdge, SolarEdge app and Solis can switch that field to a site
        // ID, so it keeps the input type it was inflated with.
        when (platform) {
            SolarInverterPlatform.GROWATT,
            SolarInverterPlatform.GOODWE,
            SolarInverterPlatform.SMA,
            SolarInverterPlatform.ENPHASE,
            SolarInverterPlatform.SOLAX,
            SolarInverterPlatform.HUAWEI,
            SolarInverterPlatform.AP_SYSTEMS -> {
                editTextPassword?.editText?.inputType =
                    InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                editTextPassword?.endIconMode = TextInputLayout.END_ICON_PASSWORD_TOGGLE
                editTextPassword?.isEndIconVisible = true
                editTextPassword?.setEndIconActivated(true)
            }
            SolarInverterPlatform.SOLAR_EDGE,
            SolarInverterPlatform.SOLAR_EDGE_APP,
            SolarInverterPlatform.SOLIS,
            SolarInverterPlatform.UNKNOWN__ -> {}
        }

        // Validates the first field after every edit, so its error appears or clears as the user
        // types.
        editTextUsername?.editText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                text: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(editable: Editable?) {
                validateUsernameInput()
            }
        })

        // The keyboard's Next action moves focus to the second field only when the first is
        // non-empty. Otherwise focus stays and the error just set remains visible.
        editTextUsername?.editText?.let { editText ->
            editText.setKeyboardDoneAction(intArrayOf(EditorInfo.IME_ACTION_NEXT)) {
                if (validateUsernameInput()) {
                    editTextPassword?.requestFocus()
                }
            }
        }

        // Same live validation for the second field; for Growatt it always passes without reading
        // the text.
        editTextPassword?.editText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                text: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(editable: Editable?) {
                validatePasswordInput()
            }
        })

        // The keyboard's done action on the second field submits just like the main button. If
        // getInput yields null for either field, verifyCredentials is never called and no error is
        // shown.
        editTextPassword?.editText?.let { editText ->
            editText.setKeyboardDoneAction {
                editTextUsername?.getInput()?.let { username ->
                    editTextPassword?.getInput()?.let { password ->
                        verifyCredentials(
                            username,
                            password
                        )
                    }
                }
            }
        }

        description = view.findViewById(R.id.description)
        // The whole description view acts as the link; the underlined suffix added by
        // readMoreString is styling only. Each platform maps to its own instruction page, except
        // SolarEdge and SolarEdge app, which share one.
        description?.setOnClickListener {
            val target = when (platform) {
                SolarInverterPlatform.GOODWE -> RedirectTarget.GoodWeInstruction
                SolarInverterPlatform.GROWATT -> RedirectTarget.GrowattInstruction
                SolarInverterPlatform.SMA -> RedirectTarget.SmaInstruction
                SolarInverterPlatform.ENPHASE -> RedirectTarget.EnphaseInstruction
                SolarInverterPlatform.SOLAX -> RedirectTarget.SolaxInstruction
                SolarInverterPlatform.HUAWEI -> RedirectTarget.HuaweiInstruction
                SolarInverterPlatform.AP_SYSTEMS -> RedirectTarget.ApSystemsInstruction
                SolarInverterPlatform.SOLAR_EDGE,
                SolarInverterPlatform.SOLAR_EDGE_APP -> RedirectTarget.SolarEdgeInstruction
                SolarInverterPlatform.SOLIS -> RedirectTarget.SolisInstruction
                // This throw happens inside the click handler, outside any runCatching, so it is
                // not turned into a dialog.
                SolarInverterPlatform.UNKNOWN__ -> throw IllegalStateException("${platform} is not supported")
            }
            redirectTo(target)
        }

        button = view.findViewById(R.id.button)
        // Main submit path, with the same null handling as the keyboard done action.
        button?.setOnClickListener {
            editTextUsername?.getInput()?.let { username ->
                editTextPassword?.getInput()?.let { password -> verifyCredentials(username, password) }
            }
        }

        // Tapping empty parts of the screen dismisses the soft keyboard.
        view.setOnClickListener { hideKeyboard() }
    }

    /**
     * Filling texts in onStart rather than onViewCreated rebuilds them whenever the fragment
     * becomes visible again. This also reapplies the SolarEdge hints from the current login mode.
     */
    override fun onStart() {
        super.onStart()
        updateView()
    }

    /**
     * Keeps the keyboard from staying open once the user leaves the screen.
     */
    override fun onPause() {
        super.onPause()
        hideKeyboard()
    }

    /**
     * Runs in lifecycleScope, so the coroutine is tied to the fragment's lifecycle. The loading
     * dialog stays up until redirectToTarget returns, and only then is it dismissed.
     */
    private fun redirectTo(target: RedirectTarget) {
        lifecycleScope.launch {
            showLoadingDialog()
            Redirect.redirectToTarget(target.value)
            dialog.dismiss()
        }
    }

    /**
     * Returns true for any non-empty first field. On empty input it sets an error naming the
     * expected value and returns false, and a missing layout also counts as invalid. Example:
     * Growatt with a blank field shows the empty-field message formatted with the API token label.
     */
    private fun validateUsernameInput(): Boolean {
        if (editTextUsername == null) return false

        // Clearing the old error first makes it disappear as soon as the field becomes valid.
        editTextUsername?.error = null

        val username = editTextUsername?.getInput()

        if (!username.isNullOrEmpty())
            return true

        // The label is chosen by platform only. SOLAR_EDGE always names the API key, while
        // SOLAR_EDGE_APP and every other platform fall back to the lowercase username label.
        val field = when (platform) {
            SolarInverterPlatform.GROWATT -> getString(R.string.api_token)
            SolarInverterPlatform.SOLAR_EDGE -> getString(R.string.solar_edge_api_key)
            else -> getString(R.string.username).lowercase()
        }

        editTextUsername?.error =
            getString(R.string.dialog_empty_field_not_allowed_title, field)

        return false
    }

    /**
     * Mirrors validateUsernameInput for the second field, with its own labels.
     */
    private fun validatePasswordInput(): Boolean {
        if (editTextPassword == null) return false

        editTextPassword?.error = null

        // Growatt needs only an API token and updateView hides this field, so the check passes
        // whatever the field contains.
        if (platform == SolarInverterPlatform.GROWATT) return true

        val username = editTextPassword?.getInput()

        if (!username.isNullOrEmpty())
            return true

        // SOLAR_EDGE names the site ID; every other platform, SOLAR_EDGE_APP included, names the
        // password.
        val field = when (platform) {
            SolarInverterPlatform.SOLAR_EDGE -> getString(R.string.solar_edge_site_id)
            else -> getString(R.string.password).lowercase()
        }

        editTextPassword?.error =
            getString(R.string.dialog_empty_field_not_allowed_title, field)

        return false
    }

    private fun validateFields(): Boolean {
        // Every check runs so that all field errors are shown at once
        val usernameValid = validateUsernameInput()
        val passwordValid = validatePasswordInput()
        // With an empty first field in SolarEdge API-key mode, both the field error and this
        // dialog appear, since a length of 0 is not 32.
        val solarLoginValid = validateSolarLoginInput()
        return usernameValid && passwordValid && solarLoginValid
    }

    /**
     * Unlike the two field checks, a failure here opens a modal invalid-API-key dialog instead of
     * setting a field error. It fails when the first field's input is null, or when SolarEdge or
     * SolarEdge app is in API-key mode and the key is not exactly 32 characters. Example: a
     * 31-character key in API-key mode returns false and shows the dialog, while the same text in
     * username mode passes.
     */
    private fun validateSolarLoginInput(): Boolean {
        val editTextContent = editTextUsername?.getInput()
        var valid = true;

        if (editTextContent == null || ((platform == SolarInverterPlatform.SOLAR_EDGE || platform == SolarInverterPlatform.SOLAR_EDGE_APP) && editTextContent.length != 32 && typeForSolarEdgeLogin == SolarEdgeType.WithAPIKey)
        ) {
            showDialog(
                R.string.invalid_api_key_title,
                R.string.invalid_api_key_message,
                R.string.close,
                R.string.empty
            )
            valid = false
        }

        return valid;
    }

    /**
     * Entry point for both submit paths; nothing is sent unless validateFields passes. Each add
     * helper returns a pair of the new inverter's identifier and the server's result code. A
     * non-null identifier counts as success whatever the code says.
     */
    private fun verifyCredentials(username: String, password: String) {
        if (validateFields()) {
            lifecycleScope.launch {
                // runCatching wraps the whole request. Exceptions from the mutation, from the
                // non-null home ID assertion in the helpers and from the throwing branches below
                // all end in onFailure.
                runCatching {
                    showLoadingDialog()

                    // For SolarEdge and SolarEdge app, the login mode picks the mutation rather
                    // than the platform. Username mode uses the app mutation, and API-key mode
                    // uses the site mutation, passing the two fields as API key and site ID.
                    val (identifier, result) = when (platform) {
                        SolarInverterPlatform.GOODWE -> addGoodWeInverter(username, password)
                        SolarInverterPlatform.GROWATT -> addGrowattInverter(username)
                        SolarInverterPlatform.SOLAR_EDGE,
                        SolarInverterPlatform.SOLAR_EDGE_APP -> {
                            if (typeForSolarEdgeLogin == SolarEdgeType.WithUsername) addSolarEdgeInverterWithUsername(
                                username,
                                password
                            ) else addSolarEdgeInverterWithAPIKey(username, password)
                        }
                        SolarInverterPlatform.ENPHASE -> addEnphaseInverter(username, password)
                        SolarInverterPlatform.SMA -> addSmaInverter(username, password)
                        SolarInverterPlatform.HUAWEI -> addHuaweiInverter(username, password)
                        SolarInverterPlatform.SOLAX -> addSolaxInverter(username, password)
                        SolarInverterPlatform.SOLIS -> TODO("Not implemented for Solis")
                        SolarInverterPlatform.UNKNOWN__ -> throw IllegalStateException("Unable to verify credentials for ${platform}")
                        SolarInverterPlatform.AP_SYSTEMS -> addApSystemsInverter(username, password)
                    }

                    if (identifier != null) {
                        dismissDialog()
                        onSuccessHandler?.invoke(identifier)
                    } else {
                        dismissDialog()
                        // Suspends for 500 ms after the loading dialog closes and before any
                        // result dialog opens. The wait is cancellable along with the lifecycle.
                        delay(500)

                        // Localized platform name, used only in the bad-credentials message.
                        val type = getString(platform.displayName())

                        // Maps the result code to a dialog; an OK result without an identifier is
                        // still shown as a failed add. UNKNOWN__ throws, and onFailure turns that
                        // into a request-failure dialog with retry.
                        when (result) {
                            SolarInverterAddResult.OK -> {
                                showDialog(
                                    R.string.dialog_add_inverter_failed_title,
                                    R.string.dialog_add_inverter_failed_message,
                                    R.string.close,
                                    R.string.empty,
                                    null,
                                    null
                                )
                            }
                            SolarInverterAddResult.ERR_TIMED_OUT -> {
                                showDialog(
                                    R.string.dialog_add_inverter_setup_timeout_title,
                                    R.string.dialog_add_inverter_setup_timeout_message,
                                    R.string.close,
                                    R.string.empty,
                                    null,
                                    null
                                )
                            }
                            // Passes formatted strings instead of resource IDs so the message can
                            // include the platform name.
                            SolarInverterAddResult.ERR_BAD_CREDENTIALS -> {
                                showDialog(
                                    getString(R.string.dialog_add_inverter_login_failed_title),
                                    getString(R.string.dialog_add_inverter_login_failed_message, type),
                                    getString(R.string.close),
                                    getString(R.string.empty),
                                    null,
                                    null
                                )
                            }
                            SolarInverterAddResult.ERR_ALREADY_REGISTERED -> {
                                showDialog(
                                    R.string.dialog_add_inverter_failed_title,
                                    R.string.inverter_already_registered,
                                    R.string.close,
                                    R.string.empty,
                                    null,
                                    null
                                )
                            }
                            SolarInverterAddResult.UNKNOWN__ -> throw IllegalStateException("Unknown error occurred while adding a solar inverter.")
                        }
                    }
                }.onFailure {
                    // Rethrowing CancellationException lets lifecycle cancellation end the
                    // coroutine instead of being shown as a request error.
                    if (it is CancellationException) throw it
                    // The retry action calls verifyCredentials again with the same captured
                    // strings. It revalidates the fields as they are now but resends the text
                    // captured at the first submit. The second lambda does nothing.
                    showGraphQLRequestFailedDialog(it, { verifyCredentials(username, password) }, { })
                }
            }
        }
    }

    /**
     * Wraps username and password in basic-auth credentials for the current home and runs the
     * GoodWe mutation. The home ID comes from stored preferences with a non-null assertion, so a
     * missing App instance, preferences or home throws NullPointerException, which
     * verifyCredentials shows as its failure dialog. The identifier is null when the response has
     * no subject.
     */
    private suspend fun addGoodWeInverter(username: String, password: String): Pair<String?, SolarInverterAddResult> {
        val credentials = SolarInverterBasicAuthCredentials(
            password = password,
            username = username
        )
        val input = AddGoodWeInverterInput(
            credentials = credentials,
            homeId = App.instance?.storedPreferences?.currentHomeId!!
        )

        val result = GraphQLRepository.mutationInverterGoodWeAdd(input)
        return Pair(result.subject?.identifier, result.result)
    }

    /**
     * Private extension so the call site reads as a repository method; it only picks the GoodWe
     * field out of the mutation data.
     */
    private suspend fun GraphQLRepository.mutationInverterGoodWeAdd(input: AddGoodWeInverterInput): AddGoodWeInverterMutation.Data.AddGoodWeInverter {
        return performMutation(AddGoodWeInverterMutation(input)).addGoodWeInverter
    }

    /**
     * Growatt uses API-key credentials built from the first field alone; the hidden second field
     * is never read.
     */
    private suspend fun addGrowattInverter(
        apiToken: String
    ): Pair<String?, SolarInverterAddResult> {
        val credentials = SolarInverterApiKeyCredentials(
            apiKey = apiToken
        )
        val input = AddGrowattInverterWithApiKeyInput(
            credentials = credentials,
            homeId = App.instance?.storedPreferences?.currentHomeId!!
        )

        val result = GraphQLRepository.mutateInverterGrowattAdd(input)
        return Pair(result.subject?.identifier, result.result)
    }

    private suspend fun GraphQLRepository.mutateInverterGrowattAdd(input: AddGrowattInverterWithApiKeyInput): AddGrowattInverterMutation.Data.AddGrowattInverterWithApiKey {
        return performMutation(AddGrowattInverterMutation(input)).addGrowattInverterWithApiKey
    }

    /**
     * Same basic-auth pattern as GoodWe, with the SMA-specific input type and mutation.
     */
    private suspend fun addSmaInverter(
        username: String,
        password: String
    ): Pair<String?, SolarInverterAddResult> {
        val credentials = SolarInverterBasicAuthCredentials(
            password = password,
            username = username
        )
        val input = AddSmaInverterInput(
            credentials = credentials,
            homeId = App.instance?.storedPreferences?.currentHomeId!!
        )

        val result = GraphQLRepository.mutateInverterSmaAdd(input)
        return Pair(result.subject?.identifier, result.result)

    }

    /**
     * Solax and Huawei share AddBasicInverterInput and differ only in the mutation sent.
     */
    private suspend fun addSolaxInverter(
        username: String,
        password: String
    ): Pair<String?, SolarInverterAddResult> {
        val credentials = SolarInverterBasicAuthCredentials(
            password = password,
            username = username
        )
        val input = AddBasicInverterInput(
            credentials = credentials,
            homeId = App.instance?.storedPreferences?.currentHomeId!!
        )

        val result = GraphQLRepository.mutateInverterSolaxAdd(input)
        return Pair(result.subject?.identifier, result.result)
    }

    private suspend fun addHuaweiInverter(
        username: String,
        password: String
    ): Pair<String?, SolarInverterAddResult> {
        val credentials = SolarInverterBasicAuthCredentials(
            password = password,
            username = username
        )
        val input = AddBasicInverterInput(
            credentials = credentials,
            homeId = App.instance?.storedPreferences?.currentHomeId!!
        )

        val result = GraphQLRepository.mutateInverterHuaweiAdd(input)
        return Pair(result.subject?.identifier, result.result)
    }

    /**
     * Each of these extensions runs one mutation and returns that mutation's result object. That
     * object carries the subject and result code the add helpers read.
     */
    private suspend fun GraphQLRepository.mutateInverterSmaAdd(input: AddSmaInverterInput): AddSmaInverterMutation.Data.AddSmaInverter {
        return performMutation(AddSmaInverterMutation(input)).addSmaInverter
    }

    private suspend fun GraphQLRepository.mutateInverterSolaxAdd(input: AddBasicInverterInput): AddSolaxInverterMutation.Data.AddSolaxInverter {
        return performMutation(AddSolaxInverterMutation(input)).addSolaxInverter
    }

    private suspend fun GraphQLRepository.mutateInverterHuaweiAdd(input: AddBasicInverterInput): AddHuaweiInverterMutation.Data.AddHuaweiInverter {
        return performMutation(AddHuaweiInverterMutation(input)).addHuaweiInverter
    }

    private suspend fun addEnphaseInverter(username: String, password: String): Pair<String?, SolarInverterAddResult> {
        val credentials = SolarInverterBasicAuthCredentials(
            password = password,
            username = username
        )
        val input = AddEnphaseInverterInput(
            credentials = credentials,
            homeId = App.instance?.storedPreferences?.currentHomeId!!
        )

        val result = GraphQLRepository.mutateInverterEnphaseAdd(input)
        return Pair(result.subject?.identifier, result.result)

    }

    private suspend fun GraphQLRepository.mutateInverterEnphaseAdd(input: AddEnphaseInverterInput): AddEnphaseInverterMutation.Data.AddEnphaseInverter {
        return performMutation(AddEnphaseInverterMutation(input)).addEnphaseInverter
    }

    /**
     * Username mode for SolarEdge and SolarEdge app sends basic-auth credentials through the app
     * mutation.
     */
    private suspend fun addSolarEdgeInverterWithUsername(
        username: String,
        password: String
    ): Pair<String?, SolarInverterAddResult> {
        val credentials = SolarInverterBasicAuthCredentials(
            password = password,
            username = username
        )
        val input = AddSolarEdgeAppInverterInput(
            credentials = credentials,
            homeId = App.instance?.storedPreferences?.currentHomeId!!
        )

        val result = GraphQLRepository.mutateInverterSolarEdgeWithUsernameAdd(input)
        return Pair(result.subject?.identifier, result.result)
    }

    private suspend fun GraphQLRepository.mutateInverterSolarEdgeWithUsernameAdd(input: AddSolarEdgeAppInverterInput): AddSolarEdgeAppInverterMutation.Data.AddSolarEdgeAppInverter {
        return performMutation(AddSolarEdgeAppInverterMutation(input)).addSolarEdgeAppInverter
    }

    /**
     * API-key mode: verifyCredentials passes the first field as apiKey and the second as siteId.
     * These become SolarInverterApiAuthCredentials for the site mutation.
     */
    private suspend fun addSolarEdgeInverterWithAPIKey(
        apiKey: String,
        siteId: String
    ): Pair<String?, SolarInverterAddResult> {
        val credentials = SolarInverterApiAuthCredentials(
            siteId = siteId,
            apiKey = apiKey
        )
        val input = AddSolarEdgeInverterInput(
            credentials = credentials,
            homeId = App.instance?.storedPreferences?.currentHomeId!!
        )

        val result = GraphQLRepository.mutateInverterSolarEdgeWithAPIKeyAdd(input)
        return Pair(result.subject?.identifier, result.result)
    }

    private suspend fun GraphQLRepository.mutateInverterSolarEdgeWithAPIKeyAdd(input: AddSolarEdgeInverterInput): AddSolarEdgeInverterMutation.Data.AddSolarEdgeInverter {
        return performMutation(AddSolarEdgeInverterMutation(input)).addSolarEdgeInverter
    }

    /**
     * Shared input builder for basic-auth platforms, with the same non-null home ID assertion as
     * the inline builders. Only addApSystemsInverter uses it.
     */
    private fun inputForBasicInverterWithUsernamePassword(username: String, password: String): AddBasicInverterInput {
        val credentials = SolarInverterBasicAuthCredentials(
            password = password,
            username = username
        )
        return AddBasicInverterInput(
            credentials = credentials,
            homeId = App.instance?.storedPreferences?.currentHomeId!!
        )
    }
    /**
     * Calls performMutation directly instead of through a private extension, then reads the same
     * identifier and result pair.
     */
    private suspend fun addApSystemsInverter(username: String, password: String): Pair<String?, SolarInverterAddResult> {
        val result = GraphQLRepository.performMutation(
            AddApSystemsInverterMutation(inputForBasicInverterWithUsernamePassword(username, password))).addApSystemsInverter
        return Pair(result.subject?.identifier, result.result)
    }

    /**
     * Sets image, texts and hints for the platform, then rewrites the description with the
     * instructions suffix and sets the button label. onStart calls it, so it can run more than
     * once. Every non-throwing branch sets the description text before readMoreString runs, so
     * each call adds the suffix once rather than stacking it. UNKNOWN__ throws from here.
     */
    fun updateView() {
        when (platform) {
            SolarInverterPlatform.GOODWE -> {
                image?.setImageResource(R.drawable.image_inverter_goodwe_large)
                title?.text = getString(R.string.device_setup_goodwe_title)
                description?.text = getString(R.string.device_setup_goodwe_description)
                editTextUsername?.hint = getString(R.string.username)
                editTextPassword?.hint = getString(R.string.password)
            }
            SolarInverterPlatform.GROWATT -> {
                image?.setImageResource(R.drawable.image_inverter_growatt_large)
                title?.text = getString(R.string.device_setup_growatt_title)
                description?.text = getString(R.string.device_setup_growatt_description)
                editTextUsername?.hint = getString(R.string.api_token)
                // Growatt hides the second field; validatePasswordInput and addGrowattInverter
                // both ignore it.
                editTextPassword?.visibility = View.GONE
            }
            SolarInverterPlatform.SMA -> {
                image?.setImageResource(R.drawable.image_inverter_sma)
                title?.text = getString(R.string.device_setup_sma_title)
                description?.text = getString(R.string.device_setup_sma_description)
                editTextUsername?.hint = getString(R.string.username)
                editTextPassword?.hint = getString(R.string.password)
            }
            SolarInverterPlatform.ENPHASE -> {
                image?.setImageResource(R.drawable.image_inverter_enphase)
                title?.text = getString(R.string.device_setup_enphase_title)
                description?.text = getString(R.string.device_setup_enphase_description)
                editTextUsername?.hint = getString(R.string.username)
                editTextPassword?.hint = getString(R.string.password)
            }
            SolarInverterPlatform.SOLAX -> {
                image?.setImageResource(R.drawable.image_solax)
                title?.text = getString(R.string.device_setup_solax_title)
                description?.text = getString(R.string.device_setup_solax_description)
                editTextUsername?.hint = getString(R.string.username)
                editTextPassword?.hint = getString(R.string.password)
            }
            SolarInverterPlatform.HUAWEI -> {
                image?.setImageResource(R.drawable.image_huawei)
                title?.text = getString(R.string.device_setup_huawei_title)
                description?.text = getString(R.string.device_setup_huawei_description)
                editTextUsername?.hint = getString(R.string.username)
                editTextPassword?.hint = getString(R.string.password)
            }
            SolarInverterPlatform.AP_SYSTEMS -> {
                image?.setImageResource(R.drawable.image_inverter_apsystems)
                title?.text = getString(R.string.device_setup_apsystems_title)
                description?.text = getString(R.string.device_setup_apsystems_description)
                editTextUsername?.hint = getString(R.string.username)
                editTextPassword?.hint = getString(R.string.password)
            }
            SolarInverterPlatform.SOLAR_EDGE,
            SolarInverterPlatform.SOLAR_EDGE_APP -> {
                image?.setImageResource(R.drawable.image_inverter_solar_edge_large)
                description?.text = getString(R.string.device_setup_solar_edge_description)
                // Hints follow the stored login mode, so when the screen starts again it keeps the
                // mode the user picked.
                editTextUsername?.hint = getString(if (typeForSolarEdgeLogin == SolarEdgeType.WithAPIKey) R.string.solar_edge_api_key else R.string.username)
                editTextPassword?.hint = getString(if (typeForSolarEdgeLogin == SolarEdgeType.WithAPIKey) R.string.solar_edge_site_id else R.string.password)
                loginSection?.visibility = View.VISIBLE

                // Both mode buttons are re-registered on each updateView call, replacing the
                // earlier listeners. Switching mode changes the hints, the shared flag and which
                // button gets the highlighted background. Text already typed in the fields is left
                // as it is.
                loginWithUsernameButton?.setOnClickListener {
                    editTextUsername?.hint = getString(R.string.username)
                    editTextPassword?.hint = getString(R.string.password)
                    typeForSolarEdgeLogin = SolarEdgeType.WithUsername
                    loginWithUsernameButton?.setBackgroundResource(R.drawable.grey_background)
                    loginWithAPIKeyButton?.setBackgroundResource(R.drawable.grey_alpha50_background_not_outline)
                }

                loginWithAPIKeyButton?.setOnClickListener {
                    typeForSolarEdgeLogin = SolarEdgeType.WithAPIKey
                    editTextUsername?.hint = getString(R.string.solar_edge_api_key)
                    editTextPassword?.hint = getString(R.string.solar_edge_site_id)
                    loginWithUsernameButton?.setBackgroundResource(R.drawable.grey_alpha50_background_not_outline)
                    loginWithAPIKeyButton?.setBackgroundResource(R.drawable.grey_background)
                }
            }
            SolarInverterPlatform.UNKNOWN__ -> throw IllegalStateException("${platform} is not a supported inverter type")
            // Solis shows the SolarEdge description and the same login-mode toggle, which drives
            // the shared typeForSolarEdgeLogin.
            SolarInverterPlatform.SOLIS -> {
                image?.setImageResource(R.drawable.image_inverter_solis)
                description?.text = getString(R.string.device_setup_solar_edge_description)
                editTextUsername?.hint = getString(R.string.username)
                editTextPassword?.hint = getString(R.string.password)
                loginSection?.visibility = View.VISIBLE

                loginWithUsernameButton?.setOnClickListener {
                    editTextUsername?.hint = getString(R.string.username)
                    editTextPassword?.hint = getString(R.string.password)
                    typeForSolarEdgeLogin = SolarEdgeType.WithUsername
                    loginWithUsernameButton?.setBackgroundResource(R.drawable.grey_background)
                    loginWithAPIKeyButton?.setBackgroundResource(R.drawable.grey_alpha50_background_not_outline)
                }

                loginWithAPIKeyButton?.setOnClickListener {
                    typeForSolarEdgeLogin = SolarEdgeType.WithAPIKey
                    editTextUsername?.hint = getString(R.string.solar_edge_api_key)
                    editTextPassword?.hint = getString(R.string.solar_edge_site_id)
                    loginWithUsernameButton?.setBackgroundResource(R.drawable.grey_alpha50_background_not_outline)
                    loginWithAPIKeyButton?.setBackgroundResource(R.drawable.grey_background)
                }
            }
        }

        // Runs after the when, so it decorates whichever description the branch set.
        description?.text = readMoreString(description?.text)

        button?.text = getString(R.string.next)
    }

    /**
     * Returns the source, a space and the instructions text, with that last part styled as a
     * hyperlink and underlined. Example: a 10-character source makes clickableLength 11, so both
     * spans run from index 11 to the end. As SPAN_INCLUSIVE_EXCLUSIVE spans, they would take in
     * text inserted at index 11 but not text appended after the end.
     */
    private fun readMoreString(source: CharSequence?): Spannable {
        val stringBuilder = SpannableStringBuilder()
        stringBuilder.append(source)
        stringBuilder.append(" ")

        val classicUnderlined: UnderlineSpan = UnderlineSpan()
        val linkAppearance = TextAppearanceSpan(requireContext(), R.style.Hyperlink)
        val clickableLength = stringBuilder.length
        stringBuilder.append(getString(R.string.device_setup_read_instructions))
        stringBuilder.setSpan(
            linkAppearance,
            clickableLength,
            stringBuilder.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        stringBuilder.setSpan(
            classicUnderlined,
            clickableLength,
            stringBuilder.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        // Copies the builder into a SpannableString that keeps both spans.
        return SpannableString.valueOf(stringBuilder)
    }

    /**
     * Login modes for SolarEdge-style setup; typeForSolarEdgeLogin starts as WithUsername.
     */
    enum class SolarEdgeType {
        WithUsername,
        WithAPIKey,
    }
}
