/*
 * Retrofit endpoints that read email preferences with GET and replace them with POST on the same
 * path, both as suspending calls.
 */
package nl.daldevio.android.energy.io

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface MailingApiInterface {
    @GET("email-preferences")
    suspend fun getMailPreferences(): GetMailPreferencesResult

    @POST("email-preferences")
    suspend fun updateMailPreferences(@Body body: UpdateMailPreferencesBody)
}
