package nl.daldevio.android.wifidevices.websockets.models

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.databind.JsonNode

/**
 * A received message that is no known message kind, kept as its JSON; device data arrives this way.
 */
class WSData(@get:JsonIgnore val json: JsonNode) : WSMessage() {
    /** The "type" field, for device data the device type's jsonValue. */
    @get:JsonIgnore
    val type: String
        get() = json.path("type").asText("")

    override var device: String?
        get() = json.path("device").textValue()
        set(_) {}
}
