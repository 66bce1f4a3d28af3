/*
 * Retrofit calls for account deletion: prepare and delete hit the base URL itself, while status
 * fetches whatever URL it is given.
 */
package nl.daldevio.android.energy.io

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Url

interface SayonaraInterface {
    @GET(".")
    suspend fun prepare(): AccountDeletePrepareResult

    @POST(".")
    suspend fun delete(@Body body: AccountDeleteBody): AccountDeleteResponse

    @GET
    suspend fun status(@Url url: String): AccountDeleteResponse
}
