/*
 * Tracks a device update by polling the update API. refreshUpdate fetches the state and caches it
 * in update. pollState uses that state to note when the status becomes Updating, and reports
 * completion when it later returns to Ready, throwing if an update is still available.
 * pollStateLoop repeats pollState at each interval. startInternal checks only the cached state, so
 * a fetch that stores an update package must happen first.
 */
package nl.daldevio.android.energy.settings.device

import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import nl.daldevio.android.energy.setup.device.fragment.DeviceUpdateViewModel
import nl.daldevio.android.wifidevices.wifidevices.models.base.AbstractWiFiDevice
import nl.daldevio.android.wifidevices.wifidevices.models.base.WiFiDeviceType
import nl.daldevio.android.wifidevices.wifidevices.models.base.newInstance
import nl.daldevio.android.wifidevices.wifidevices.update.DeviceUpdateError
import nl.daldevio.android.wifidevices.wifidevices.update.DeviceUpdateState
import nl.daldevio.android.wifidevices.wifidevices.update.DeviceUpdateStatus
import nl.daldevio.android.wifidevices.wifidevices.update.deviceUpdateApi

class UpdateDevice(
    val deviceName: String? = null,
    private val identifier: String,
    getUpdateViewModel: DeviceUpdateViewModel,
    var type: WiFiDeviceType? = WiFiDeviceType.EnergyMeter,
) {
    /**
     * Last state fetched by refreshUpdate. It stays null until a fetch succeeds, and a failed
     * fetch keeps the previous value.
     */
    var update: DeviceUpdateState? = null
    /**
     * Set once a poll has seen Updating, so a Ready status seen before the update began is not
     * taken as completion.
     */
    private var updateStarted: Boolean = false

    private val updateViewModel = getUpdateViewModel

    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    /// The interval at which the update state is polled.
    var pollIntervalMillis: Long = 5000

    var timeoutMillis: Long = 80000

    fun getWifiDevice(): AbstractWiFiDevice<*> {
        var d = getRequiredType().newInstance(identifier)
        d.name = deviceName
        return d
    }

    fun getRequiredType(): WiFiDeviceType{
        // Throws a NullPointerException if type has been set to null.
        return type!!
    }

    /**
     * Any failure of the API call is logged and returned as null, leaving update unchanged. This
     * way a failed request counts only as "not done yet" during polling.
     */
    suspend fun refreshUpdate(): DeviceUpdateState? = runCatching {
        deviceUpdateApi.getUpdateState(identifier).also { update = it }
    }.onFailure {
        Log.d("WiFiDeviceUpdateHandler", "refreshUpdate: ${it}")
    }.getOrNull()

    private suspend fun pollState(): Boolean {
        val update = refreshUpdate()
        update?.let { state ->
            // Once the device starts updating, keep note of it.
            if (!updateStarted &&
                state.status == DeviceUpdateStatus.Updating
            ) {
                updateStarted = true
            }
            // When the device was updating, but is ready again once more, the update should be complete.
            if (updateStarted && state.status == DeviceUpdateStatus.Ready) {
                // However, if an update is still available, fail, since the update failed.
                if (state.updateAvailable) throw DeviceUpdateError.DeviceDidNotUpdate

                return true
            }
        }

        return false
    }

    private suspend fun pollStateLoop() {
        while (true) {
            // Wait before polling.
            delay(pollIntervalMillis)

            // A DeviceDidNotUpdate thrown by pollState ends the loop and reaches the caller. A
            // null state just waits for the next interval.
            if (pollState()) {
                return
            }
        }
    }
    suspend fun startInternal(): Boolean {
        if (update?.updatePackage.isNullOrEmpty()) {
            Log.w(
                "WiFiDeviceUpdateHandler",
                "Can't start an update for $identifier: No update package available (has checkForUpdate been called?)."
            )
            return false
        }
        // Both flags would be true for a null update, but the package check above already returns
        // false in that case.
        val notReady = update?.status != DeviceUpdateStatus.Ready
        val notUpdating = update?.status != DeviceUpdateStatus.Updating
        if (notReady && notUpdating) {
            Log.w(
                "WiFiDeviceUpdateHandler",
                "Can't start an update for $identifier: Device is not ready (status: ${update?.status})."
            )
            return false
        }

        return true
    }
}
