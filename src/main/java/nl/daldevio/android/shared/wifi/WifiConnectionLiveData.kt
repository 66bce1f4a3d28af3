package nl.daldevio.android.shared.wifi

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.net.wifi.WifiManager
import android.util.Log
import androidx.lifecycle.LiveData
import nl.daldevio.android.shared.context.AppContext

/**
 * LiveData that listen for network changes and resolves the SSID name if the Wifi connection is active. A new value is only posted when the status differs
 * from [lastStatus].
 */
class WifiConnectionLiveData : LiveData<WifiConnectionStatus>() {

    private val connectivityManager = AppContext.appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    private val wifiManager = AppContext.appContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
    private var lastStatus: WifiConnectionStatus? = null
    private var lastNetwork: Network? = null

    private val networkCallback = object : ConnectivityManager.NetworkCallback() {

        override fun onAvailable(network: Network) {
            lastNetwork = network
            updateStatus()
        }

        override fun onLost(network: Network) {
            updateStatus()
        }
    }

    private val wifiReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            updateStatus()
        }
    }

    /**
     * Receiver and callback are only registered while the LiveData has active observers, and
     * onInactive removes them. The request drops the internet capability, so Wi-Fi networks
     * without internet access still reach the callback.
     */
    override fun onActive() {
        // Listen to wifi toggles
        AppContext.appContext.registerReceiver(
            wifiReceiver,
            IntentFilter().apply {
                addAction(WifiManager.WIFI_STATE_CHANGED_ACTION)
            },
        )

        // Listen to network changes
        connectivityManager.registerNetworkCallback(
            NetworkRequest.Builder()
                .removeCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                .build(),
            networkCallback,
        )

        // When the App is coming active again after being previously deactivated, the last stored status and network will be wrong, so reset them
        // so we trigger an update with fresh data.
        lastStatus = null
        lastNetwork = null

        // Gives observers a status right away instead of waiting for the first broadcast or
        // callback.
        updateStatus()
    }

    private fun updateStatus() {
        val connectionInfo = wifiManager.connectionInfo
        Log.d("WifiConnectionLiveData",
            "[ConnectionLiveData] Enabled=${wifiManager.isWifiEnabled} | NetworkId=${connectionInfo.networkId} | SSID=${connectionInfo.ssid}")

        val status = when {
            // Checked first, so Wi-Fi turned off reports Disabled whatever connectionInfo still
            // holds. A networkId of -1 means no network is associated.
            !wifiManager.isWifiEnabled -> WifiConnectionStatus.Disabled
            connectionInfo.networkId == -1 -> WifiConnectionStatus.Disconnected
            else -> {
                // Find the actual wifi Network object
                val network = lastNetwork ?: connectivityManager.allNetworks
                    .firstOrNull { connectivityManager.getNetworkInfo(it)?.type == ConnectivityManager.TYPE_WIFI }

                // Get the SSID
                val ssid = connectionInfo.ssid.trim('\"')

                // Surrounding double quotes are stripped from the SSID. network stays null when no
                // Wi-Fi network is found.
                WifiConnectionStatus.Connected(ssid, network)
            }
        }

        // Connected is a data class, so a change of SSID or network counts as a new status, and
        // repeats are not posted.
        if (lastStatus != status) postValue(status)
        lastStatus = status
    }

    override fun onInactive() {
        connectivityManager.unregisterNetworkCallback(networkCallback)
        AppContext.appContext.unregisterReceiver(wifiReceiver)
    }
}
