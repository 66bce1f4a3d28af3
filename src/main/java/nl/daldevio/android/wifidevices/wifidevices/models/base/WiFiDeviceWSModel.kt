/*
 * Holds the flat form of a device as it travels over websockets, and converts between
 * AbstractWiFiDevice objects and JSON through WiFiDeviceObjectMapper. The type string also acts as
 * the discriminator for the polymorphic state field, which lets the mapper pick the state
 * subclass. toDevice then rebuilds a typed device from the parsed fields.
 */
package nl.daldevio.android.wifidevices.wifidevices.models.base

import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonTypeInfo
import com.fasterxml.jackson.core.JsonProcessingException

import nl.daldevio.android.wifidevices.json.WiFiDeviceObjectMapper
import nl.daldevio.android.wifidevices.websockets.models.WSData

/**
 * state is read and written by subtype name through the sibling "type" property
 * (EXTERNAL_PROPERTY), so "type" must equal the name registered for the state subtype.
 */
data class WiFiDeviceWSModel(
        var type: String,

        @JsonProperty("device")
        var identifier: String,

        var name:       String?,
        var online:     Boolean,
        var model:      String?,
        var version:    String?,

        @JsonProperty("wifi_ssid")
        var wifiSSID:     String?,

        @JsonProperty("wifi_strength")
        var wifiStrength: Int?,

        @JsonProperty("external_info")
        var externalInfo:String?,

        @JsonTypeInfo(
                include  = JsonTypeInfo.As.EXTERNAL_PROPERTY,
                property = "type",
                use      = JsonTypeInfo.Id.NAME
        )
        var state: WiFiDeviceState?
) {
    /**
     * type is written as jsonValue so that withJsonName can resolve it again when the model is
     * read back.
     */
    constructor(device: AbstractWiFiDevice<*>) : this(
            device.type.jsonValue,
            device.identifier,
            device.name,
            device.isOnline,
            device.model,
            device.version,
            device.wifiSSID,
            device.wifiStrength,
            device.externalInfo,
            device.state
    )

    inline fun <reified T: AbstractWiFiDevice<*>> toDevice() : T? {

        // An unrecognised type string gives null rather than an exception.
        val type = WiFiDeviceType.withJsonName(type) ?: return null
        // A null state is replaced by a fresh default instance of the type's state class.
        val device = type.newInstance(identifier, state)

        device.name         = name
        device.model        = model
        device.version      = version
        device.isOnline     = online
        device.wifiSSID     = wifiSSID
        device.wifiStrength = wifiStrength
        device.externalInfo = externalInfo

        // Because T is reified this cast is checked, so toDevice<Battery>() on a "p1dongle" model
        // throws ClassCastException instead of returning null.
        return device as T?

    }

    @Throws(JsonProcessingException::class)
    fun toJson() : String {
        return WiFiDeviceObjectMapper.writeValueAsString(this)
    }

    companion object {
        @Throws(JsonProcessingException::class)
        fun fromJson(json: String) : WiFiDeviceWSModel {
            // The string is parsed into a tree first, then bound to this class.
            return WiFiDeviceObjectMapper.treeToValue(
                    WiFiDeviceObjectMapper.readTree(json),
                    WiFiDeviceWSModel::class.java
            )
        }

        @Throws(JsonProcessingException::class)
        fun fromWSData(data: WSData) : WiFiDeviceWSModel {

            // data.json is handed straight to treeToValue, so it is already a parsed tree and no
            // string parsing happens here.
            return WiFiDeviceObjectMapper.treeToValue(
                    data.json,
                    WiFiDeviceWSModel::class.java
            )
        }
    }

}
