/*
 * Retrofit calls that POST state changes to a device's state path, with Jackson-serialized bodies.
 */
package nl.daldevio.android.energy.io.device.request

import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

import nl.daldevio.android.wifidevices.wifidevices.models.device.display.WifiDisplaySupportControl

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

interface DeviceApiInterface {

    /**
     * Both calls hit the same path and differ only in the body key. With encoded = true the
     * identifier is inserted without further URL-encoding, and Response<Unit> leaves HTTP status
     * checks to the caller.
     */
    @POST("{device_identifier}/state")
    suspend fun displayComplete(@Path("device_identifier", encoded = true) identifier: String, @Body request: SupportControls): Response<Unit>

    @POST("{device_identifier}/state")
    suspend fun setSwitchLock(@Path("device_identifier", encoded = true) identifier: String, @Body request: SwitchLockRequest): Response<Unit>

    @JsonInclude(JsonInclude.Include.NON_NULL)
    data class SupportControls(
            @param:JsonProperty("support_controls") val supportControls: WifiDisplaySupportControl
    )

    @JsonInclude(JsonInclude.Include.NON_NULL)
    data class SwitchLockRequest(
            @param:JsonProperty("switch_lock") val switchLock: Boolean
    )
}
