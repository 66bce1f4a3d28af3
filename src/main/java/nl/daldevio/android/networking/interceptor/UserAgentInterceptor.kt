/*
 * Sets the User-Agent header on each request that passes through this OkHttp interceptor.
 */
package nl.daldevio.android.networking.interceptor

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends [userAgent] as the User-Agent of every request.
 */
class UserAgentInterceptor(private val userAgent: String) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // header() replaces any User-Agent already on the request instead of adding a second one.
        val request = chain.request().newBuilder()
            .header("User-Agent", userAgent)
            .build()
        return chain.proceed(request)
    }
}
