/*
 * Retrofit GET of a device's raw state, returned as an untyped map.
 */
package nl.daldevio.android.energy.io.device.request

import retrofit2.http.GET
import retrofit2.http.Path

interface SuperDirectApiInterface {

    @GET("{device_identifier}/state")
    suspend fun requestRawDeviceState(@Path("device_identifier", encoded = true) identifier: String): Map<Any, Any>

}
