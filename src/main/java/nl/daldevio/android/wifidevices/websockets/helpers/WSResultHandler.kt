/*
 * Keeps pending operations keyed by message id and completes each one at most once when its
 * response or error arrives.
 */
package nl.daldevio.android.wifidevices.websockets.helpers

import java.util.concurrent.ConcurrentHashMap
import nl.daldevio.android.wifidevices.websockets.models.WSOperation
import nl.daldevio.android.wifidevices.websockets.models.WSResponse

class WSResultHandler {
  private var operations: MutableMap<Int, WSOperation> = ConcurrentHashMap()

  internal fun register(operation: WSOperation) {
    // A second operation with the same message_id replaces the first, whose callback then never
    // runs.
    operations[operation.obj.message_id] = operation
  }

  internal fun response(response: WSResponse? = null, error: Throwable? = null, sequence: Int): WSOperation? {
    // Because remove takes the entry out, a repeated response for the same sequence finds nothing
    // and returns null.
    return operations.remove(sequence)?.apply {
      callback?.invoke(response, error)
    }
  }
}
