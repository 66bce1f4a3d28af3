/*
 * Builds typed Retrofit API clients, one cache key per interface and base URL. Each top-level
 * property or function below calls getClient with a base URL and a ReportProcess. getClient hands
 * AppContext.clientProvider a key and a lambda that picks an OkHttp client, may add a
 * ServerErrorReportInterceptor, and creates the Retrofit proxy. The properties have getters only,
 * so every read goes back through the provider.
 */
package nl.daldevio.android.energy.io

import com.fasterxml.jackson.databind.ObjectMapper
import java.util.concurrent.TimeUnit
import nl.daldevio.android.energy.account.AccountService
import nl.daldevio.android.energy.io.device.request.DeviceApiInterface
import nl.daldevio.android.energy.io.device.request.SuperDirectApiInterface
import nl.daldevio.android.energy.io.easyonline.request.EasyOnlineInterface
import nl.daldevio.android.energy.io.export.GraphExportInterface
import nl.daldevio.android.energy.io.notifications.request.NotificationsRegisterInterface
import nl.daldevio.android.energy.settings.device.watermeter.BoostService
import nl.daldevio.android.networking.client.HttpClient
import nl.daldevio.android.networking.client.RetrofitClient
import nl.daldevio.android.networking.interceptor.ServerErrorReportInterceptor
import nl.daldevio.android.networking.json.HttpObjectMapper
import nl.daldevio.android.networking.util.BaseUrl
import nl.daldevio.android.shared.context.AppContext
import nl.daldevio.android.shared.serverReports.ReportProcess
import okhttp3.HttpUrl
import okhttp3.OkHttpClient

internal inline fun <reified API : Any> getClient(baseUrl: HttpUrl, reportProcess: ReportProcess, retrofitClient: OkHttpClient? = null, objectMapper: ObjectMapper? = null, useServerErrorReport: Boolean = true): API {
    val api = API::class.java
    // The key ignores retrofitClient, objectMapper and useServerErrorReport, so two calls with the
    // same interface and base URL share one key even when those arguments differ.
    val key = api.simpleName + baseUrl

    return AppContext.clientProvider.getClient(key) {
        // Frame 3 of a fresh stack trace is handed to the interceptor as the location its error
        // reports carry; changing the call depth above this lambda changes which frame is picked.
        val realException = Throwable().stackTrace[3]

        val client = retrofitClient ?: HttpClient.clientForBaseUrl(baseUrl)
        // newBuilder leaves the passed or shared client untouched and adds the interceptor only to
        // the copy.
        val finalClient = if (useServerErrorReport) {
            client.newBuilder()
                    .addInterceptor(ServerErrorReportInterceptor(reportProcess, realException))
                    .build()
        } else {
            client
        }

        RetrofitClient.buildRetrofit(baseUrl, finalClient, objectMapper
                ?: HttpObjectMapper).create(api)
    }
}

/**
 * Only this client opts out of server error reporting; the others pass true or use the default of
 * true.
 */
internal val superDirectDeviceApiClient get() = getClient<SuperDirectApiInterface>(BaseUrl.superDirect, ReportProcess.RestRequest, useServerErrorReport = false)
internal val deviceApiClient get() = getClient<DeviceApiInterface>(BaseUrl.applianceDirect, ReportProcess.RestRequest, useServerErrorReport = true)

internal val easyOnlineClient get() = getClient<EasyOnlineInterface>(BaseUrl.easyOnline, ReportProcess.RestRequest)

internal fun getAccountApiClient() = getClient<AccountService>(BaseUrl.easyOnline, ReportProcess.RestRequest)
internal val sayonaraClient get() = getClient<SayonaraInterface>(BaseUrl.sayonara, ReportProcess.RestRequest)

internal val registerNotificationApiClient get() = getClient<NotificationsRegisterInterface>(BaseUrl.push, ReportProcess.RestRequest)

internal fun getWaterMeterClient() = getClient<BoostService>(BaseUrl.deviceBoost, ReportProcess.RestRequest)

internal val graphExportClient: GraphExportInterface get() {
    // A new client with a 60 second read timeout is built on every read of this property, before
    // the key lookup.
    val client = HttpClient.authenticatedClient.newBuilder()
            .readTimeout(60, TimeUnit.SECONDS)
            .build()
    return getClient(BaseUrl.csvExport, ReportProcess.RestRequest, client)
}

internal val mailingClient get() = getClient<MailingApiInterface>(BaseUrl.mailManager, ReportProcess.RestRequest)
