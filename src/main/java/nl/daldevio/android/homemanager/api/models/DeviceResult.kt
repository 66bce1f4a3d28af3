/*
 * Server reply about one device. home is read from location and may be null, in which case
 * VHManager falls back to another home.
 */
package nl.daldevio.android.homemanager.api.models

import com.fasterxml.jackson.annotation.JsonProperty
import nl.daldevio.android.homemanager.models.VirtualHome

data class DeviceResult(
    @JsonProperty("device_id") val identifier: String,
    val name: String,
    val type: String,
    @JsonProperty("location") val home: VirtualHome?
)
