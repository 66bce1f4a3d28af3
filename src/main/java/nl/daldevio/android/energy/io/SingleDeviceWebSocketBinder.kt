package nl.daldevio.android.energy.io

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import androidx.lifecycle.LifecycleOwner
import nl.daldevio.android.energy.util.maintanance.ServerMaintenanceMonitor
import nl.daldevio.android.wifidevices.websockets.WebSocketService
import nl.daldevio.android.wifidevices.websockets.WebSocketService.ServiceBinder

/**
 * WebSocket Binder for a single device
 * When maintenance is in progress, the device is unsubscribed from the websocket.
 *
 * @param activity The activity that binds the WebSocketService
 * @param deviceIdentifier The unique deviceIdentifier of the device that is connected to the WebSocket
 */
class SingleDeviceWebSocketBinder(private val activity: Activity, private val deviceIdentifier: String) {
    var webSocketService: WebSocketService? = null
    var webSocketServiceBound: Boolean = false

    fun bindToActivity() {
        val intent = Intent(activity, WebSocketService::class.java)
        // BIND_AUTO_CREATE starts the service if needed. The bound flag is set later, in
        // onServiceConnected.
        activity.bindService(intent, webSocketServiceConnection, Context.BIND_AUTO_CREATE)
    }

    fun unbindFromActivity() {
        activity.unbindService(webSocketServiceConnection)
        webSocketServiceBound = false
        // The activity must be a LifecycleOwner or this cast throws. This drops every observer
        // this activity has on the maintenance LiveData, not only this binder's.
        ServerMaintenanceMonitor.isMaintenanceActiveLiveData.removeObservers(activity as LifecycleOwner)
    }

    /** Defines callbacks for service binding, passed to bindService()  */
    private val webSocketServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(className: ComponentName, service: IBinder) {
            // Bound to WebSocketService, cast the IBinder and get the service instance
            val binder = service as ServiceBinder
            this@SingleDeviceWebSocketBinder.webSocketService = binder.getService()
            webSocketServiceBound = true

            // LiveData delivers its current value on observe, so the subscription matches
            // maintenance state at connect time. Calls go through getInstance(), and nothing
            // happens when it returns null.
            ServerMaintenanceMonitor.isMaintenanceActiveLiveData.observe(activity as LifecycleOwner, { isMaintenanceActive ->
                if (isMaintenanceActive) {
                    WebSocketService.instance?.unsubscribe(deviceIdentifier)
                } else {
                    WebSocketService.instance?.subscribe(deviceIdentifier)
                }
            })
        }

        override fun onServiceDisconnected(className: ComponentName) {
            this@SingleDeviceWebSocketBinder.webSocketService = null
            // The maintenance observer stays registered here and is removed only in
            // unbindFromActivity.
            webSocketServiceBound = false
        }
    }

}
