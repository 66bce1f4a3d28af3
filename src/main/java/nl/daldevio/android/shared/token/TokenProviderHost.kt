package nl.daldevio.android.shared.token

/**
 * Interface for specifying which object hosts the application's [TokenProvider].
 */
interface TokenProviderHost {
    /**
     * AppContext casts the application context to this interface, so the application must
     * implement it.
     */
    val tokenProvider: TokenProvider
}
