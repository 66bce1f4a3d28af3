package nl.daldevio.android.networking.util

import retrofit2.HttpException

/**
 * The number of responses before this one in its chain of retries (0 for the first answer).
 */
val okhttp3.Response.retryAttempts: Int
    get() = generateSequence(priorResponse) { it.priorResponse }.count()

/**
 * Throws [HttpException] when the response has no 2xx status.
 */
fun <T> retrofit2.Response<T>.throwIfUnsuccessful(): retrofit2.Response<T> {
    if (!isSuccessful) throw HttpException(this)
    return this
}
