/*
 * Defines IOException-based WebSocket errors whose text falls back to a fixed string when no
 * message exists.
 */
package nl.daldevio.android.wifidevices.websockets.errors

import java.io.IOException

abstract class WebSocketError(
  message: String?,
  cause: Throwable? = null
) : IOException(message, cause) {

  class NotConnected : WebSocketError("Not connected to server")

  override fun toString(): String = message ?: "Unknown web socket error"
}
