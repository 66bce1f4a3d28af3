package nl.daldevio.android.shared.wifi

import android.net.Network

/**
 * Indicates the Wifi connection status
 */
sealed class WifiConnectionStatus {

    /**
     * Is being returned when Wifi is turned off in device settings
     */
    object Disabled : WifiConnectionStatus() {
        /**
         * Objects get no generated toString, so both objects print their name, which keeps log
         * output readable next to the Connected data class.
         */
        override fun toString(): String {
            return "Disabled"
        }
    }

    /**
     * Is returned when Wifi is turned on, but the phone isn't connected to a WiFi router
     */
    object Disconnected : WifiConnectionStatus() {
        override fun toString(): String {
            return "Disconnected"
        }
    }

    /**
     * Is returned when Wifi is turned on and the phone is connected to a WiFi router
     */
    data class Connected(val ssid: String, val network: Network?) : WifiConnectionStatus()
}
