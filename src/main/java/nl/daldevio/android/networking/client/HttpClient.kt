package nl.daldevio.android.networking.client

import nl.daldevio.android.networking.authentication.withDefaultTokenAuthenticator
import nl.daldevio.android.networking.interceptor.UnknownHostRetryInterceptor
import nl.daldevio.android.networking.interceptor.UserAgentInterceptor
import nl.daldevio.android.shared.context.AppContext
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import okhttp3.logging.HttpLoggingInterceptor.Level

/**
 * An HTTP client to make API calls with.
 *
 * Use one of the following properties:
 * - [unauthenticatedClient]: The client used to make unauthenticated calls with
 * - [authenticatedClient]: a client wrapped with a token authenticator
 *
 * Additionally the following general settings can be set:
 * - The logging level
 * - An override client
 */
object HttpClient {
    private val logger = HttpLoggingInterceptor()
        .apply { level = Level.BASIC }

    /**
     * Every client built here shares this one logger, so a new level applies to them right away.
     */
    var loggingLevel: Level
        get() = logger.level
        set(value) {
            logger.level = value
        }

    /**
     * When set, this replaces both the authenticated and the unauthenticated client.
     */
    private var overrideClient: OkHttpClient? = null

    /**
     * This is built on first use, so AppContext.appUserAgent is read only then. The logger runs
     * after the User-Agent interceptor and sees the request it produced.
     */
    private val lazyBaseClient: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .addInterceptor(UserAgentInterceptor(AppContext.appUserAgent))
            .addInterceptor(logger)
            .addInterceptor(UnknownHostRetryInterceptor())
            .build()
    }

    /**
     * Derived with newBuilder, so it keeps the base interceptors and connection pool and only adds
     * the token authenticator.
     */
    private val lazyAuthenticatedClient: OkHttpClient by lazy {
        lazyBaseClient
            .newBuilder()
            .withDefaultTokenAuthenticator()
            .build()
    }

    /**
     * Overrides for all the base URLs. Saved from [setOverrideForBaseUrl] and retrieved with
     * [clientForBaseUrl]
     */
    private val urlOverrides = HashMap<HttpUrl?, OkHttpClient?>()

    /**
     * A client without token authentication.
     *
     * Use this client when you need to make a call without authentication.
     */
    val unauthenticatedClient: OkHttpClient get() = overrideClient ?: lazyBaseClient

    /**
     * A client to make a regular call.
     *
     * This is the default value, requests are authenticated with a token unless they are
     * marked to skip token authentication.
     */
    val authenticatedClient: OkHttpClient get() = overrideClient ?: lazyAuthenticatedClient

    /**
     * Return the default client for this base URL.
     * Either an override or the [authenticatedClient]
     */
    fun clientForBaseUrl(url: HttpUrl?): OkHttpClient {
        // A per-URL override wins over the global one. A URL with no entry, or one mapped to null,
        // falls back to authenticatedClient.
        return urlOverrides[url] ?: authenticatedClient
    }

    /**
     * Sets an override for a baseUrl
     *
     * Without a [baseUrl], makes [authenticatedClient] and [unauthenticatedClient] return [client]
     * Otherwise the [baseUrl] is used to return [client] when requested from [clientForBaseUrl]
     */
    fun setOverrideForBaseUrl(baseUrl: HttpUrl? = null, client: OkHttpClient?) {
        // A null client clears the global override. For a URL, it stores null, which
        // clientForBaseUrl treats as no override.
        if (baseUrl == null) {
            overrideClient = client
        } else {
            urlOverrides[baseUrl] = client
        }
    }

    /**
     * Clients already handed out keep their own references. The logging level is not reset.
     */
    fun clearOverrides() {
        overrideClient = null
        urlOverrides.clear()
    }
}
