package nl.daldevio.android.wifidevices.wifidevices.update

import android.util.Log
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.time.Duration.Companion.minutes
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import nl.daldevio.android.networking.util.throwIfUnsuccessful
import nl.daldevio.android.wifidevices.wifidevices.models.base.AbstractWiFiDevice
import nl.daldevio.android.wifidevices.wifidevices.models.base.WiFiDeviceType
import retrofit2.HttpException

/**
 * Handles checking for and installing updates for a single device.
 */
class WiFiDeviceUpdateHandler(val device: AbstractWiFiDevice<*>) {
    
    companion object {
        const val TAG = "WiFiDeviceUpdateHandler"
    }
    
    var update: DeviceUpdateState? = null

    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    
    /** The maximum time to wait for the update to finish. */
    var timeoutMillis: Long = when {
        // Display and Battery devices get 300000 ms; all others get 120000 ms.
        device.type == WiFiDeviceType.Display || device.type == WiFiDeviceType.Battery -> 5.minutes.inWholeMilliseconds
        else -> 2.minutes.inWholeMilliseconds
    }

    /** The time between each updatestate request. */
    var pollIntervalMillis: Long = 5_000L

    /** Whether the device has been seen in the [DeviceUpdateStatus.Updating] state. */
    private var updateStarted = false

    /** Flag that indicates whether [start] is currently running. */
    private val runLock = AtomicBoolean()

    /** Whether [start] is currently running. */
    val isRunning: Boolean
        get() = runLock.get()

    /**
     * Checks if an update is available for the device.
     */
    suspend fun checkForUpdate(): Boolean {
        refreshUpdate()
        // Also false when the refresh failed and no state was ever stored.
        return update?.updateAvailable ?: false
    }

    /**
     * Starts the update process for the device.
     *
     * If no update package is known (e.g. [checkForUpdate] has not been called), this function returns an error
     * without doing anything.
     *
     * If the update started successfully, this function will wait until the device is ready again
     * by polling its update state.
     */
    suspend fun start(): DeviceUpdateResult {
        // Only one caller can switch the flag from false to true. Concurrent callers get
        // AlreadyRunning instead of a second update.
        if (!runLock.compareAndSet(false, true)) {
            Log.w(TAG, "Can't start an update for ${device.identifier}: The update has already been started and is still running.")
            return DeviceUpdateResult.Error(DeviceUpdateError.AlreadyRunning)
        }
        val result = startInternal()
        // startInternal catches every Throwable, so this line is reached on each path and the lock
        // is released.
        runLock.set(false)
        return result
    }

    private suspend fun startInternal(): DeviceUpdateResult {
        // Ensure that an update package is available
        val updatePackage = update?.updatePackage
        if (updatePackage.isNullOrEmpty()) {
            Log.w(TAG, "Can't start an update for ${device.identifier}: No update package available (has checkForUpdate been called?).")
            return DeviceUpdateResult.Error(DeviceUpdateError.NoUpdateAvailable)
        }

        // Ensure that the device is in a state which  allows the start of an update
        val currentStatus = update?.status
        if (currentStatus != DeviceUpdateStatus.Ready && currentStatus != DeviceUpdateStatus.Updating) {
            Log.w(TAG, "Can't start an update for ${device.identifier}: Device is not ready (status: $currentStatus).")
            return DeviceUpdateResult.Error(DeviceUpdateError.DeviceNotReady)
        }

        try {
            updateStarted = false
            Log.i(TAG, "Starting device update for ${device.identifier} from ${update?.version} to ${update?.latestVersion} (${update?.updatePackage})")
            withContext(scope.coroutineContext) {
                // If the device is already Updating, no new start request is sent; this call only
                // waits for that update to finish.
                if (update?.status == DeviceUpdateStatus.Ready) {
                    startUpdate()
                }
                // A timeout will throw a TimeoutCancellationException.
                withTimeout(timeoutMillis) {
                    pollStateLoop()
                }
            }
        } catch (ex: Throwable) {
            Log.e(TAG, "Failed to install update for ${device.identifier}: $ex")
            return if (ex is TimeoutCancellationException)
                DeviceUpdateResult.Error(DeviceUpdateError.UpdateTimeout)
            else
                DeviceUpdateResult.Error(ex)
        }

        Log.i(TAG, "Device update for ${device.identifier} finished successfully.")
        return DeviceUpdateResult.Success
    }

    /**
     * Periodically poll the device for the new update.
     */
    private suspend fun pollStateLoop() {
        while (true) {
            // The delay comes before each poll, so the first state request happens one interval (5
            // s by default) after the start request.
            delay(pollIntervalMillis)

            if (pollState()) return
        }
    }

    /**
     * Check the device for the new update.
     * @return Whether the update has finished successfully.
     */
    private suspend fun pollState(): Boolean {
        // Null means the request failed, e.g. while the device reboots. The loop keeps polling
        // until withTimeout cancels it.
        val update = refreshUpdate()

        // Check if: the device has started updating, or is ready again.
        // If the device isn't responding, we resume with the polling loop.
        if (update != null) {
            if (!updateStarted && update.status == DeviceUpdateStatus.Updating) {
                updateStarted = true
            }

            // Ready only counts as finished after Updating has been seen, so a Ready reading taken
            // before the device begins updating does not end the loop early.
            if (updateStarted && update.status == DeviceUpdateStatus.Ready) {
                // Check if the device has actually updated
                if (update.updateAvailable) {
                    // Coming back Ready while still reporting an update means the install did not
                    // apply. The throw leaves the poll loop and is returned by startInternal as an
                    // error result.
                    throw DeviceUpdateError.DeviceDidNotUpdate
                }
                else return true
            }
        }

        return false
    }

    /**
     * Start the update process for the device, using the update package that was retrieved by [checkForUpdate].
     *
     * @throws DeviceUpdateError If the device did not accept the start of the update.
     *
     * @precondition The device is in the [DeviceUpdateStatus.Ready] state.
     */
    private suspend fun startUpdate() {
        // Non-null here because startInternal returns early when the package is null or empty.
        val updatePackage = update?.updatePackage!!

        try {
            val response = deviceUpdateApi.startUpdate(device.identifier, DeviceUpdateRequest(updatePackage))
            response.throwIfUnsuccessful()
        } catch (ex: HttpException) {
            Log.w(TAG, "Failed to start update for ${device.identifier}: $ex")
            // A rejected start request is reported as DeviceNotReady.
            throw DeviceUpdateError.DeviceNotReady
        }
    }

    /**
     * Refresh the update state of the device.
     * @return The current update state of the device.
     */
    private suspend fun refreshUpdate(): DeviceUpdateState? {
        return runCatching {
            val result = deviceUpdateApi.getUpdateState(device.identifier)
            // The stored state is only replaced on success, so a failed request keeps the last
            // known state.
            update = result
            result
        }.onFailure {
            Log.d(TAG, "refreshUpdate: $it")
        }.getOrNull()
    }
}
