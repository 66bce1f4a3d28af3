/*
 * Publishes whether the phone is on the configuration Wi-Fi network of the device being set up.
 * The setup config supplies the wanted network name and the Wi-Fi live data supplies the current
 * connection. Each change stores its piece in a field and recomputes through updateValue. Each
 * recompute also binds the process to the connected network or clears the binding, and going
 * inactive clears it.
 */
package nl.daldevio.android.energy.setup.device.livedata

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import java.io.Serializable
import nl.daldevio.android.shared.context.AppContext
import nl.daldevio.android.shared.wifi.WifiConnectionLiveData
import nl.daldevio.android.shared.wifi.WifiConnectionStatus
import nl.daldevio.android.wifidevices.setup.DeviceSetup
import nl.daldevio.android.wifidevices.wifidevices.models.base.WiFiDeviceType

class SetupConnectionLiveData(
    private val setupConfig: LiveData<SetupConfig?>
) : MediatorLiveData<SetupConnectionLiveData.SetupState>() {

    private val wifiStatus = WifiConnectionLiveData()
    private var targetWifiNetwork: String? = null
    private var currentWifiStatus: WifiConnectionStatus? = null

    data class SetupConfig(
        val deviceType: WiFiDeviceType,
        val linkChallenge: String
    ) : Serializable

    data class SetupState(
        val config: SetupConfig?,
        val connectedToDeviceNetwork: Boolean = false
    )

    init {
        addSource(setupConfig) {
            // A null config or device type leaves the target null, so the state reports not
            // connected and the process binding is cleared.
            targetWifiNetwork = setupConfig.value?.deviceType?.configNetwork
            updateValue()
        }

        addSource(wifiStatus) {
            currentWifiStatus = it
            updateValue()
        }

        updateValue()
    }

    private fun updateValue() {
        DeviceSetup.setupLog("Connection status: $currentWifiStatus (want $targetWifiNetwork)")
        // With target "A", a connection to "A" gives true, while a connection to "B" gives false
        // even though network B is still bound below.
        var connectedToDeviceNetwork = targetWifiNetwork != null
                && currentWifiStatus is WifiConnectionStatus.Connected
                && (currentWifiStatus as WifiConnectionStatus.Connected).ssid == targetWifiNetwork

        // Any connected Wi-Fi network is bound while a target network is known
        val network = if (targetWifiNetwork != null && currentWifiStatus is WifiConnectionStatus.Connected) {
            (currentWifiStatus as WifiConnectionStatus.Connected).network
        } else{
            null
        }

        bindToNetwork(network)

        if (DeviceSetup.usingFakeClient) {
            connectedToDeviceNetwork = true
        }

        val newValue = SetupState(
            setupConfig.value,
            connectedToDeviceNetwork
        )

        // SetupState is a data class, so a state equal by value is not re-emitted to observers.
        if (value != newValue) {
            value = newValue
        }
    }

    override fun onInactive() {
        super.onInactive()

        // With no observers left, process traffic stops being forced onto the device network.
        bindToNetwork()
    }

    // Binds the whole process to the given network; null clears the binding
    private fun bindToNetwork(network: Network? = null) {
        (AppContext.appContext.getSystemService(
            Context.CONNECTIVITY_SERVICE
        ) as ConnectivityManager).bindProcessToNetwork(network)
    }
}
