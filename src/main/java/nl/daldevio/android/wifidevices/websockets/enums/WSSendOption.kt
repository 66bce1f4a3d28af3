package nl.daldevio.android.wifidevices.websockets.enums

/**
 * Options chosen per send request, covering delivery while offline and before authentication.
 */
enum class WSSendOption {
  /**
   * If message cannot be delivered, queue it until the connection is established again.
   */
  QueueWhenNotConnected,

  /**
   * Allow this request also before authentication.
   */
  Unauthenticated
}
