package nl.daldevio.android.energy.setup.device.fragment.wifi

import androidx.annotation.MainThread
import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import java.util.concurrent.atomic.AtomicBoolean
import nl.daldevio.android.energy.R
import nl.daldevio.android.energy.ui.baseActivity.BaseViewModel
import nl.daldevio.android.energy.util.encryption.WifiPasswordStorage
import nl.daldevio.android.shared.context.AppContext
import nl.daldevio.android.wifidevices.setup.DeviceSetup
import nl.daldevio.android.wifidevices.setup.models.ConfigurableDevice
import nl.daldevio.android.wifidevices.setup.models.WiFiScanResult
import nl.daldevio.android.wifidevices.wifidevices.datasources.WiFiDeviceDataSource
import nl.daldevio.android.wifidevices.wifidevices.models.base.WiFiDeviceType

class DeviceSetupWiFiViewModel : BaseViewModel() {

    /** Selected SSID to set up. */
    var ssid: String? = null

    /** Password to set up. */
    var password: String? = null

    /** Indicates if the user wants the setup password to be saved. */
    var shouldSavePassword = false

    val isConnecting = AtomicBoolean(false)

    /** Whether the user skipped the known SSID selection and wants to manually enter a SSID. */
    var skippedKnownSsidSelection = false

    /** All networks that the device can see. */
    var networks: LiveData<List<WiFiScanResult>> = MutableLiveData(emptyList())

    private var knownNetworksSsids: List<String> = emptyList()

    /** Best guess for the currently connected network; based on P1 dongle or energy meter. */
    var p1MeterSsid: String? = null
        private set

    /**
     * Resets the setup state.
     */
    fun reset() {
        ssid = null
        password = null
        shouldSavePassword = false
        isConnecting.set(false)
        knownNetworksSsids = emptyList()
        p1MeterSsid = null
        skippedKnownSsidSelection = false
    }

    @MainThread
    fun setDeviceStateListener(deviceLiveData: LiveData<ConfigurableDevice>) {
        // Reassigns the LiveData instead of updating it, so observers attached to the old value
        // see nothing new; call this before observing networks. Each new device value starts a
        // fresh scan.
        networks = deviceLiveData.switchMap { device: ConfigurableDevice ->
            liveData {
                // Failed scans result in an empty list
                val scanResult = runCatching { device.listNetworks() }.getOrDefault(emptyList())
                emit(scanResult)
            }
        }
    }

    /**
     * Retrieves the password saved by the user.
     *
     * @return the saved password
     */
    val savedPassword: String? get() {
        // Storage errors are logged and treated as having no saved password.
        return try {
            ssid?.let { WifiPasswordStorage.getPasswordForWifiNetwork(AppContext.appContext, it) }
        } catch (e: Exception) {
            DeviceSetup.setupLog("Failed to get saved password for network $ssid: $e")
            null
        }
    }

    /**
     * Checks if a SSID is empty or too long.
     *
     * @param ssid the SSID
     * @return a validation message or null
     */
    @StringRes
    fun validateSsid(ssid: String?): Int? {
        if (ssid.isNullOrBlank()) {
            return R.string.enter_wifi_name_invalid_error
        }

        // Accepts at most 31 characters, counted as UTF-16 chars, not bytes.
        if (ssid.length >= 32) {
            return R.string.BA_device_setup_wifi_ssid_too_long_detail
        }

        return null
    }

    /**
     * Checks if the given password is too long.
     *
     * @param password the password
     * @return a validation message or null
     */
    @StringRes
    fun validatePassword(password: String?): Int? {
        if (password == null) {
            return R.string.enter_wifi_name_invalid_error
        }

        // Accepts at most 63 characters. An empty password passes.
        if (password.length >= 64) {
            return R.string.BA_device_setup_wifi_passwd_too_long_detail
        }

        return null
    }

    /**
     * Prepares the most popular connected SSIDs.
     */
    fun storeKnownNetworks() {
        // Best guess for the currently connected network; based on P1 dongle or energy meter
        val productionP1Dongle = WiFiDeviceDataSource.devices(WiFiDeviceType.P1Dongle).firstOrNull()
        // A P1 dongle wins over an energy meter, and only the first device of each type is
        // checked. Unlike the known networks, this ignores whether the device is online.
        p1MeterSsid = productionP1Dongle?.wifiSSID
            ?: WiFiDeviceDataSource.devices(WiFiDeviceType.EnergyMeter).firstOrNull()?.wifiSSID

        // Keeps one entry per online device, duplicates included, so getBestStoredNetwork can rank
        // SSIDs by how often they occur.
        knownNetworksSsids = WiFiDeviceDataSource
            .devices()
            .filter { it.isOnline }
            .mapNotNull { it.wifiSSID }
    }

    /**
     * @param ssids all available SSIDs
     * @return an SSID to be selected, if possible a SSID of the current connected network, otherwise the most popular SSID
     */
    fun getBestStoredNetwork(ssids: List<String>): String? {
        // This SSID is most likely to be our target network
        if (ssids.contains(p1MeterSsid)) {
            return p1MeterSsid
        }
        // Counts how many online devices use each SSID the scan can see. For example, known
        // ["Home", "Home", "Guest"] gives "Home". On a tie, the SSID that appears first among the
        // devices wins.
        val popularSsid = knownNetworksSsids.filter { ssids.contains(it) }
            .groupBy { it }
            .maxByOrNull { it.value.size }?.key

        if (popularSsid != null) {
            return popularSsid
        }

        return null
    }

    fun savePasswordIfRequested() {
        if (shouldSavePassword) {
            // If either value is missing, nothing is saved and nothing is logged.
            val validatedSsid = ssid ?: return
            val validatedPassword = password ?: return
            try {
                WifiPasswordStorage.setPasswordForWifiNetwork(AppContext.appContext, validatedSsid, validatedPassword)
                DeviceSetup.setupLog("Securely saved password for network ${validatedSsid}.")
            } catch (e: Exception) {
                DeviceSetup.setupLog("Failed to securely save password for network ${validatedSsid}: $e")
            }
        } else {
            DeviceSetup.setupLog("Not saving password as user didn't want us to.")
        }
    }
}
