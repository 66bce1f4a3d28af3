package nl.daldevio.android.wifidevices.websockets.enums

/**
 * Lifecycle of one socket: Connected is reached first, then Authenticated as a separate step.
 */
enum class WSConnectionState {
  /**
   * Not connected to the WebSocket server.
   */
  Disconnected,

  /**
   * Connecting to the WebSocket server.
   */
  Connecting,

  /**
   * Connected to the WebSocket server, but not authenticated yet.
   */
  Connected,

  /**
   * Authenticated user to the WebSocket server.
   */
  Authenticated,

  /**
   * Disconnecting from the WebSocket server.
   */
  Disconnecting
}
