package nl.daldevio.android.homemanager.models

import com.fasterxml.jackson.annotation.JsonGetter
import com.fasterxml.jackson.annotation.JsonProperty

import java.io.Serializable

import nl.daldevio.android.wifidevices.wifidevices.models.base.AbstractWiFiDevice

/**
 * Stub class representing a daldevio device inside a virtual home.
 * Used when serializing data to be sent.
 */
data class VHDevice(
    @JsonProperty("device_id")
    val identifier: String,

    @JsonProperty("name")
    private val _name: String? = "",

    val type: String
) : Serializable {

    /**
     * Builds the stub from a full device, sending its type as the JSON value.
     */
    constructor(wifiDevice: AbstractWiFiDevice<*>) : this(wifiDevice.identifier, wifiDevice.name, wifiDevice.type.jsonValue)

    /**
     * Serialized as "name", so a null _name is sent as an empty string.
     */
    @get:JsonGetter("name")
    val name: String
        get() = _name ?: ""
}
