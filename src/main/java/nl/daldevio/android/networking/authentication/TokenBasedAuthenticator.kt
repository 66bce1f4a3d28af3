/*
 * Adds a bearer token from the TokenProvider to outgoing requests. When OkHttp reports an auth
 * challenge, it invalidates the token and resends the request with a newly fetched one, giving up
 * once retryAttempts reaches two. Requests marked shouldSkipTokenAuthentication pass through both
 * paths untouched.
 */
package nl.daldevio.android.networking.authentication

import kotlinx.coroutines.runBlocking
import nl.daldevio.android.networking.util.retryAttempts
import nl.daldevio.android.shared.token.TokenProvider
import okhttp3.Authenticator
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

class TokenBasedAuthenticator(private val provider: TokenProvider) : Interceptor, Authenticator {

    override fun intercept(chain: Interceptor.Chain): Response {
        val ongoingRequest = chain.request()

        if (ongoingRequest.shouldSkipTokenAuthentication) {
            return chain.proceed(request = ongoingRequest)
        }

        val authorizedRequest = ongoingRequest.withAuthenticationToken(provider)
        return chain.proceed(request = authorizedRequest)
    }

    override fun authenticate(route: Route?, response: Response): Request? {
        if (response.request.shouldSkipTokenAuthentication) {
            return null
        }

        // This runs before the retry limit is checked, so the stored token is dropped even when no
        // retry follows.
        provider.invalidateToken()

        val tries = response.retryAttempts
        if (tries >= 2) {
            return null
        }

        return response.request.withAuthenticationToken(provider)
    }

    private fun Request.withAuthenticationToken(provider: TokenProvider): Request {
        // This blocks the calling OkHttp thread, because intercept and authenticate must both
        // return synchronously.
        val token = runBlocking {
            provider.getToken()
        }

        return newBuilder()
            .header("Authorization", "Bearer $token")
            .build()
    }
}
