// Stand-in for the phone's Wi-Fi (the host's part, for the start and the tests), not Android's: a Robolectric shadow
// of ConnectivityManager (@Config(shadows = [Phone::class])). Robolectric leaves a network request unanswered; here
// the phone answers it as Android does. A request for a Wi-Fi network by name (WifiNetworkSpecifier) joins the access
// point of the device in setup mode (stubs.cloud.SetupDevice) when that is the name it announces and calls back
// onAvailable, or onUnavailable when no such network is in reach. When that access point closes (the device joined a
// network) or the app releases its request, the phone is back on its home network. The app's Wi-Fi listeners (its
// network callbacks and the Wi-Fi info) follow each move, which is printed.
package stubs.start

import android.net.ConnectivityManager
import android.net.ConnectivityManager.NetworkCallback
import android.net.NetworkRequest
import android.net.wifi.WifiManager
import android.net.wifi.WifiNetworkSpecifier
import android.os.Handler
import android.os.Looper
import nl.daldevio.android.shared.context.AppContext
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowConnectivityManager
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.shadows.ShadowWifiInfo
import stubs.cloud.SetupDevice

@Implements(ConnectivityManager::class)
class Phone : ShadowConnectivityManager() {
    @Implementation
    override fun requestNetwork(request: NetworkRequest, networkCallback: NetworkCallback) {
        super.requestNetwork(request, networkCallback)
        val ssid = (request.networkSpecifier as? WifiNetworkSpecifier)?.ssidPatternMatcher?.path ?: return
        later {
            if (SetupDevice.accessPoint != ssid) {
                println("(phone) no Wi-Fi network $ssid in reach")
                super.unregisterNetworkCallback(networkCallback)
                networkCallback.onUnavailable()
            } else {
                requests[networkCallback] = ssid
                SetupDevice.onClosed = { closed -> later { if (joined == closed) join(home) } }
                join(ssid)
            }
        }
    }

    @Implementation
    override fun unregisterNetworkCallback(networkCallback: NetworkCallback) {
        super.unregisterNetworkCallback(networkCallback)
        requests.remove(networkCallback)?.let { if (it == joined) join(home) }
    }

    companion object {
        /** The phone's own Wi-Fi: the first network that the device stand-in sees. */
        val home = SetupDevice.networks.keys.first()
        /** The network the phone is on. */
        private var joined: String? = null
        /** The requests for a network by name, with that name. */
        private val requests = mutableMapOf<NetworkCallback, String>()

        private fun later(run: () -> Unit) = Handler(Looper.getMainLooper()).post(run)

        /**
         * The phone moves to Wi-Fi [ssid] (the Wi-Fi info of the context the app keeps): each callback that had the
         * network it leaves loses it, each that fits the new one gets it.
         */
        fun join(ssid: String) {
            val left = joined.also { joined = ssid }
            val info = ShadowWifiInfo.newInstance()
            shadowOf(info).setSSID(ssid)
            shadowOf(info).setNetworkId(1)
            shadowOf(AppContext.appContext.getSystemService(WifiManager::class.java)).setConnectionInfo(info)
            for (callback in shadowOf(AppContext.appContext.getSystemService(ConnectivityManager::class.java)).networkCallbacks.toList()) {
                val wants = requests[callback]
                if (left != null && (wants == null || wants == left)) callback.onLost(ShadowNetwork.newInstance(left.hashCode()))
                if (wants == null || wants == ssid) callback.onAvailable(ShadowNetwork.newInstance(ssid.hashCode()))
            }
            println("(phone) on Wi-Fi $ssid")
        }
    }
}
