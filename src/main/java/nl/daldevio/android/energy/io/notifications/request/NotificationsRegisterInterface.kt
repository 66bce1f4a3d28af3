/*
 * Declares the Retrofit call that registers a push token. Three identifiers go into the URL path,
 * and protocol, token and name go into the JSON body. The suspend call returns the raw Response,
 * so callers check the HTTP status themselves.
 */
package nl.daldevio.android.energy.io.notifications.request

import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

interface NotificationsRegisterInterface {

    /**
     * encoded = true puts each id into the path unescaped, so the values must already be URL-safe.
     */
    @POST("registry/{project_id}/{app_id}/{persistent_id}")
    suspend fun registerNotifications(
        @Path("project_id", encoded = true) projectId: String,
        @Path("app_id", encoded = true) appId: String,
        @Path("persistent_id", encoded = true) persistentId: String,
        @Body request: RegisterNotificationsRequest
    ): Response<Unit>

    /**
     * NON_NULL omits null fields, but all three fields are non-null Strings, so each request sends
     * all of them.
     */
    @JsonInclude(JsonInclude.Include.NON_NULL)
    data class RegisterNotificationsRequest(
        @JsonProperty("protocol") val protocol: String,
        @JsonProperty("token") val token: String,
        @JsonProperty("name") val name: String
    )
}
