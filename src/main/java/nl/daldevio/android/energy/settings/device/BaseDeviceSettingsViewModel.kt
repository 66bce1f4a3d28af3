package nl.daldevio.android.energy.settings.device

import android.content.Context
import android.util.Log
import androidx.annotation.CallSuper
import androidx.annotation.DrawableRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import java.util.Locale
import nl.daldevio.android.energy.App
import nl.daldevio.android.energy.EditDeviceViewQuery
import nl.daldevio.android.energy.EditDeviceViewQuery.Data.Home.Device.Companion.asCloudDevice
import nl.daldevio.android.energy.R
import nl.daldevio.android.energy.fragment.CloudDeviceSettings
import nl.daldevio.android.energy.iconResource
import nl.daldevio.android.energy.io.graphql.extensions.asWiFiDeviceType
import nl.daldevio.android.energy.io.repo.GraphQLRepository
import nl.daldevio.android.energy.type.DeviceOnlineState
import nl.daldevio.android.energy.ui.baseActivity.BaseViewModel
import nl.daldevio.android.homemanager.VHManager
import nl.daldevio.android.homemanager.models.VHDevice
import nl.daldevio.android.shared.context.AppContext
import nl.daldevio.android.wifidevices.websockets.WebSocketService
import nl.daldevio.android.wifidevices.wifidevices.datasources.WiFiDeviceDataSource
import nl.daldevio.android.wifidevices.wifidevices.models.base.AbstractWiFiDevice
import nl.daldevio.android.wifidevices.wifidevices.models.base.WiFiDeviceType
import nl.daldevio.android.wifidevices.wifidevices.models.base.newInstance

/**
 * Functionality common to all device settings screens
 *
 */
open class BaseDeviceSettingsViewModel : BaseViewModel() {

    /** the device identifier */
    var deviceIdentifier: String = ""
        private set
    val deviceNameLiveData: MutableLiveData<String> = MutableLiveData("")
    val toolbarTitle: LiveData<String> = deviceNameLiveData.map { name ->
        name.ifEmpty {
            AppContext.appContext.getString(R.string.device).replaceFirstChar {
                if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
            }
        }
    }


    /** simple getter/setter to notify live data on change coming from supplemental fragments */
    var deviceName: String? = null
        set(value) {
        field = value
        // postValue lets fetch() update the name from a background thread. Observers get it later
        // on the main thread, and only the last of several quick posts is delivered.
        deviceNameLiveData.postValue(value)
    }


    /**
     * if this device was loaded from graphql, this contains the latest data
     * (eg. online/offline state, wifi strength, wifi ssid, etc)
     */
    protected var cloudDevice: CloudDeviceSettings? = null
    /**
     * the country this home is in
     */
    var homeCountry: String? = null



    // websocket



    protected var webSocketDevice: AbstractWiFiDevice<*>? = null

    /**
     * whether automatic reloading is enabled
     */
    var autoReloadEnabled = true



    /**
     * returns this device as an instance of AbstractWifIDevice
     */
    val deviceAsWifiDevice: AbstractWiFiDevice<*>? get() = deviceType?.let { type ->
        type.newInstance(deviceIdentifier)?.apply { name = this@BaseDeviceSettingsViewModel.deviceName }
    }

    /**
     * call this first to initialize
     */
    fun init(deviceId: String) {
        // Must run before fetch(), which queries by this identifier.
        deviceIdentifier = deviceId
    }

    /**
     * updates the device data for this screen
     */
    fun updateDeviceIfNew(wifiDevice: AbstractWiFiDevice<*>): Boolean {
        // Compared with ==, so an equal device is not stored again and false tells the caller
        // nothing changed.
        if (webSocketDevice == wifiDevice) {
            return false
        }
        webSocketDevice = wifiDevice
        return true
    }



    /**
     * perform 'removing' the device from the home manager on the cloud, as well as the wifi device data source
     */
    suspend fun removeDevice() {
        // Nothing is removed until a websocket device has been set through updateDeviceIfNew.
        val device = webSocketDevice ?: return

        // The cloud removal runs before the unsubscribe and the local removal. If it throws, the
        // device stays subscribed and in the local data source.
        if (device.isDevelopmentDevice) {
            // development devices are only removed locally
            Log.d(BaseViewModel.TAG, "Simulating device removal from virtual home for development device")
        } else {
            VHManager.removeDevice(VHDevice(device.identifier, device.name, device.type.jsonValue))
        }

        WebSocketService.instance?.unsubscribe(device.identifier)

        WiFiDeviceDataSource.removeDevice(device)
    }


    /**
     * not supported by default. override as necessary
     */
    open fun sendLedBlink() {
        throw IllegalStateException("Device does not support LED blinks or feature not implemented")
    }


    /**
     * not supported by default. override as necessary
     */
    open fun deleteHistory() {
        throw IllegalStateException("Device does not support increasing measurement ID or feature not implemented")
    }



    // ui data calculated from local data



    val deviceType: WiFiDeviceType? get() = cloudDevice?.asWiFiDeviceType()

    /**
     * Only a trailing "-E" is removed, so "X-E" gives "X".
     */
    val deviceModel get() = cloudDevice?.model?.removeSuffix("-E")

    /**
     * the part of the identifier after '/' and the firmware version
     */
    fun getSubtitle(context: Context): String = context.getString(R.string.edit_device_description,
        deviceIdentifier.substringAfter('/'),
        cloudDevice?.version ?: "")

    @get:DrawableRes
    val deviceIconRes: Int? get() = deviceType?.iconResource(cloudDevice?.model)

    /**
     * Null while the state is unknown. Any state other than OFFLINE counts as online.
     */
    val deviceIsOnline get() = cloudDevice?.onlineState?.let { it != DeviceOnlineState.OFFLINE }

    val onlineState get() = cloudDevice?.onlineState

    /**
     * -1 when no strength is known.
     */
    val wifiStrength: Int get() = cloudDevice?.wifiStrength ?: -1

    /**
     * For example, 72 gives "72%", and the result is empty when unknown.
     */
    val wifiStrengthPercent: String get() = cloudDevice?.wifiStrength?.let { "$it%" } ?: ""

    val wifiName: String get() = cloudDevice?.wifiSSID?.let { "'$it'" } ?: ""



    /**
     * return all the relevant sources for a device from the CloudDeviceSettings device, primarily used
     * by the sensor data fragment
     */
    fun relevantDeviceSources(): List<CloudDeviceSettings.Source> {
        val sources = cloudDevice?.sources ?: emptyList()
        val subgraphs = sources.flatMap { source ->
            source.graph?.subgraphs?.map { subgraph -> subgraph.identifier } ?: emptyList()
        }
        // Keeps only top-level sources: a source whose graph identifier is listed as a subgraph of
        // any source is dropped. With A's graph holding subgraph "b" and B's graph identified "b",
        // only A is returned. Sources without a graph are kept.
        return sources.filter { source -> source.graph?.identifier !in subgraphs }
    }

    /**
     * get data for this screen from graphql
     */
    @CallSuper
    override suspend fun fetch() {
        cloudDevice = GraphQLRepository.queryEditDeviceView(
            App.instance?.storedPreferences?.currentHomeId!!, deviceIdentifier
        ).run {
            homeCountry = this.country
            // cloudDevice becomes null when the home has no such device. homeCountry is still
            // updated.
            this.device?.asCloudDevice()
        }
        // only update the device name when the cloud reports a different, non-blank name
        if (!cloudDevice?.name.isNullOrBlank() && cloudDevice?.name != deviceName) {
            deviceName = cloudDevice?.name
        }
    }



    private suspend fun GraphQLRepository.queryEditDeviceView(homeId: Int, deviceId: String): EditDeviceViewQuery.Data.Home {
        return performQuery(EditDeviceViewQuery(homeId, deviceId)).run {
            // Throws if the response has no home.
            home!!
        }
    }

};
