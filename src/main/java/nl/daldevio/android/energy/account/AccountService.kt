/*
 * Retrofit interface for the account token endpoint. Both calls take a ready-made Authorization
 * header and are marked @SkipTokenAuthentication, since they are the calls that obtain a token.
 */
package nl.daldevio.android.energy.account

import com.fasterxml.jackson.annotation.JsonProperty
import nl.daldevio.android.energy.io.easyonline.model.AccountDetails
import nl.daldevio.android.networking.authentication.SkipTokenAuthentication
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header

interface AccountService {
    @SkipTokenAuthentication
    @GET("auth/account/token?include=account")
    suspend fun getAccessToken(@Header("Authorization") credentials: String): AccessTokenResponse

    /**
     * Returns Response<Unit> so that a non-2xx status comes back as a value, which lets the caller
     * read code 401, rather than being thrown as HttpException the way getAccessToken throws it.
     */
    @SkipTokenAuthentication
    @GET("auth/account/token")
    suspend fun tryLogin(@Header("Authorization") credentials: String): Response<Unit>

    data class AccessTokenResponse(
        @JsonProperty("access_token") val token: String,
        @JsonProperty("token_type") val type: String,
        @JsonProperty("expires_in") val expiresIn: Long,
        @JsonProperty("account") val account: AccountDetails?
    )
}
