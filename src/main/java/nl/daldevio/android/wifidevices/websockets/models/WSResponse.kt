package nl.daldevio.android.wifidevices.websockets.models

import com.fasterxml.jackson.annotation.JsonIgnore
import java.io.IOException

/**
 * Answer to the message with the same message_id. A status of 2xx means success.
 */
class WSResponse : WSMessage() {
    var status: Int = 0
    var message: String? = null

    fun isSuccess(): Boolean = status in 200..299

    /** The failure as an error, null on success. */
    @get:JsonIgnore
    val error: Throwable?
        get() = if (isSuccess()) null else IOException("Request failed with status $status${message?.let { ": $it" } ?: ""}")
}
