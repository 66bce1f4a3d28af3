/*
 * Retrofit API with one POST to "boost" that sends a BoostBody and is answered with a BoostCall.
 */
package nl.daldevio.android.energy.settings.device.watermeter

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface BoostService {
    @POST("boost")
    fun postBoost(@Body body: BoostBody): Call<BoostCall>
}
