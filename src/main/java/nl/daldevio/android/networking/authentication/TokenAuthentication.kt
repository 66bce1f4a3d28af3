package nl.daldevio.android.networking.authentication

import nl.daldevio.android.shared.context.AppContext
import okhttp3.OkHttpClient
import okhttp3.Request
import retrofit2.Invocation

/**
 * True when the request comes from a Retrofit method annotated with [SkipTokenAuthentication].
 */
val Request.shouldSkipTokenAuthentication: Boolean
    get() = tag(Invocation::class.java)?.method()?.isAnnotationPresent(SkipTokenAuthentication::class.java) == true

/**
 * Adds a [TokenBasedAuthenticator] on the app's token provider, as interceptor and as authenticator.
 */
fun OkHttpClient.Builder.withDefaultTokenAuthenticator(): OkHttpClient.Builder {
    val authenticator = TokenBasedAuthenticator(AppContext.tokenProvider)
    return addInterceptor(authenticator).authenticator(authenticator)
}
