/*
 * Tests the e-mail invite flow from end to end. A second cloud account is added for the invitee,
 * and AddUserHomeActivity is driven to invite that address. The test then logs in as the invitee
 * and checks that a forced home refresh returns only the inviter's home. Each screen state is
 * waited for with waitUntil while the activity runs under Robolectric.
 */
package nl.daldevio.android.energy.settings.myhome.adduserhome

import android.widget.Button
import com.google.android.material.textfield.TextInputLayout
import kotlinx.coroutines.runBlocking
import nl.daldevio.android.energy.R
import nl.daldevio.android.energy.account.Account
import nl.daldevio.android.energy.settings.tariffs.SignedInHome
import nl.daldevio.android.energy.settings.tariffs.hasText
import nl.daldevio.android.energy.util.encryption.sha1String
import nl.daldevio.android.homemanager.datasources.VirtualHomeDataSource
import nl.daldevio.android.homemanager.VHManager
import nl.daldevio.android.homemanager.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.cloud.Cloud

/** A user invited by e-mail sees the home after logging in. */
@RunWith(RobolectricTestRunner::class)
class AddUserHomeTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun anInvitedUserSeesTheHomeAfterLoggingIn() {
        val signedIn = SignedInHome("inviter")
        val friend = "friend-${signedIn.email}"
        // The invitee's stored hash is built from the same password that the login below hashes
        // with sha1String. locked serializes access to the shared cloud.
        signedIn.cloud.locked { signedIn.cloud.accounts.add(friend, "Bob", Cloud.sha1("bob's password")) }

        // Blocks until VHManager.initialize completes, so the activity is built only after it.
        runBlocking { VHManager.initialize() }
        val addUser = Robolectric.buildActivity(AddUserHomeActivity::class.java).setup().get()
        // The e-mail field may appear after setup returns, so it is polled for before it is used.
        waitUntil("e-mail step") { addUser.findViewById<TextInputLayout>(R.id.editTextLayout) != null }
        addUser.findViewById<TextInputLayout>(R.id.editTextLayout).editText!!.setText(friend)
        addUser.findViewById<Button>(R.id.button).performClick()
        // Allows up to 30 seconds. The completion button's text appearing is the only sign that
        // the invitation has finished.
        waitUntil("invitation complete", 30) { addUser.hasText(app.getString(R.string.add_user_complete_button)) }

        runBlocking {
            Account.loginWithCredentials(friend, "bob's password".sha1String())
            // The forced refresh fetches the invitee's homes anew. Comparing the ids as a list
            // asserts exactly one home, the inviter's.
            assertEquals(listOf(signedIn.home.id), VirtualHomeDataSource.refresh(forced = true).map { it.id })
        }
    }
}
