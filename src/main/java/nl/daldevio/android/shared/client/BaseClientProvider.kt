package nl.daldevio.android.shared.client

import java.util.LinkedHashMap

class BaseClientProvider : ClientProvider {

    companion object {
        val TAG = ClientProvider::class.java.simpleName
    }

    private val clients = LinkedHashMap<String, Any?>()

    @Suppress("UNCHECKED_CAST")
    override fun <T> getClient(identifier: String): T? {
        // The cast is unchecked because of erasure, so a wrong T fails where the result is used,
        // not here.
        return this.clients[identifier] as T?
    }

    /**
     * Get a client that is already available or creates a new one based on the parameters
     *
     * This function is thread safe
     */
    @Suppress("SynchronizeOnNonFinalField")
    override fun <T : Any> getClient(identifier: String, default: () -> T): T = synchronized(this.clients) {
        // default() runs inside the lock, so concurrent calls for one identifier create at most
        // one client.
        getClient<T>(identifier) ?: default().also { saveClient(it, identifier) }
    }

    override fun <T : Any> saveClient(client: T, identifier: String) {
        synchronized(this.clients) { this.clients[identifier] = client }
    }

    override fun clear() {
        synchronized(this.clients) { this.clients.clear() }
    }
}
