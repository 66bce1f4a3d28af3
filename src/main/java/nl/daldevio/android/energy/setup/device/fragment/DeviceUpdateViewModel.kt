/*
 * Runs a firmware update for one Wi-Fi device and publishes each stage to the UI through
 * updateProgress. startDeviceUpdate first checks for an update. If there is none, it posts
 * Finished(false) after a short pause. Otherwise it runs the install alongside a ticker that
 * estimates a percentage from elapsed time against the handler's timeout. checkForUpdate and
 * installUpdate either delegate to the handler or, when simulateOutcome is set, fake its state and
 * result with delays; installUpdate may change the handler's timeoutMillis, which the ticker reads
 * once when it starts.
 */
package nl.daldevio.android.energy.setup.device.fragment

import android.os.SystemClock.elapsedRealtime
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.roundToInt
import nl.daldevio.android.wifidevices.setup.DeviceSetup
import nl.daldevio.android.wifidevices.setup.DeviceSetup.setupLog
import nl.daldevio.android.wifidevices.wifidevices.models.base.AbstractWiFiDevice
import nl.daldevio.android.wifidevices.wifidevices.update.DeviceUpdateError
import nl.daldevio.android.wifidevices.wifidevices.update.DeviceUpdateResult
import nl.daldevio.android.wifidevices.wifidevices.update.DeviceUpdateState
import nl.daldevio.android.wifidevices.wifidevices.update.DeviceUpdateStatus
import nl.daldevio.android.wifidevices.wifidevices.update.WiFiDeviceUpdateHandler

class DeviceUpdateViewModel : ViewModel() {
    /**
     * Null means real handler calls; with the fake client it defaults to Success.
     */
    var simulateOutcome: SimulationOutcome? = if (DeviceSetup.usingFakeClient) SimulationOutcome.Success else null

    internal val fastTransitionDelayMillis = 700L
    internal val progressUpdateDelayMillis = 1000L

    val updateProgress = MutableLiveData<Progress>()
    /**
     * Becomes true with the first posted stage, and nothing here sets it back to null.
     */
    val isInProgress: Boolean get() = updateProgress.value != null

    sealed class Progress {
        object CheckingForUpdates : Progress()
        data class Updating(val percentage: Int = 0) : Progress()
        data class Failed(val error: Throwable) : Progress()
        data class Finished(val hadUpdateAvailable: Boolean) : Progress()
    }

    /**
     * updateDelayMillis is how long the simulated install waits; for Timeout it also becomes the
     * handler's timeout.
     */
    enum class SimulationOutcome(
        val displayName: String,
        val updateDelayMillis: Long,
    ) {
        NoUpdateAvailable("No update available", 0),
        Success("Successful update", 2000),
        Timeout("Time-out (after 10 seconds)", 10000),
        Fail("Fail with error", 2000),
    }

    fun startDeviceUpdate(device: AbstractWiFiDevice<*>) = viewModelScope.launch {
        val updateHandler = WiFiDeviceUpdateHandler(device)
        simulateOutcome?.let {
            setupLog("Simulating outcome $it for device update.")
        }

        setupLog("Checking for available firmware updates...")
        updateProgress.postValue(Progress.CheckingForUpdates)

        val updateAvailable = checkForUpdate(updateHandler)

        if (updateAvailable) {
            setupLog("Starting firmware update: ${updateHandler.update?.version} -> ${updateHandler.update?.latestVersion}")
            updateProgress.postValue(Progress.Updating(0))

            // Both children run in viewModelScope; the ticker below loops until it is cancelled.
            val updateProcess = async {
                installUpdate(updateHandler)
            }

            val updatePercentage = async {
                val startTime = elapsedRealtime()

                @Suppress("UnnecessaryVariable")
                val maxDuration = updateHandler.timeoutMillis
                delay(progressUpdateDelayMillis)
                while (true) {
                    // Worked example with maxDuration 10000: elapsed 1000 gives 100 - 100·0.9⁴ ≈
                    // 34, elapsed 5000 gives 93.75 → 94, and elapsed 10000 gives exactly 100.
                    val elapsed = elapsedRealtime() - startTime

                    // Calculate percentage using an inverted quartic curve.
                    val percentage = -100 * (maxDuration - elapsed).pow(4) / maxDuration.pow(4) + 100

                    // min caps the posted value at 100.
                    updateProgress.postValue(Progress.Updating(min(percentage.roundToInt(), 100)))
                    delay(progressUpdateDelayMillis)
                }
            }

            val result = updateProcess.await()
            // Stopping the ticker and waiting for it ensures no later Updating value overwrites
            // the final state posted below.
            updatePercentage.cancelAndJoin()

            setupLog("Update process finished: $result")
            // Any result other than Error counts as a finished update.
            if (result is DeviceUpdateResult.Error) {
                updateProgress.postValue(Progress.Failed(result.error))
            } else {
                updateProgress.postValue(Progress.Finished(true))
            }
        } else {
            setupLog("No update available. Current version: ${updateHandler.update?.version}")
            // Waits fastTransitionDelayMillis (700 ms) before replacing CheckingForUpdates.
            delay(fastTransitionDelayMillis)
            updateProgress.postValue(Progress.Finished(false))
        }
    }

    @Suppress("UnnecessaryVariable")
    internal suspend fun checkForUpdate(updateHandler: WiFiDeviceUpdateHandler): Boolean {
        // Without a simulation the handler's own check decides the result.
        val simulation = simulateOutcome ?: return updateHandler.checkForUpdate()

        delay(200)

        // Every simulated outcome except NoUpdateAvailable installs a Ready fake state; for
        // NoUpdateAvailable the handler's existing update decides, and a null update yields false.
        if (simulation != SimulationOutcome.NoUpdateAvailable) {
            updateHandler.update = DeviceUpdateState(
                version = "0.00 (simulated)",
                latestVersion = "1.00 (simulated)",
                updateAvailable = true,
                updatePackage = "simulated-update",
                status = DeviceUpdateStatus.Ready,
            )
        }
        return updateHandler.update?.updateAvailable == true
    }

    internal suspend fun installUpdate(updateHandler: WiFiDeviceUpdateHandler): DeviceUpdateResult {
        val simulation = simulateOutcome ?: return updateHandler.start()

        // To provide proper UI feedback, set the timeout here
        if (simulation == SimulationOutcome.Timeout) {
            // The ticker's curve then spans the same 10000 ms as the simulated wait.
            updateHandler.timeoutMillis = simulation.updateDelayMillis
        }
        delay(simulation.updateDelayMillis)

        // Timeout and Fail map to their errors; Success and NoUpdateAvailable return Success.
        return when (simulation) {
            SimulationOutcome.Timeout -> DeviceUpdateResult.Error(DeviceUpdateError.UpdateTimeout)
            SimulationOutcome.Fail -> DeviceUpdateResult.Error(DeviceUpdateError.DeviceDidNotUpdate)
            else -> DeviceUpdateResult.Success
        }
    }
}

/**
 * Converts to Double first so the curve's subtraction result can be raised to an integer power.
 */
fun Long.pow(exponent: Int): Double = toDouble().pow(exponent)
