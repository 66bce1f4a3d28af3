/*
 * Pairs an outgoing message with its operation kind and the callback awaiting its response.
 */
package nl.daldevio.android.wifidevices.websockets.models

class WSOperation(
  var type: OperationType,
  var obj: WSMessage,
  var callback: ((WSResponse?, Throwable?) -> Unit)
) {
  enum class OperationType {
    Subscribe, Unsubscribe, Send
  }
}
