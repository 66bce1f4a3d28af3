/*
 * Sets an Accept-Language header carrying the fixed lang value on every outgoing request,
 * replacing any earlier value for that header, then passes the request on.
 */
package nl.daldevio.android.networking.interceptor

import okhttp3.Interceptor
import okhttp3.Response

class AcceptLanguageClient(
    private val lang: String
): Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val newRequest = request.newBuilder()
            .header("Accept-Language", lang)
            .build()
        return chain.proceed(newRequest)
    }
}
