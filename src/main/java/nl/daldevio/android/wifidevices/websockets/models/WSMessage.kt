package nl.daldevio.android.wifidevices.websockets.models

import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonSubTypes
import com.fasterxml.jackson.annotation.JsonTypeInfo
import java.io.Serializable

/**
 * Base of every message on the device WebSocket. The message kind travels in the "type" field
 * (hello, subscribe, unsubscribe, patch, response). Device data carries a device type in that
 * field instead, so it matches no kind here and is read as [WSData].
 */
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY, property = "type")
@JsonSubTypes(
    JsonSubTypes.Type(value = WSHello::class, name = "hello"),
    JsonSubTypes.Type(value = WSSubscription.Subscribe::class, name = "subscribe"),
    JsonSubTypes.Type(value = WSSubscription.Unsubscribe::class, name = "unsubscribe"),
    JsonSubTypes.Type(value = WSPatch::class, name = "patch"),
    JsonSubTypes.Type(value = WSResponse::class, name = "response"),
)
@JsonInclude(JsonInclude.Include.NON_NULL)
abstract class WSMessage : Serializable {
    /** Set when sent; a response carries the id of the message it answers. */
    var message_id: Int = 0

    /** Identifier of the device the message is about, e.g. "p1dongle/3c39e720ff00". */
    open var device: String? = null
}
