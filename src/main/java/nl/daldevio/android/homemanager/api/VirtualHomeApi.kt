/*
 * Declares the Retrofit endpoints of the homes server and a property that hands out a client for
 * them. Homes live under locations paths, and members live under accounts. Endpoints that return
 * Response<Unit> leave the status check to the caller, and VHManager does it with
 * throwIfUnsuccessful. The virtualHomeApi getter asks AppContext.clientProvider for a client under
 * the key made of the interface's simple name plus the base url. It passes a lambda that builds
 * the client on the virtual homes base url and adds a server error report interceptor.
 */
package nl.daldevio.android.homemanager.api

import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper
import nl.daldevio.android.homemanager.api.models.AccountAddRequest
import nl.daldevio.android.homemanager.api.models.DeviceAddRequest
import nl.daldevio.android.homemanager.api.models.DeviceMoveRequest
import nl.daldevio.android.homemanager.api.models.DeviceRenameRequest
import nl.daldevio.android.homemanager.api.models.DeviceResult
import nl.daldevio.android.homemanager.api.models.HomeCreateRequest
import nl.daldevio.android.homemanager.api.models.HomeUpdateRequest
import nl.daldevio.android.homemanager.api.models.InvitationRequest
import nl.daldevio.android.homemanager.models.VirtualHome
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
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface VirtualHomeApi {

    @GET("locations")
    suspend fun getHomes(): List<VirtualHome>

    @POST("locations")
    suspend fun createHome(@Body request: HomeCreateRequest): VirtualHome

    @PUT("locations/{home_id}")
    suspend fun updateHome(@Path("home_id") homeId: Int, @Body request: HomeUpdateRequest): VirtualHome

    @GET("locations/{home_id}/settings")
    suspend fun getHomeSettings(@Path("home_id") homeId: Int): JsonNode

    /**
     * The patch body is any JsonNode and is sent as it is.
     */
    @PATCH("locations/{home_id}/settings")
    suspend fun patchHomeSettings(@Path("home_id") homeId: Int, @Body jsonPatch: JsonNode): Response<Unit>

    /**
     * encoded = true means callers must encode the identifier themselves, as VHManager does with
     * Uri.encode.
     */
    @GET("devices/{device_id}")
    suspend fun getDevice(@Path("device_id", encoded = true) identifier: String ): DeviceResult

    /**
     * Rename and move use the same verb and path and differ only in the request body.
     */
    @PUT("devices/{device_id}")
    suspend fun renameDevice(@Path("device_id", encoded = true) identifier: String, @Body request: DeviceRenameRequest): DeviceResult

    @PUT("devices/{device_id}")
    suspend fun moveDevice(@Path("device_id", encoded = true) identifier: String, @Body request: DeviceMoveRequest): DeviceResult

    @DELETE("devices/{device_id}")
    suspend fun removeDevice(@Path("device_id", encoded = true) identifier: String): Response<Unit>

    @POST("devices")
    suspend fun createDevice(@Body request: DeviceAddRequest): VirtualHome

    @POST("accounts")
    suspend fun addCurrentUserToHome(@Body request: AccountAddRequest): VirtualHome

    @POST("locations/{home_id}/invitations")
    suspend fun inviteUser(@Path("home_id") homeId: Int, @Body request: InvitationRequest): Response<Unit>

    @DELETE("accounts/{account_id}")
    suspend fun removeUser(@Path("account_id") accountId: Int): Response<Unit>

}

val virtualHomeApi: VirtualHomeApi get() {
    val api = VirtualHomeApi::class
    val baseUrl = BaseUrl.virtualHomes
    val reportProcess = ReportProcess.RestRequest
    // client and mapper are fixed to null here, so the defaults below always apply.
    val client: OkHttpClient? = null
    val mapper: ObjectMapper? = null
    val reportErrors = true
    // Clients are cached per api and base url
    return AppContext.clientProvider.getClient(api.java.simpleName + baseUrl) {
        // Takes the frame three calls above the one that creates the Throwable and passes it to
        // the interceptor. It throws if the stack has fewer than four frames.
        val element = Throwable().stackTrace[3]
        var httpClient = client ?: HttpClient.clientForBaseUrl(baseUrl)
        if (reportErrors) {
            // newBuilder keeps the base client's settings and adds the interceptor on a new
            // client.
            httpClient = httpClient.newBuilder()
                .addInterceptor(ServerErrorReportInterceptor(reportProcess, element))
                .build()
        }
        // A null mapper falls back to HttpObjectMapper. The created service is cast to
        // VirtualHomeApi on return.
        RetrofitClient.buildRetrofit(baseUrl, httpClient, mapper ?: HttpObjectMapper).create(api.java)
    } as VirtualHomeApi
}
