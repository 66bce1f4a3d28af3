/*
 * Fetches access tokens for the shared token machinery, using the username and password held in
 * stored preferences. Each fetch also sets Account.uuid and Account.name from the returned account
 * details. When uuid was still null, it first pushes the app version, platform, uuid, environment
 * and language to ConfigurationApi. Failures are turned into TokenRequestError types, and
 * invalidating the token clears the account fields again.
 */
package nl.daldevio.android.energy.account

import java.net.SocketTimeoutException
import java.net.UnknownHostException
import nl.daldevio.android.energy.App
import nl.daldevio.android.energy.AppLocale
import nl.daldevio.android.energy.io.getAccountApiClient
import nl.daldevio.android.networking.api.config.ConfigurationApi
import nl.daldevio.android.shared.context.AppContext
import nl.daldevio.android.shared.token.AbstractTokenProvider
import nl.daldevio.android.shared.token.TokenRequestError
import nl.daldevio.android.shared.util.secondsToMillis
import okhttp3.Credentials
import retrofit2.HttpException

object AccountTokenProvider : AbstractTokenProvider() {
    private val api = getAccountApiClient()

    override suspend fun requestNewToken(): Token {
        try {
            // Missing credentials throw MissingCredentials, which the catch below passes on
            // unchanged.
            val username = App.instance?.storedPreferences?.username ?: throw TokenRequestError.MissingCredentials()
            val password = App.instance?.storedPreferences?.password ?: throw TokenRequestError.MissingCredentials()

            val accessTokenResponse = api.getAccessToken(credentials = Credentials.basic(username, password))
            val accountDetails = accessTokenResponse.account!!

            // Account.uuid is null until a token is fetched, and invalidateToken resets it to
            // null.
            if (Account.uuid == null) {
                // The first token request after login, update the API configuration
                val environment = if (App.instance?.isBetaBuild == true) "intern" else null
                ConfigurationApi.update(AppContext.appVersionName, "android", accountDetails.uuid, environment, AppLocale.appLanguageCode)
            }

            Account.uuid = accountDetails.uuid
            Account.name = accountDetails.name

            // The expiry is shortened by 60 seconds, so expires_in 3600 gives 3540 before
            // secondsToMillis converts it.
            return Token(
                token = accessTokenResponse.token,
                expiresInMillis = (accessTokenResponse.expiresIn - 60).secondsToMillis()
            )
        } catch (error: Throwable) {
            // A 401 means the stored credentials were rejected. Every other HTTP status is passed
            // on with its code.
            if (error is HttpException) {
                throw when (error.code()) {
                    401 -> TokenRequestError.InvalidUsernamePassword()
                    else -> TokenRequestError.HttpError(error.code())
                }
            }

            if (error is SocketTimeoutException || error is UnknownHostException) {
                // Report network failures as the server being unavailable
                throw TokenRequestError.HttpError(503)
            }

            // Anything else, including the TokenRequestError thrown above, is rethrown as it is.
            throw error
        }
    }

    /**
     * Clears the account fields so the next requestNewToken sees a null uuid and updates the
     * configuration again.
     */
    override fun invalidateToken() {
        super.invalidateToken()

        Account.uuid = null
        Account.name = null
    }
}
