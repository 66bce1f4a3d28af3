/*
 * Registers receivers on the app's broadcast manager for three WebSocket intent actions, unpacks
 * each intent's extras and passes them to the given callback. Each function returns the receiver
 * it registered.
 */
package nl.daldevio.android.wifidevices.websockets.helpers

import android.content.BroadcastReceiver
import android.content.Intent
import nl.daldevio.android.shared.broadcast.registerReceiver
import nl.daldevio.android.shared.context.AppContext
import nl.daldevio.android.shared.util.IntentCompat
import nl.daldevio.android.wifidevices.websockets.models.WSMessage
import nl.daldevio.android.wifidevices.websockets.models.WSResponse

object WSBroadcast {

  fun onMessageReceived(onReceive: (WSMessage) -> Unit): BroadcastReceiver = AppContext.broadcastManager.registerReceiver("wifi-devices.websocket.RECEIVED_MESSAGE") {
    // A message extra that comes back null skips the callback instead of failing.
    it.getMessage()?.let(onReceive)
  }

  fun onPatchReceived(onReceive: (String, String) -> Unit): BroadcastReceiver = AppContext.broadcastManager.registerReceiver("wifi-devices.websocket.RECEIVED_JSON_PATCH") {
    val device = it.getDevice()
    val patch = it.getPatch()
    // The callback runs only when both the device and patch string extras are present; an intent
    // missing either is dropped silently.
    if (device != null && patch != null) onReceive(device, patch)
  }

  fun onSubscriptionFailed(onReceive: (String, WSResponse?, Throwable?) -> Unit): BroadcastReceiver = AppContext.broadcastManager.registerReceiver("wifi-devices.websocket.SUBSCRIBE_FAILED") {
    // Only the device is required; response and error are passed on as nullable, so a failure may
    // carry either, both or neither.
    it.getDevice()?.let { device -> onReceive(device, it.getResponse(), it.getError()) }
  }


  /* region Helpers */

  private fun Intent.getDevice() = getStringExtra("device")

  private fun Intent.getMessage() = IntentCompat.getSerializableExtra(this, "message", WSMessage::class.java)

  private fun Intent.getResponse() = IntentCompat.getSerializableExtra(this, "response", WSResponse::class.java)

  private fun Intent.getPatch() = getStringExtra("patch")

  private fun Intent.getError() = IntentCompat.getSerializableExtra(this, "error", Throwable::class.java)

  /* endregion */
}
