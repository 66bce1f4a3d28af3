/*
 * Four Robolectric tests walk the welcome and login screens by their visible English texts and
 * view ids. They use the tap, type, shows and shownViews helpers and check results in the stub
 * cloud and the app's stored preferences. Each test that needs an existing account seeds it in the
 * cloud with a Cloud.sha1 password before opening a screen. Every tap waits first for the text of
 * the step it expects.
 */
package nl.daldevio.android.energy.setup.user

import android.content.Intent
import java.util.UUID
import kotlinx.coroutines.runBlocking
import nl.daldevio.android.energy.App
import nl.daldevio.android.energy.R
import nl.daldevio.android.energy.setup.user.activity.UserSetupActivity
import nl.daldevio.android.homemanager.waitUntil
import nl.daldevio.android.networking.api.config.ConfigurationApi
import nl.daldevio.android.shared.context.AppContext
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.cloud.Cloud

/** From the welcome screen a user creates an account or logs in (or asks for a password reset mail); the first-home step. */
@RunWith(RobolectricTestRunner::class)
class UserSetupTest {
    /**
     * Accounts are seeded and read here. The random e-mail below keeps each test's account apart
     * from any others in this cloud.
     */
    private val cloud = Cloud.shared()
    /**
     * JUnit creates a new instance per test, so each test gets its own address.
     */
    private val email = "setup-${UUID.randomUUID()}@example.com"

    /**
     * Runs before every test; the English language matters because the steps are found by English
     * texts.
     */
    @Before
    fun configure() = runBlocking { ConfigurationApi.update("1.0", "android", language = "en") }

    /**
     * Started without extras, so it opens on the welcome screen offering Create account and Log
     * in.
     */
    private fun welcome() = Robolectric.buildActivity(UserSetupActivity::class.java).setup().get()

    @Test
    fun aNewUserCreatesAnAccount() {
        val setup = welcome()
        setup.tap(text = "Create account")
        waitUntil("privacy") { setup.shows("Accept and continue") }
        setup.tap(text = "Accept and continue")
        waitUntil("e-mail step") { setup.shows("Enter the e-mail address") }
        // editTextLayout is a box around the field, so type looks inside it for the EditText.
        setup.type(R.id.editTextLayout, email)
        setup.tap(R.id.button)
        waitUntil("name step") { setup.shows("Your name") }
        setup.type(R.id.editTextLayout, "Nora")
        setup.tap(R.id.button)

        waitUntil("account created") { setup.shows("Welcome, Nora!") }
        // The cloud keys accounts by e-mail, and the name typed on the name step must be stored
        // there.
        assertEquals("Nora", cloud.locked { cloud.accounts.accounts[email]?.name })
        assertEquals(email, App.instance!!.storedPreferences.username)
    }

    @Test
    fun aWrongPasswordIsRefusedAndTheRightOneLogsIn() {
        // Seeded with the Cloud.sha1 of the text typed in the second attempt.
        cloud.locked { cloud.accounts.add(email, "Olaf", Cloud.sha1("right password")) }
        val setup = welcome()
        setup.tap(text = "Log in")
        // The wait is for the password box, which appears on the same step as the e-mail box.
        waitUntil("login step") { setup.shownViews().any { it.id == R.id.editTextLayout2 } }
        setup.type(R.id.editTextLayout1, email)
        setup.type(R.id.editTextLayout2, "wrong password")
        setup.tap(R.id.button)
        waitUntil("the refusal") { setup.shows("The e-mail address or password is not correct.") }

        // After closing the refusal, only the password is retyped; the e-mail from the first
        // attempt is left as it was.
        setup.tap(text = "Close")
        setup.type(R.id.editTextLayout2, "right password")
        setup.tap(R.id.button)
        // A successful login is judged by the username stored in preferences.
        waitUntil("logged in") { App.instance!!.storedPreferences.username == email }
    }

    @Test
    fun withoutAHomeTheUserIsAskedForOneOrLogsOut() {
        cloud.locked { cloud.accounts.add(email, "Quinn", Cloud.sha1("pw")) }
        // The credentials go straight into preferences and the cached token is invalidated, so the
        // app has no earlier token to use.
        App.instance!!.storedPreferences.apply { username = email; password = Cloud.sha1("pw") }
        AppContext.tokenProvider.invalidateToken()
        val intent = Intent(RuntimeEnvironment.getApplication(), UserSetupActivity::class.java).putExtra("startFromHomeSetup", true)
        val setup = Robolectric.buildActivity(UserSetupActivity::class.java, intent).setup().get()
        // Both first-home choices must show before going back.
        waitUntil("the first-home step") { setup.shows("Create a new home") && setup.shows("Get invited to a home") }

        // Calls the toolbar back handler directly instead of tapping a view.
        setup.onToolbarBackClicked()
        waitUntil("the question") { setup.shows("Do you want to log out?") }
        setup.tap(text = "Log out")
        // Logging out must clear the stored username and return to the welcome choices.
        waitUntil("logged out") { App.instance!!.storedPreferences.username == null && setup.shows("Create account") }
    }

    @Test
    fun aForgottenPasswordGetsAResetMail() {
        cloud.locked { cloud.accounts.add(email, "Pia", Cloud.sha1("pw")) }
        val setup = welcome()
        setup.tap(text = "Log in")
        waitUntil("login step") { setup.shownViews().any { it.id == R.id.editTextLayout2 } }
        // secondaryButton on the login step opens a dialog with an input field, md_input_message,
        // for the e-mail.
        setup.tap(R.id.secondaryButton)
        waitUntil("the e-mail question") { setup.shownViews().any { it.id == R.id.md_input_message } }
        setup.type(R.id.md_input_message, email)
        setup.tap(text = "Send")
        // The confirmation must name the address the mail went to.
        waitUntil("the mail is sent") { setup.shows("We sent an e-mail to $email") }
    }
}
