/*
 * Request body for moving a device, with its fields sent as device_id and location_id.
 */
package nl.daldevio.android.homemanager.api.models

import com.fasterxml.jackson.annotation.JsonProperty

data class DeviceMoveRequest(@JsonProperty("device_id") val deviceIdentifier: String,
                             @JsonProperty("location_id") val homeId: Int)
