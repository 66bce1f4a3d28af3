/*
 * Turns a thrown error or an HTTP error response into a status code and a message. For an
 * HttpException the message is read from the JSON error body; otherwise the throwable's own
 * message is used with code 0.
 */
package nl.daldevio.android.energy.io

import com.google.firebase.crashlytics.FirebaseCrashlytics
import nl.daldevio.android.homemanager.toJsonObject
import retrofit2.HttpException
import retrofit2.Response

class RequestError(val code: Int, val message: String) {
    companion object {
        fun fromError(error: Throwable): RequestError? {
            return when (error) {
                is HttpException -> fromBody(error.response())
                else -> {
                    // A non-HTTP error with no message gives null rather than a RequestError.
                    if (error.message != null) RequestError(0, error.message ?: "")
                    else null
                }
            }
        }

        fun fromBody(response: Response<*>?): RequestError? {
            if (response == null) return null

            // setOf keeps insertion order, so "message" is checked before "error" when the body
            // has both.
            val knownFields = setOf("message", "error")

            var message: String? = null

            runCatching {
                response.errorBody()?.string()?.toJsonObject()?.let { body ->
                    val searchKey = knownFields.firstOrNull { body.hasNonNull(it) }
                    message = searchKey?.let { body.get(it).asText(null) }
                }
            }.onFailure { e ->
                FirebaseCrashlytics.getInstance().recordException(e)
            }

            val code = response.code()
            // Fallback when the body is missing, is not JSON, or has no known field: a 404 with an
            // empty body gets the response's HTTP status message.
            if (message == null) message = response.message()
            return RequestError(code, message!!)
        }
    }
}
