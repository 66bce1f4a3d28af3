/*
 * Drives the account settings screens for an account set up by SignedInHome and checks the outcome
 * in the cloud or the app. It covers renaming through the name field, the password-reset
 * confirmation, logging out and removing the account. Each test builds its activity with
 * Robolectric, then alternates waitUntil on shown text with taps, since the screens update only
 * after their calls complete. Removal passes a warning, a password step that first refuses a wrong
 * password, and a final confirmation. Afterwards, both the cloud's account table and a fresh
 * credential login are checked.
 */
package nl.daldevio.android.energy.settings.account

import android.view.inputmethod.EditorInfo
import android.widget.EditText
import kotlinx.coroutines.runBlocking
import nl.daldevio.android.energy.App
import nl.daldevio.android.energy.account.Account
import nl.daldevio.android.energy.app_entry.BaseAppEntryActivity
import nl.daldevio.android.energy.settings.tariffs.SignedInHome
import nl.daldevio.android.energy.setup.user.activity.UserSetupActivity
import nl.daldevio.android.energy.setup.user.shownViews
import nl.daldevio.android.energy.setup.user.shows
import nl.daldevio.android.energy.setup.user.tap
import nl.daldevio.android.energy.setup.user.type
import nl.daldevio.android.energy.R
import nl.daldevio.android.homemanager.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import nl.daldevio.android.energy.util.encryption.sha1String

/** Account settings (name, password reset mail, log out) and removing the account. */
@RunWith(RobolectricTestRunner::class)
class AccountSettingsTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * A new AccountActivity on each call, built after SignedInHome has stored the account the
     * screen should show.
     */
    private fun settings() = Robolectric.buildActivity(AccountActivity::class.java).setup().get()

    @Test
    fun theNewNameIsSaved() {
        val signedIn = SignedInHome("rename")
        val screen = settings()
        waitUntil("the name field") { screen.shownViews().any { it is EditText } }
        (screen.shownViews().first { it is EditText } as EditText).apply { requestFocus(); setText("Renamed") }.onEditorAction(EditorInfo.IME_ACTION_DONE)
        // The name is read inside cloud.locked, so the poll reads it under the same lock the
        // cloud's writes use.
        waitUntil("the cloud has the new name") { signedIn.cloud.locked { signedIn.account.name } == "Renamed" }
    }

    @Test
    fun changingThePasswordSendsTheResetMail() {
        val signedIn = SignedInHome("password")
        val screen = settings()
        waitUntil("the change password button") { screen.shows("Change password") }
        screen.tap(text = "Change password")
        waitUntil("the question") { screen.shows("We will send you an e-mail to set a new password.") }
        screen.tap(text = "Yes")
        // The message names the account's own address, confirming the mail targets that account.
        waitUntil("the mail sent") { screen.shows("We sent an e-mail to ${signedIn.email} to reset your password.") }
    }

    @Test
    fun loggingOutForgetsTheAccountAndRestarts() {
        SignedInHome("logout")
        val screen = settings()
        waitUntil("the log out button") { screen.shows("Log out") }
        screen.tap(text = "Log out")
        waitUntil("the question") { screen.shows("Do you want to log out?") }
        screen.tap(text = "Yes")

        // Each poll pops the next started intent, so any screens started earlier are skipped until
        // the entry screen appears.
        waitUntil("the entry screen") { shadowOf(app).nextStartedActivity?.component?.className == BaseAppEntryActivity::class.java.name }
        // Logging out must leave the stored username null, not just empty.
        assertNull(App.instance!!.storedPreferences.username)
    }

    @Test
    fun aRemovedAccountCanNoLongerLogIn() {
        val signedIn = SignedInHome("remove")
        val screen = Robolectric.buildActivity(RemoveAccountActivity::class.java).setup().get()
        // This first wait allows up to 30 seconds and needs both the warning and the Next button
        // before continuing.
        waitUntil("the warning", seconds = 30) { screen.shows("When you remove your account") && screen.shows("Next") }
        screen.tap(text = "Next")
        waitUntil("the password step") { screen.shows("Enter your password") }
        screen.type(R.id.editTextLayout, "wrong")
        screen.tap(text = "Next")
        // A wrong password is tried first; the flow must refuse it and stay on this step.
        waitUntil("the refusal") { screen.shows("The password is not correct") }
        // "pw" is the password SignedInHome's account has, the same text the login check below
        // hashes.
        screen.type(R.id.editTextLayout, "pw")
        screen.tap(text = "Next")
        waitUntil("the last question") { screen.shows("Remove my account") }
        screen.tap(text = "Remove my account")

        waitUntil("removed", seconds = 30) { screen.shows("Your account has been removed.") }
        assertFalse(signedIn.cloud.locked { signedIn.cloud.accounts.accounts.containsKey(signedIn.email) })
        // Logging in again with the correct hashed password fails, so the cloud itself refuses the
        // removed account, not just the screen.
        assertFalse(runBlocking { Account.loginWithCredentials(signedIn.email, "pw".sha1String()) })
        screen.tap(text = "Close")
        // Closing after removal starts the user setup screen.
        assertEquals(UserSetupActivity::class.java.name, shadowOf(app).nextStartedActivity?.component?.className)
    }
}
