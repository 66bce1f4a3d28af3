/*
 * Retrofit description of a device's local setup HTTP API; every path is resolved against the base
 * URL the Retrofit instance is built with. Every method except secureChallenge is marked
 * @SkipTokenAuthentication. Methods that return a plain body type throw HttpException on non-2xx
 * replies. Those that return Response leave the status code for the caller to check.
 */
package nl.daldevio.android.wifidevices.setup.client

import nl.daldevio.android.networking.authentication.SkipTokenAuthentication
import nl.daldevio.android.wifidevices.setup.models.ConfigurationChallenge
import nl.daldevio.android.wifidevices.setup.models.ConfigurationHandshake
import nl.daldevio.android.wifidevices.setup.models.WiFiConnectRequest
import nl.daldevio.android.wifidevices.setup.models.WiFiScanResult

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST

interface LocalDeviceSetupClient {

    @SkipTokenAuthentication
    @GET("handshake")
    suspend fun handshake(): ConfigurationHandshake

    /**
     * Hits the same endpoint as handshake, but only the response status is used, and the request
     * carries a Connect-Timeout header of 1000.
     */
    @SkipTokenAuthentication
    @GET("handshake")
    @Headers("Connect-Timeout: 1000")
    suspend fun isConnected(): Response<Unit>

    @SkipTokenAuthentication
    @POST("api/challenge")
    suspend fun challenge(
        @Body challenge: ConfigurationChallenge
    ): ConfigurationChallenge

    @POST("api/challenge")
    suspend fun secureChallenge(
        @Body challenge: ConfigurationChallenge
    ): Response<ConfigurationChallenge>

    @SkipTokenAuthentication
    @GET("wifi/networks")
    suspend fun listNetworks(): List<WiFiScanResult>

    @SkipTokenAuthentication
    @POST("wifi/connect")
    suspend fun connectToNetwork(@Body network: WiFiConnectRequest): Response<Unit>
}
