/*
 * Retrofit service that sends a GET to the base URL with os, app and target query values and
 * returns a GetUrlResult.
 */
package nl.daldevio.android.energy.io

import retrofit2.http.GET
import retrofit2.http.Query

interface RedirectApiInterface {

    /**
     * The values are marked as already encoded, so Retrofit sends them without URL-encoding.
     */
    @GET(".")
    suspend fun getUrl(
        @Query("os", encoded = true) os: String,
        @Query("app", encoded = true) app: String,
        @Query("target", encoded = true) target: String
    ): GetUrlResult

}
