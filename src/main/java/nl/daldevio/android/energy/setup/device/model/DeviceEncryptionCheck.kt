/*
 * Waits for a P1 dongle's reported telegram state to tell whether the device is encrypted.
 */
package nl.daldevio.android.energy.setup.device.model

import android.app.Activity
import android.content.BroadcastReceiver
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import nl.daldevio.android.energy.io.SingleDeviceWebSocketBinder
import nl.daldevio.android.shared.broadcast.registerReceiver
import nl.daldevio.android.shared.context.AppContext
import nl.daldevio.android.wifidevices.wifidevices.datasources.WiFiDeviceDataSource
import nl.daldevio.android.wifidevices.wifidevices.models.base.TelegramState
import nl.daldevio.android.wifidevices.wifidevices.models.device.p1dongle.P1Dongle
import nl.daldevio.android.wifidevices.websockets.WebSocketService

object DeviceEncryptionCheck {

    /**
     * Suspends until an update for this identifier carries a P1Dongle with a telegram state, then
     * returns whether that state is Encrypted; other updates are ignored.
     */
    suspend fun isDeviceEncrypted(activity: Activity, identifier: String) =
        suspendCancellableCoroutine { continuation ->
            val webSocketBinder = SingleDeviceWebSocketBinder(activity, identifier).apply {
                // Binding and subscribing come first so that device updates start arriving; if no
                // shared WebSocketService instance exists, the subscribe call is skipped.
                bindToActivity()
                WebSocketService.Shared.instance?.subscribe(identifier)
            }

            // Declared before registration so the local cleanup function can capture it; nulling
            // it makes a second cleanup do nothing.
            var receiver: BroadcastReceiver? = null
            fun clearBroadcastReceiver() {
                receiver?.let { AppContext.broadcastManager.unregisterReceiver(it) }
                receiver = null
            }
            receiver = AppContext.broadcastManager.registerReceiver(
                action = "wifi-devices.device.UPDATED",
            ) { intent ->
                intent.getStringExtra("device")
                    ?.takeIf { it == identifier }
                    ?.let { WiFiDeviceDataSource.device(it) }
                    ?.let { device ->
                        (device as? P1Dongle)
                            ?.state
                            ?.telegramState
                            ?.let { telegramState ->
                                clearBroadcastReceiver()
                                webSocketBinder.unbindFromActivity()
                                // Cleanup runs before resuming, so the receiver stops reacting to
                                // further updates.
                                continuation.resume(telegramState == TelegramState.Encrypted)
                            }
                    }
            }

            // Cancellation takes the same cleanup path, so the receiver and the binding are
            // released either way.
            continuation.invokeOnCancellation {
                clearBroadcastReceiver()
                webSocketBinder.unbindFromActivity()
            }
        }
}
