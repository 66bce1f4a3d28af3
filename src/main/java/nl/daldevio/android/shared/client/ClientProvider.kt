/*
 * Contract for a store of client objects kept under string identifiers.
 */
package nl.daldevio.android.shared.client

interface ClientProvider {
    fun <T> getClient(identifier: String): T?
    fun <T : Any> getClient(identifier: String, default: () -> T): T
    fun <T : Any> saveClient(client: T, identifier: String)
    fun clear()
}
