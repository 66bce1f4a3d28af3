/*
 * Retrofit declarations for the account, device and appliance endpoints of the EasyOnline service.
 * The two auth endpoints return a Call, which the caller must execute or enqueue itself. The other
 * endpoints are suspend functions that return a Response, so callers check the status code
 * themselves. The account-exists, signup and recovery requests carry the SkipTokenAuthentication
 * marker; the other endpoints do not.
 */
package nl.daldevio.android.energy.io.easyonline.request

import nl.daldevio.android.energy.io.easyonline.model.AccountDetails
import nl.daldevio.android.energy.io.easyonline.model.DevicesResponse
import nl.daldevio.android.energy.io.easyonline.model.LoginResponse
import nl.daldevio.android.energy.io.easyonline.model.SignUpDetails
import nl.daldevio.android.energy.io.easyonline.model.SignUpResponse
import nl.daldevio.android.energy.io.easyonline.model.UpdateAccount
import nl.daldevio.android.networking.authentication.SkipTokenAuthentication
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path

interface EasyOnlineInterface {

    @GET("auth/devices")
    fun devices(): Call<DevicesResponse>

    @GET("auth/login")
    fun login(): Call<LoginResponse>

    @GET("account")
    suspend fun accountDetails(): Response<AccountDetails>

    @PATCH("account")
    suspend fun updateAccount(@Body name: UpdateAccount): Response<Any>

    /**
     * With encoded = true, Retrofit inserts the identifier into the path unchanged, so the caller
     * must escape any reserved characters beforehand.
     */
    @DELETE("appliance/{identifier}")
    suspend fun unlinkAppliance(@Path("identifier", encoded = true) identifier: String): Response<Unit>

    /**
     * Form-encoded: the value passed as email is sent as the form field "name".
     */
    @FormUrlEncoded
    @PATCH("appliance/{identifier}")
    suspend fun renameAppliance(@Path("identifier", encoded = true) identifier: String, @Field("name") email: String): Response<Any>

    @FormUrlEncoded
    @SkipTokenAuthentication
    @POST("account/exists")
    suspend fun checkAccountExists(@Field("email") email: String): Response<Any>

    @SkipTokenAuthentication
    @POST("auth/signup")
    suspend fun signUp(@Body signUpDetails: SignUpDetails): Response<SignUpResponse>

    @FormUrlEncoded
    @SkipTokenAuthentication
    @POST("auth/recovery")
    suspend fun recoveryPassword(@Field("email") email: String): Response<Any>
}
