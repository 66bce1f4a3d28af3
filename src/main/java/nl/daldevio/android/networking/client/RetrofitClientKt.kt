/*
 * Creates a Retrofit service for an API interface and base URL, through
 * AppContext.clientProvider.getClient. The block it passes starts from the given OkHttp client, or
 * from HttpClient's client for that base URL. Unless sendAppReports is false, it adds a server
 * error report interceptor. It then uses the given mapper or HttpObjectMapper.
 */
@file:JvmName("RetrofitClientKt")

package nl.daldevio.android.networking.client

import com.fasterxml.jackson.databind.ObjectMapper
import nl.daldevio.android.networking.interceptor.ServerErrorReportInterceptor
import nl.daldevio.android.networking.json.HttpObjectMapper
import nl.daldevio.android.shared.context.AppContext
import nl.daldevio.android.shared.serverReports.ReportProcess
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import kotlin.reflect.KClass

inline fun <reified T : Any> retrofitClientOf(
    api: KClass<T>,
    baseUrl: HttpUrl,
    client: OkHttpClient? = null,
    mapper: ObjectMapper? = null,
    sendAppReports: Boolean = true,
    reportProcess: ReportProcess = ReportProcess.RestRequest
): T {
    // Only the interface's simple name and the base URL form the key, so calls that differ only in
    // client, mapper or report settings share one key.
    val cacheKey = "${api.java.simpleName}$baseUrl"

    return AppContext.clientProvider.getClient(cacheKey) {
        // Call site of the API, reported along with server errors
        val apiPoint = Throwable().stackTrace[3]
        val preClient = client ?: HttpClient.clientForBaseUrl(baseUrl)
        val postClient = preClient.run {
            if (!sendAppReports) this else newBuilder()
                .addInterceptor(ServerErrorReportInterceptor(reportProcess, apiPoint))
                .build()
        }

        RetrofitClient.buildRetrofit(baseUrl, postClient, mapper ?: HttpObjectMapper)
            .create(api.java)
    }
}
