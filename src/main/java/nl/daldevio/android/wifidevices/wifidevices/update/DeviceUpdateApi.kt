package nl.daldevio.android.wifidevices.wifidevices.update

import nl.daldevio.android.networking.client.HttpClient
import nl.daldevio.android.networking.client.RetrofitClient
import nl.daldevio.android.networking.interceptor.ServerErrorReportInterceptor
import nl.daldevio.android.networking.json.HttpObjectMapper
import nl.daldevio.android.networking.util.BaseUrl
import nl.daldevio.android.shared.context.AppContext
import nl.daldevio.android.shared.serverReports.ReportProcess

import okhttp3.OkHttpClient

val deviceUpdateApi: DeviceUpdateApi
    get() {
        val api = DeviceUpdateApi::class
        val baseUrl = BaseUrl.firmwareUpdate
        val reportProcess = ReportProcess.RestRequest
        // Clients are keyed by the API's simple name plus the base URL. The cast requires that
        // anything stored under this key is a DeviceUpdateApi.
        return AppContext.clientProvider.getClient(api.java.simpleName + baseUrl) {
            // Frame of the code that requested the client, attached to server error reports
            val element = Throwable().stackTrace[3]
            val client: OkHttpClient = HttpClient.clientForBaseUrl(baseUrl)
                .newBuilder()
                .addInterceptor(ServerErrorReportInterceptor(reportProcess, element))
                .build()
            RetrofitClient.buildRetrofit(baseUrl, client, HttpObjectMapper)
                .create(api.java)
        } as DeviceUpdateApi
    }
