package nl.daldevio.android.shared.token

/**
 * Supplies the bearer token for authenticated requests.
 */
interface TokenProvider {
    /**
     * Returns the cached token when [useCachedToken] allows it and it is still valid, else a new one.
     */
    suspend fun getToken(useCachedToken: Boolean = true): String

    /**
     * Drops the cached token, so the next [getToken] requests a new one.
     */
    fun invalidateToken()
}
