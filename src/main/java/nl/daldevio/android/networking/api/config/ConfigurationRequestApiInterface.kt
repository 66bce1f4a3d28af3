/*
 * Declares the config server's Retrofit calls, resolved against the base URL ConfigurationApi
 * chooses, each marked to skip token authentication.
 */
package nl.daldevio.android.networking.api.config

import nl.daldevio.android.networking.authentication.SkipTokenAuthentication
import retrofit2.http.GET
import retrofit2.http.Query

internal interface ConfigurationRequestApiInterface {
    /**
     * The uuid is sent as the udid query parameter; Retrofit omits null query values.
     */
    @SkipTokenAuthentication
    @GET("config")
    suspend fun fetchLogInConfiguration(@Query("appVersion") appVersion: String, @Query("platform") platform: String, @Query("udid") udid: String? = null, @Query("mode") mode: String? = null): ConfigResponse

    @SkipTokenAuthentication
    @GET("config")
    suspend fun fetchLogOutConfiguration(@Query("appVersion") appVersion: String, @Query("platform") platform: String): ConfigResponse

    @SkipTokenAuthentication
    @GET("maintenance")
    suspend fun updateMaintenance(): MaintenanceResponse
}
