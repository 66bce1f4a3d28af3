/*
 * Caches a token from the subclass's requestNewToken and hands it out until its expiry, counted on
 * the elapsedRealtime clock, has passed. getToken returns the cached value only when the caller
 * allows caching and the expiry is still ahead. Otherwise refreshToken fetches, stores and returns
 * a new token.
 */
package nl.daldevio.android.shared.token

import android.os.SystemClock

abstract class AbstractTokenProvider : TokenProvider {

    private var cachedToken: String? = null
    private var tokenExpireRealtime: Long = 0

    override suspend fun getToken(useCachedToken: Boolean): String {
        if (cachedToken != null) {
            val token = cachedToken.takeIf { useCachedToken && SystemClock.elapsedRealtime() < tokenExpireRealtime }
            if (token != null) {
                return token
            }
        }
        return refreshToken()
    }

    private suspend fun refreshToken() : String {
        val result = requestNewToken()

        cachedToken = result.token
        // Resetting to 0 first means a token without expiresInMillis counts as already expired, so
        // every later getToken refreshes; with 60000 at realtime 1000 it lasts until 61000.
        tokenExpireRealtime = 0
        if (result.expiresInMillis != null) {
            tokenExpireRealtime = SystemClock.elapsedRealtime() + result.expiresInMillis
        }

        return result.token
    }

    /**
     * Only the token is cleared, which is enough because getToken checks cachedToken for null
     * before it looks at the expiry.
     */
    override fun invalidateToken() {
        cachedToken = null
    }

    protected abstract suspend fun requestNewToken() : Token

    inner class Token(
        val token: String,
        val expiresInMillis: Long? = null
    )
}
