/*
 * Declares the Retrofit calls that read and start a device's firmware update, plus a property that
 * asks the app-wide client provider for an implementation. The request is keyed by the interface's
 * simple name plus the firmware-update base URL, and a lambda that builds the client is passed
 * along with it.
 */
package nl.daldevio.android.wifidevices.wifidevices.update

import nl.daldevio.android.networking.client.HttpClient
import nl.daldevio.android.networking.client.RetrofitClient
import nl.daldevio.android.networking.interceptor.ServerErrorReportInterceptor
import nl.daldevio.android.networking.json.HttpObjectMapper
import nl.daldevio.android.networking.util.BaseUrl
import nl.daldevio.android.shared.context.AppContext
import nl.daldevio.android.shared.serverReports.ReportProcess

import okhttp3.OkHttpClient
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Firmware updates of a device through the cloud. The identifier ("type/mac") spans two path
 * segments.
 */
interface DeviceUpdateApi {

    /**
     * encoded = true stops Retrofit from percent-encoding the slash in the identifier.
     */
    @GET("{device_identifier}/update")
    suspend fun getUpdateState(@Path("device_identifier", encoded = true) identifier: String): DeviceUpdateState

    /**
     * Returns the raw Response so the caller can check the HTTP status; the body is read as Unit.
     */
    @POST("{device_identifier}/update")
    suspend fun startUpdate(
        @Path("device_identifier", encoded = true) identifier: String,
        @Body request: DeviceUpdateRequest
    ): Response<Unit>
}

val deviceUpdateApi: DeviceUpdateApi
    get() {
        val api = DeviceUpdateApi::class
        val baseUrl = BaseUrl.firmwareUpdate
        val reportProcess = ReportProcess.RestRequest
        return AppContext.clientProvider.getClient(api.java.simpleName + baseUrl) {
            // Frame of the code that requested the client, attached to server error reports
            val element = Throwable().stackTrace[3]
            // Changing how deeply this lambda is called shifts which caller frame index 3 picks.
            val client: OkHttpClient = HttpClient.clientForBaseUrl(baseUrl)
                .newBuilder()
                .addInterceptor(ServerErrorReportInterceptor(reportProcess, element))
                .build()
            RetrofitClient.buildRetrofit(baseUrl, client, HttpObjectMapper)
                .create(api.java)
        } as DeviceUpdateApi
    }
