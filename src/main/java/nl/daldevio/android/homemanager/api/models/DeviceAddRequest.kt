/*
 * Request body for linking a device. homeId, deviceType, deviceName and macAddress go out as
 * location_id, type, name and mac_address, while challenge and response keep their names.
 */
package nl.daldevio.android.homemanager.api.models

import com.fasterxml.jackson.annotation.JsonProperty

data class DeviceAddRequest(@JsonProperty("location_id") val homeId: Int,
                            @JsonProperty("type") val deviceType: String,
                            @JsonProperty("name") val deviceName: String,
                            @JsonProperty("mac_address") val macAddress: String,
                            val challenge: String,
                            val response: String)
