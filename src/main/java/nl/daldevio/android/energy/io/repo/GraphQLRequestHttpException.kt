/*
 * Signals an HTTP failure whose error body carried a server message.
 */
package nl.daldevio.android.energy.io.repo

class GraphQLRequestHttpException(message: String, cause: Throwable?) : Throwable(message, cause) {
}
