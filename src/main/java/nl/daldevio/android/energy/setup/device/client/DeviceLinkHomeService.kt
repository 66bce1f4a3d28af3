/*
 * Retrofit API that GETs appliance/challenge; Jackson maps the JSON challenge and expires_in
 * fields into LinkChallenge.
 */
package nl.daldevio.android.energy.setup.device.client

import com.fasterxml.jackson.annotation.JsonProperty

import retrofit2.http.GET

interface DeviceLinkHomeService {
    @GET("appliance/challenge")
    suspend fun getChallenge(): LinkChallenge

    data class LinkChallenge(
        @JsonProperty("challenge")
        val challenge: String,
        @JsonProperty("expires_in")
        val expiresIn: Long
    )
}
