/*
 * Checks that when the cloud rejects a token with 401, the app gets a new token from the stored
 * credentials and repeats the request, so the caller only sees success. A new account is stored in
 * preferences and a token taken, then that token is removed from the cloud before accountDetails
 * is called.
 */
package nl.daldevio.android.networking.authentication

import java.util.UUID
import kotlinx.coroutines.runBlocking
import nl.daldevio.android.energy.App
import nl.daldevio.android.energy.io.easyOnlineClient
import nl.daldevio.android.networking.api.config.ConfigurationApi
import nl.daldevio.android.shared.context.AppContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.cloud.Cloud

@RunWith(RobolectricTestRunner::class)
class TokenBasedAuthenticatorTest {
    private val cloud = Cloud.shared()

    @Test
    fun aRejectedTokenIsRenewedAndTheCallRepeated() = runBlocking {
        // The config is loaded first, so the clients use the cloud's endpoints.
        ConfigurationApi.update("1.0", "android", language = "en")
        val email = "token-${UUID.randomUUID()}@example.com"
        val account = cloud.locked { cloud.accounts.add(email, "Bo", Cloud.sha1("pw")) }
        App.instance!!.storedPreferences.username = email
        App.instance!!.storedPreferences.password = Cloud.sha1("pw")
        // Drops any token cached by an earlier test, so getToken signs in as this account.
        AppContext.tokenProvider.invalidateToken()

        val first = AppContext.tokenProvider.getToken()
        // The cloud forgets the token, as when it expires there: the next call gets a 401.
        cloud.locked { cloud.accounts.tokens.remove(first) }

        val response = easyOnlineClient.accountDetails()

        assertTrue(response.isSuccessful)
        // The uuid in the body shows the repeated call ran as this account.
        assertEquals(account.uuid, response.body()!!.uuid)
        // After the retry, the provider holds the renewed token, not the removed one.
        assertNotEquals(first, AppContext.tokenProvider.getToken())
    }
}
