package nl.daldevio.android.wifidevices.websockets.helpers

import android.content.Intent
import nl.daldevio.android.shared.broadcast.sendLocalBroadcast
import nl.daldevio.android.wifidevices.websockets.models.WSMessage
import nl.daldevio.android.wifidevices.websockets.models.WSPatch

/**
 * Handles received messages inside the library before they are broadcast: a patch pushed for a
 * device is passed on as a JSON-patch broadcast, which the device data source applies.
 */
object WSMessageHandler {

    fun handle(message: WSMessage) {
        when (message) {
            is WSPatch -> {
                val device = message.device ?: return
                val patch = message.patch ?: return
                sendLocalBroadcast(Intent("wifi-devices.websocket.RECEIVED_JSON_PATCH").also {
                    it.putExtra("device", device)
                    it.putExtra("patch", patch.toString())
                })
            }

            else -> {}
        }
    }
}
