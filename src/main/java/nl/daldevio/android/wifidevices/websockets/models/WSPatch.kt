package nl.daldevio.android.wifidevices.websockets.models

import com.fasterxml.jackson.databind.JsonNode

/**
 * A JSON Patch (RFC 6902) on a device's model, e.g. [{"op":"replace","path":"/state/power_on","value":false}].
 */
class WSPatch(device: String? = null, var patch: JsonNode? = null) : WSMessage() {
    init {
        this.device = device
    }
}
