/*
 * Signals a GraphQL response that came back with errors.
 */
package nl.daldevio.android.energy.io.repo

class GraphQLResponseException(message: String, cause: Throwable?) : Throwable(message, cause) {
}
