package nl.daldevio.android.wifidevices.setup.models

import nl.daldevio.android.wifidevices.setup.DeviceSetup
import nl.daldevio.android.wifidevices.wifidevices.models.base.WiFiDeviceType

/**
 * A device in setup mode that DeviceSetup connected to. The handshake and the challenge fill in
 * what the device reports about itself.
 */
class ConfigurableDevice(
    val deviceType: WiFiDeviceType,
    val linkChallenge: String,
) {
    var name: String? = null
    var macAddress: String? = null
    var firmwareVersion: String? = null

    /** The device's answer to [linkChallenge], checked by the homes API when the device is added. */
    var challengeResponse: String? = null

    /** The WiFi networks the device sees, strongest first. */
    suspend fun listNetworks(): List<WiFiScanResult> = DeviceSetup.listNetworks()

    /** Tells the device to join the network [ssid] with [password]. */
    suspend fun connectToNetwork(ssid: String, password: String) = DeviceSetup.connectToNetwork(ssid, password)

    override fun toString(): String = "ConfigurableDevice($deviceType, mac=$macAddress, name=$name, firmware=$firmwareVersion)"
}
