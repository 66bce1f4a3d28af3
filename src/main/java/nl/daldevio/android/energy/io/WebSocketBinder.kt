package nl.daldevio.android.energy.io

import android.content.ComponentName
import android.content.Context.BIND_AUTO_CREATE
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer

import nl.daldevio.android.energy.util.maintanance.ServerMaintenanceMonitor
import nl.daldevio.android.wifidevices.websockets.WebSocketService
import nl.daldevio.android.wifidevices.wifidevices.datasources.WiFiDeviceDataSource

class WebSocketBinder(private val activity: FragmentActivity) {
    var webSocketServiceBound: Boolean = false
    var webSocketService: WebSocketService? = null

    // Callbacks for WebSocketService binding
    private val webSocketServiceConnection = object : ServiceConnection {

        // Every connect adds another maintenance observer tied to the activity lifecycle;
        // unbindFromActivity removes them.
        override fun onServiceConnected(name: ComponentName, binder: IBinder) {

            // Get the service instance from the binder
            webSocketService = (binder as WebSocketService.ServiceBinder).getService()

            // Indicate that the service is bound
            webSocketServiceBound = true

            // Pause device subscriptions while server maintenance is active
            ServerMaintenanceMonitor.isMaintenanceActiveLiveData.observe(activity, object : Observer<Boolean> {
                override fun onChanged(maintenanceActive: Boolean) {
                    if (maintenanceActive)
                        WiFiDeviceDataSource.unsubscribeAll()
                    else
                        WiFiDeviceDataSource.subscribeAll()
                }
            })
        }

        // Android calls this only when the service is lost, not on unbindService; with
        // BIND_AUTO_CREATE it may reconnect later.
        override fun onServiceDisconnected(name: ComponentName) {
            // Set the service to null and indicate that it's unbound
            webSocketService = null
            webSocketServiceBound = false
        }
    }

    fun bindToActivity() {
        // Bind to the WebSocketService
        val serviceIntent = Intent(activity, WebSocketService::class.java)
        // Binding completes asynchronously, so webSocketService stays null until
        // onServiceConnected runs.
        activity.bindService(serviceIntent, webSocketServiceConnection, BIND_AUTO_CREATE)
    }

    fun unbindFromActivity() {
        // Unbind from the WebSocketService
        activity.unbindService(webSocketServiceConnection)
        // unbindService never triggers onServiceDisconnected, so the flag is cleared here.
        webSocketServiceBound = false
        // Removes every observer this activity owns on the maintenance LiveData, not just ours.
        ServerMaintenanceMonitor.isMaintenanceActiveLiveData.removeObservers(activity)
    }
}
