/*
 * Holds the state of adding a WiFi device and drives the connection to it. startDeviceSetup writes
 * a SetupConfig into the saved-state handle, which feeds SetupConnectionLiveData. The device
 * LiveData reacts to each state from that source and keeps trying to prepare the device until one
 * attempt succeeds. Separately, networkCallback turns Android network events into
 * WiFiConnectionState values on isConnecting. The suspend helpers query or change the current home
 * through GraphQLRepository, and each needs a stored current home id.
 */
package nl.daldevio.android.energy.setup.device.activity

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network

import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap

import com.apollographql.apollo3.api.Query

import kotlinx.coroutines.delay

import nl.daldevio.android.energy.App
import nl.daldevio.android.energy.DeactivateIntegrationMutation
import nl.daldevio.android.energy.HomeCountryQuery
import nl.daldevio.android.energy.MainConnectionQuery
import nl.daldevio.android.energy.R
import nl.daldevio.android.energy.io.repo.GraphQLRepository
import nl.daldevio.android.energy.setup.device.livedata.SetupConnectionLiveData
import nl.daldevio.android.energy.setup.device.model.AddDeviceType
import nl.daldevio.android.energy.type.IntegrationType
import nl.daldevio.android.energy.util.SavedStateProperty
import nl.daldevio.android.networking.api.config.ConfigurationApi
import nl.daldevio.android.shared.context.AppContext
import nl.daldevio.android.wifidevices.setup.ConnectResult
import nl.daldevio.android.wifidevices.setup.DeviceSetup
import nl.daldevio.android.wifidevices.setup.client.LocalDeviceSetupClient
import nl.daldevio.android.wifidevices.setup.models.ConfigurableDevice
import nl.daldevio.android.wifidevices.wifidevices.models.base.AbstractWiFiDevice
import nl.daldevio.android.wifidevices.wifidevices.models.base.WiFiDeviceType
import nl.daldevio.android.wifidevices.wifidevices.models.base.newInstance

private const val TAG = "SetupViewModel"

class DeviceSetupViewModel(val savedState: SavedStateHandle
) : ViewModel() {
    var country: String? by SavedStateProperty(savedState, "NL")
    var addingDeviceType: AddDeviceType? by SavedStateProperty(savedState, null)
    var type: WiFiDeviceType? by SavedStateProperty(savedState, null)
    /**
     * Unlike its delegated neighbours, this field and the two skip flags are plain fields, not
     * delegated to savedState.
     */
    var isReconfigureWifi: Boolean = false
    var sourceIdentifier: String? by SavedStateProperty(savedState, null)
    var subGraphsSourceIdentifiers: List<String> by SavedStateProperty(savedState, emptyList())
    var batteryChargePercentage: String? by SavedStateProperty(savedState, null)
    var skipDeviceSelectionFragment = false
    var skipToBatteryControllerLink: Boolean = false

    var deviceIdentifier: String? by SavedStateProperty(savedState, null)
    var deviceName: String? by SavedStateProperty(savedState, null)
    /**
     * Stored in the SavedStateHandle, so a config set before process recreation comes back. It is
     * null until startDeviceSetup runs, and that method's guard depends on this.
     */
    private val setupConfig = savedState.getLiveData<SetupConnectionLiveData.SetupConfig?>("setupConfig")

    internal val setupWifiState: SetupConnectionLiveData = SetupConnectionLiveData(setupConfig)

    /**
     * Each new value from setupWifiState starts a fresh liveData block. Inside it, state is fixed,
     * so the loop ends only on the first Success or when the block is cancelled. A state without a
     * config, or without a device-network connection, emits nothing.
     */
    val device: LiveData<ConfigurableDevice> = setupWifiState.switchMap { state ->
        liveData {
            DeviceSetup.setupLog(if (state?.config == null) "Setup state changed, no configuration available, ignored." else "Setup state changed, connected: ${state.connectedToDeviceNetwork}")
            while (state?.config != null && state.connectedToDeviceNetwork) {
                DeviceSetup.setupLog("Connected to device setup network, trying to connect...")
                val result = DeviceSetup.prepareDeviceForConfiguration(state.config.deviceType, state.config.linkChallenge)

                //Check if we have a success. If so, post the result and exit the loop
                if (result is ConnectResult.Success) {
                    emit(result.device)
                    break
                }

                DeviceSetup.setupLog("Failed to connect to device: $result, will retry...")
                // Pauses 500 ms between failed attempts so the retry loop does not spin.
                delay(500)
            }
        }
    }

    /**
     * Starts at Initial and is kept in the saved-state handle, so the last posted state survives
     * recreation.
     */
    private val isConnecting: MutableLiveData<WiFiConnectionState> = savedState.getLiveData("isConnecting", WiFiConnectionState.Initial)

    /**
     * Throws if type has not been set. startDeviceSetup and wifiDevice both rely on it being set
     * first.
     */
    val requiredType: WiFiDeviceType
        get() = type!!

    val wifiDevice: AbstractWiFiDevice<*>?
        get() {
            // Null when deviceIdentifier is null or newInstance yields null. Each read builds a
            // new instance, with its name copied from deviceName.
            return deviceIdentifier?.let { requiredType.newInstance(it)?.also { it.name = deviceName } }
        }

    @get:StringRes
    val deviceTypeNameRes: Int
        get() = addingDeviceType?.displayName ?: R.string.device

    /**
     * Clears only addingDeviceType. All other setup state, including setupConfig, is kept.
     */
    fun reset() {
        addingDeviceType = null
    }

    /**
     * Start the setup process, unless a setup configuration already exists.
     * @param fakeClient A fake client to use, for testing purposes.
     */
    fun startDeviceSetup(linkChallenge: String, fakeClient: LocalDeviceSetupClient? = null) {
        // A second call is ignored while a config exists, including one restored from saved state.
        // Its linkChallenge and fakeClient are then dropped.
        if (setupConfig.value != null) {
            return
        }

        DeviceSetup.setupLog("Starting device setup for $requiredType...")

        if (fakeClient != null) {
            DeviceSetup.setupLog("WARNING: Using a FAKE client, all data and requests are simulated.")
        }

        // Called even with null, so a normal run passes null. It happens before setupConfig
        // changes, because that assignment is what feeds setupWifiState and the connection
        // attempts.
        DeviceSetup.setFakeClient(fakeClient)
        setupConfig.value = SetupConnectionLiveData.SetupConfig(requiredType, linkChallenge)
    }

    enum class WiFiConnectionState {
        Initial,
        Connecting,
        Handshaking,
        Connected,
        Unavailable,
        Disconnected
    }

    /**
     * Looks up the country of the current home and stores it in [country].
     */
    suspend fun findCountry() {
        val repo = GraphQLRepository
        val query: Query<HomeCountryQuery.Data> =
                HomeCountryQuery(App.instance?.storedPreferences?.currentHomeId!!)
        val queryData = repo.performQuery<Query<HomeCountryQuery.Data>, HomeCountryQuery.Data>(
                query)
        country = queryData.home?.country
    }


    /**
     * Check if the current home has a main connection that a device can be connected to.
     */
    suspend fun houseHasMainConnection(): Boolean {
        val repo = GraphQLRepository
        // No main connection source means no device can be linked, so the answer is false.
        val connectionSource = getMainConnectionSource(repo) ?: return false

        // With the allowKWHController feature, any main connection source qualifies. Otherwise
        // only a source whose device type matches P1Dongle's jsonValue does.
        if (ConfigurationApi.features.contains("allowKWHController")) {
            return true
        } else {
            return connectionSource.device?.type == WiFiDeviceType.P1Dongle.jsonValue
        }
    }

    private suspend fun getMainConnectionSource(repo: GraphQLRepository): MainConnectionQuery.Data.Home.MainConnectionSource? {
        val query = MainConnectionQuery(App.instance?.storedPreferences?.currentHomeId!!)
        val data = repo.performQuery(query)
        return data.home?.mainConnectionSource
    }

    /**
     * LiveData that contains the current state of connecting to the device network.
     */
    fun isConnecting(): MutableLiveData<WiFiConnectionState> = isConnecting

    /**
     * Network callback to keep track of actual AndroidNetwork connection.
     * We use this to post state (@see isConnecting())
     */
    val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            DeviceSetup.setupLog("NetworkRequest: Network available, connected.")
            isConnecting().postValue(WiFiConnectionState.Handshaking)
        }

        override fun onUnavailable() {
            DeviceSetup.setupLog("NetworkRequest: Network unavailable, user cancelled or timeout.")
            isConnecting().postValue(WiFiConnectionState.Unavailable)
        }

        override fun onLost(network: Network) {
            DeviceSetup.setupLog("NetworkRequest: Network lost, removing request...")
            isConnecting().postValue(WiFiConnectionState.Disconnected)
            val connectivityManager: ConnectivityManager =
                    AppContext.appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // After a loss the callback unregisters itself, so the next connection attempt must
            // register it again.
            connectivityManager.unregisterNetworkCallback(this)
        }
    }

    /**
     * Runs the deactivation and discards the mutation's result.
     */
    suspend fun deActivatedHomeConnect() {
        val graphQLRepository = GraphQLRepository
        mutationDeActivatedHomeConnect(graphQLRepository)
    }

    /**
     * Deactivates the Home Connect integration of the current home.
     **/
    private suspend fun mutationDeActivatedHomeConnect(graphQLRepository: GraphQLRepository): DeactivateIntegrationMutation.Data? {
        // Throws if no current home id is stored.
        val mutation = DeactivateIntegrationMutation(
                App.instance?.storedPreferences?.currentHomeId!!,
                IntegrationType.HOME_CONNECT
        )
        return graphQLRepository.performMutation(mutation)
    }

    override fun toString(): String {
        return "DeviceSetupViewModel{" +
                "identifier=" + deviceIdentifier +
                ", type=" + type +
                ", name=" + deviceName +
                '}'
    }
}
