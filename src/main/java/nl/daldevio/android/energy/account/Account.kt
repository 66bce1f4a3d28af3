/*
 * Keeps the signed-in account's state: username and uuid are read from and written to stored
 * preferences, while name lives only in memory. loginWithCredentials checks a username and
 * password against the token endpoint, saves them on success and then invalidates the app's
 * current token.
 */
package nl.daldevio.android.energy.account

import nl.daldevio.android.energy.App
import nl.daldevio.android.energy.io.getAccountApiClient
import nl.daldevio.android.shared.context.AppContext
import okhttp3.Credentials
import retrofit2.HttpException

object Account {
    /**
     * Resolved on use rather than when the object loads, since App.instance must exist by then.
     */
    private val storedPreferences get() = App.instance!!.storedPreferences
    /**
     * Lazy, so the account API client is only built on first use.
     */
    private val api by lazy { getAccountApiClient() }

    var name: String? = null

    val username: String?
        get() = storedPreferences.username

    var uuid: String?
        get() = storedPreferences.accountIdentifier
        set(value) {
            storedPreferences.accountIdentifier = value
    }

    override fun toString(): String {
        return "Account(username=$username, uuid=$uuid, name=$name)"
    }

    /**
     * Returns true on a 2xx reply and false on 401, and throws HttpException for any other status;
     * with updateStoredPreference false the credentials are checked but not saved.
     */
    suspend fun loginWithCredentials(username: String, hashedPassword: String, updateStoredPreference: Boolean = true): Boolean {
        val response = api.tryLogin(Credentials.basic(username, hashedPassword))

        return when {
            response.isSuccessful -> {
                if (updateStoredPreference) {
                    storedPreferences.username = username
                    storedPreferences.password = hashedPassword
                }
                // Runs on every successful login, whether or not the credentials were saved.
                AppContext.tokenProvider.invalidateToken()

                true
            }
            response.code() == 401 -> false
            else -> throw HttpException(response)
        }
    }
}
