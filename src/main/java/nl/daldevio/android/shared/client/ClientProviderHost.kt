package nl.daldevio.android.shared.client

/**
 * Interface for specifying which object hosts the application's [ClientProvider].
 */
interface ClientProviderHost {
    /**
     * AppContext casts the application context to this interface, so the application must
     * implement it.
     */
    val clientProvider: ClientProvider
}
