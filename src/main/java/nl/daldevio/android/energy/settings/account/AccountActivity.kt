/*
 * Account settings screen: it shows the username read-only, an editable personal name, and buttons
 * to request a password-reset email, log out, or open account removal. The edited name is kept in
 * the view model so it survives recreation. It is sent to the server when a keyboard editor action
 * fires or when the screen is left. Server calls run inside launchOperation, and failures open
 * dialogs that offer a retry.
 */
package nl.daldevio.android.energy.settings.account

import android.app.ActivityOptions
import android.content.Intent
import android.os.Bundle
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import androidx.activity.viewModels

import com.afollestad.materialdialogs.MaterialDialog

import nl.daldevio.android.energy.App
import nl.daldevio.android.energy.R
import nl.daldevio.android.energy.account.Account
import nl.daldevio.android.energy.app_entry.BaseAppEntryActivity
import nl.daldevio.android.energy.io.easyOnlineClient
import nl.daldevio.android.energy.io.easyonline.model.UpdateAccount
import nl.daldevio.android.energy.settings.energyplus.EnergyPlus
import nl.daldevio.android.energy.ui.baseActivity.EnergyListActivity
import nl.daldevio.android.energy.ui.baseActivity.support.SavesChangesOnExit
import nl.daldevio.android.energy.util.startActivity
import nl.daldevio.android.energy.utilities.launchOperation
import nl.daldevio.android.homemanager.datasources.VirtualHomeDataSource
import nl.daldevio.android.hw.ui.utilities.keyboard.hideKeyboard
import nl.daldevio.android.hw.ui.view.section.row.RowModel
import nl.daldevio.android.hw.ui.view.section.row.editable.EditableRow
import nl.daldevio.android.hw.ui.view.section.section.button.HwButtonSection
import nl.daldevio.android.hw.ui.view.section.section.button.HwButtonStyleDestructive
import nl.daldevio.android.shared.context.AppContext
import nl.daldevio.android.wifidevices.wifidevices.datasources.WiFiDeviceDataSource

import mva3.adapter.ListSection
import mva3.adapter.Section

import retrofit2.HttpException

class AccountActivity : EnergyListActivity(), SavesChangesOnExit {

    override val viewModel: AccountViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setTitle(R.string.settings_menu_account)

        // The name is seeded from Account only on a fresh start. After recreation the view model
        // already holds the user's unsaved edit, and overwriting it would lose that edit.
        if (savedInstanceState == null) {
            viewModel.name = Account.name
        }
    }

    /**
     * This always reports success. The save is launched asynchronously, so returning does not wait
     * for the server's answer.
     */
    override suspend fun saveOnExit(): Boolean {
        saveAccountNameChange()
        return true
    }

    /**
     * Any editor action hides the keyboard, clears focus and saves, not just Done. Only Done
     * returns true, so every other action is reported as unhandled.
     */
    private val textOnEditorAction = TextView.OnEditorActionListener { view, actionId, _ ->
        val isConfirmAction = actionId == EditorInfo.IME_ACTION_DONE

        hideKeyboard()
        view.clearFocus()
        saveAccountNameChange()

        isConfirmAction
    }

    /**
     * Stored account settings, plan state, the auth token and the cached home and Wi-Fi device
     * data are all cleared before navigating away.
     */
    private fun logOutAccount() {
        App.instance?.storedPreferences?.clearAccountSettings()
        EnergyPlus.reset()
        AppContext.tokenProvider.invalidateToken()
        VirtualHomeDataSource.reset()
        WiFiDeviceDataSource.reset()

        // Set the intent to go to the entry activity
        val intent = Intent(this.applicationContext, BaseAppEntryActivity::class.java)
        // CLEAR_TASK together with NEW_TASK drops this activity and its back stack. Pressing back
        // after logout therefore cannot return to the account screen.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
    }

    private fun changePassword() {
        showLoadingDialog()

        // Retrying reruns the whole flow, including showing the loading dialog again.
        val onRetryOperation: (MaterialDialog) -> Unit = {
            changePassword()
        }

        launchOperation {
            // If no preferences or username are stored, the request is still sent with an empty
            // email rather than skipped.
            val email = App.instance?.storedPreferences?.username.orEmpty()

            val response = easyOnlineClient.recoveryPassword(email)

            val errorCode = response.code()

            // A 404 means the email is unknown and 200 means the reset email was sent. Any other
            // code, such as 500, shows a server error that offers a retry.
            when (errorCode) {
                404 -> showErrorCloseDialog(
                        title = getString(R.string.dialog_could_not_find_email_title),
                        message = getString(R.string.dialog_could_not_find_email_message, email)
                )
                200 -> showDialog(
                        title = getString(R.string.dialog_recover_password_email_sent_title),
                        message = getString(R.string.dialog_recover_password_email_sent_message, email),
                        positive = getString(R.string.close),
                        negative = getString(R.string.empty)
                )
                else -> showServerErrorDialog(HttpException(response), onRetryOperation)
            }
        }
    }

    private fun startRemoveAccount() {
        // The new screen slides in from the right while this one slides out to the left.
        val options = ActivityOptions.makeCustomAnimation(applicationContext, R.anim.dec_slide_in_from_right, R.anim.dec_slide_out_to_left)
                .toBundle()

        startActivity(RemoveAccountActivity::class.java, null, options)
    }

    private fun saveAccountNameChange() {
        // There is nothing to save when the view model holds no name.
        val accountName = viewModel.name ?: return

        val currentAccountName = Account.name
        // Unchanged or blank names skip the network call. For example, "  " is rejected, so the
        // name cannot be cleared.
        if (currentAccountName == accountName || accountName.isBlank()) {
            return
        }

        launchOperation {
            val account = UpdateAccount(name = accountName)
            val response = easyOnlineClient.updateAccount(account)

            // Account.name is updated only on success. After a failure the stored name still
            // differs from the edit, so the next exit or editor action tries again.
            if (response.isSuccessful) {
                Account.name = accountName
            } else {
                // Retry calls this method again, which re-reads viewModel.name, so the latest edit
                // is what gets sent.
                showErrorRetryDialog(R.string.server_error, R.string.error_occurred, { saveAccountNameChange() }, { })
            }
        }
    }

    /**
     * The name row is built from viewModel.name, so rebuilt sections show the in-progress edit.
     * afterValueChanged writes every change back to the view model.
     */
    override fun getSections(): List<Section> = buildList {

        add(
                ListSection<RowModel>().apply {
                    addAll(
                            listOf(
                                    RowModel(
                                            drawableRes = R.drawable.ic_at,
                                            titleRes = R.string.settings_account_username,
                                            subtitle = Account.username
                                    ),
                                    EditableRow(
                                            drawableRes = R.drawable.ic_tag,
                                            hint = getString(R.string.settings_account_personal_name),
                                            value = viewModel.name,
                                            afterValueChanged = {
                                                viewModel.name = it
                                            },
                                            onEditorAction = textOnEditorAction
                                    )
                            )
                    )
                }
        )

        // A confirmation dialog comes first, and only its positive button triggers the reset
        // request.
        add(
                HwButtonSection(
                        titleRes = R.string.settings_account_change_account_password,
                        onClickListener = {
                            showDialog(
                                    title = R.string.settings_account_change_password,
                                    message = R.string.settings_account_change_password_message,
                                    positive = R.string.yes,
                                    negative = R.string.no,
                                    positiveAction = {changePassword()},
                                    null
                            )

                        }
                )
        )

        // Logging out also needs confirmation in a dialog before any state is cleared.
        add(
                HwButtonSection(
                        titleRes = R.string.settings_account_log_out,
                        onClickListener = {
                            showDialog(
                                    title = R.string.settings_account_log_out,
                                    message = R.string.settings_account_log_out_message,
                                    positive = R.string.yes,
                                    negative = R.string.no,
                                    positiveAction = {logOutAccount()},
                                    null
                            )
                        }
                )
        )

        // Unlike logout, removal opens its own screen directly without a confirmation dialog here.
        add(
                HwButtonSection(
                        titleRes = R.string.settings_account_remove_account,
                        buttonStyle = HwButtonStyleDestructive(),
                        onClickListener = { startRemoveAccount() }
                )
        )
    }
}
