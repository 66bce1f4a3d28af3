/*
 * Checks against the shared Cloud test server that a login with the wrong password hash fails,
 * that a login with the right one succeeds, and that the login then records the e-mail as the
 * username.
 */
package nl.daldevio.android.energy.account

import java.util.UUID
import kotlinx.coroutines.runBlocking
import nl.daldevio.android.energy.util.encryption.sha1String
import nl.daldevio.android.networking.api.config.ConfigurationApi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.cloud.Cloud

@RunWith(RobolectricTestRunner::class)
class AccountTest {
    private val cloud = Cloud.shared()

    @Before
    fun configure() = runBlocking {
        // Runs before each test, so the configuration is updated before any login request is made.
        ConfigurationApi.update("1.0", "android", language = "en")
    }

    @Test
    fun loginChecksThePasswordWithTheCloud() = runBlocking {
        // A random address per run keeps this account from clashing with accounts that other tests
        // added to the shared cloud.
        val email = "login-${UUID.randomUUID()}@example.com"
        cloud.locked { cloud.accounts.add(email, "Ann", Cloud.sha1("right password")) }

        assertFalse(Account.loginWithCredentials(email, "wrong password".sha1String()))
        assertTrue(Account.loginWithCredentials(email, "right password".sha1String()))
        assertEquals(email, Account.username)
    }
}
