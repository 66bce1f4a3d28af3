/*
 * Tracks which devices of the current home the API reports as offline and tells registered
 * responders whenever that set changes. startTrackingDevices registers broadcast receivers for
 * device reachability and data source initialisation, then starts a polling coroutine that queries
 * the API about once a minute. Each reachability broadcast restarts that loop. Each poll replaces
 * the offline set and passes responders the devices whose state flipped, while a data source reset
 * clears the set and passes on the previously offline ones. register and unregister switch the
 * polling flag, and onCleared stops the loop and unregisters the receivers.
 */
package nl.daldevio.android.energy.home

import android.content.BroadcastReceiver
import android.util.Log
import androidx.lifecycle.ViewModel
import java.util.concurrent.CancellationException
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import nl.daldevio.android.energy.App
import nl.daldevio.android.energy.AreDevicesOnlineQuery
import nl.daldevio.android.energy.io.repo.GraphQLRepository
import nl.daldevio.android.energy.type.DeviceOnlineState
import nl.daldevio.android.shared.broadcast.registerReceiver
import nl.daldevio.android.shared.context.AppContext
import nl.daldevio.android.wifidevices.wifidevices.datasources.WiFiDeviceDataSource
import com.google.firebase.crashlytics.FirebaseCrashlytics

class DeviceOfflineViewModel : ViewModel() {
    private val TAG = "DeviceOfflineViewModel"

    private var offlineDevicesJob: Job? = null

    // Offline devices reported by API.
    private var _offlineDevices: Set<String> = mutableSetOf()

    val offlineDevices: Set<String>
        get() = _offlineDevices

    /**
     * Copy-on-write: the loops in checkOfflineDevices and reset iterate over a snapshot, so
     * responders added or removed during a notification do not break the iteration.
     */
    private val responders: MutableList<DeviceOfflineProtocol> = CopyOnWriteArrayList()

    /**
     * Holds the receivers from startTrackingDevices; an empty list means none are registered,
     * which keeps a repeated call from registering duplicates.
     */
    private val receivers = mutableListOf<BroadcastReceiver>()

    private var canPollDeviceState = true
    /**
     * Milliseconds between polls; each round also waits one extra second before querying, so
     * rounds are about 61 s apart plus query time.
     */
    private var pollDelay = 60000L

    private val handler by lazy {
        object : AbstractCoroutineContextElement(CoroutineExceptionHandler.Key), CoroutineExceptionHandler {
            override fun handleException(context: CoroutineContext, exception: Throwable) {
                if (exception != CancellationException()) {
                    exception.printStackTrace()
                    FirebaseCrashlytics.getInstance().recordException(exception)
                }
            }
        }
    }

    override fun onCleared() {
        // The polling loop only sees this flag once its current delay ends; the job itself is not
        // cancelled here.
        canPollDeviceState = false
        receivers.forEach(AppContext.broadcastManager::unregisterReceiver)
        receivers.clear()
        super.onCleared()
    }

    /**
     * Does nothing when no current home id is stored.
     */
    private suspend fun checkOfflineDevices() {
        val currentHome = App.instance?.storedPreferences?.currentHomeId ?: return

        val devices = GraphQLRepository.queryAreDevicesOnline(currentHome)

        devices.forEach { Log.d(TAG, "${it.identifier}: ${it.onlineState}") }

        // Snapshot taken before _offlineDevices is replaced; the change comparison below needs it.
        val previousOfflineDevices = offlineDevices.toSet()

        _offlineDevices = devices.filter { it.onlineState == DeviceOnlineState.OFFLINE }.map { it.identifier }
            .toMutableSet()

        // Responders get the symmetric difference of the old and new offline sets: old {a, b} and
        // new {b, c} give {a, c}, so both devices that went offline and devices that came back are
        // reported.
        responders.forEach {
            // Lijst met apparaten waarvan de online-status veranderd is.
            val offlineDevices = (previousOfflineDevices union this.offlineDevices) -
                (previousOfflineDevices intersect this.offlineDevices)

            it.devicesChangedOnlineState(offlineDevices)
        }
    }

    // Lijst met online en offline apparaten.
    private suspend fun GraphQLRepository.queryAreDevicesOnline(homeId: Int): List<AreDevicesOnlineQuery.Data.Home.Device> {
        val query = AreDevicesOnlineQuery(homeId = homeId)
        val result = performQuery(query)
        val devices = result.home?.devices

        // A missing home or device list counts as no devices, so every previously offline device
        // is reported as changed.
        return devices ?: listOf()
    }

    fun startTrackingDevices() {
        // Receivers are registered only on the first call; later calls just restart polling.
        if (this.receivers.isEmpty()) {
            val deviceReachIdentifiers = listOf(
                "wifi-devices.device.REACHABLE",
                "wifi-devices.device.UNREACHABLE",
            )

            deviceReachIdentifiers.forEach { identifier ->
                AppContext.broadcastManager.registerReceiver(identifier) {
                    // Controleer steeds of er iets veranderd is in de status van apparaten.
                    checkForOfflineDevices()
                }.let(this.receivers::add)
            }

            AppContext.broadcastManager.registerReceiver("wifi-devices.device-data-source.FINISHED_INITIALIZATION") {
                // Bekende apparaten gereset, de vorige offline apparaten worden afgegeven.
                this.reset()
            }.let(this.receivers::add)
        }

        checkForOfflineDevices()
    }

    private fun checkForOfflineDevices() {
        // Cancelling first keeps a single polling loop, and the new loop waits 1 s before
        // querying, so a burst of broadcasts within that second ends in one query.
        this.offlineDevicesJob?.cancel("New offline check requested")
        this.offlineDevicesJob = CoroutineScope(Dispatchers.IO).launch(handler) {
            while (canPollDeviceState) {
                delay(1000)
                // runCatching swallows query failures, so one failed poll does not end the loop.
                runCatching { checkOfflineDevices() }
                delay(pollDelay)
            }
        }
    }

    /** This method is invoked when the device data source has finished initialisation. */
    private fun reset() {
        val previousOfflineDevices = offlineDevices.toSet()
        _offlineDevices = mutableSetOf()

        responders.forEach {
            it.devicesChangedOnlineState(previousOfflineDevices)
        }
    }

    fun register(responder: DeviceOfflineProtocol) {
        if (!this.responders.contains(responder)) {
            this.responders.add(responder)
            this.canPollDeviceState = true
            // Restarts a finished loop when a responder arrives; if no job was ever launched the
            // comparison with false fails and nothing starts until startTrackingDevices runs.
            if (this.offlineDevicesJob?.isActive == false) checkForOfflineDevices()
            // The new responder is first told about every device known to WiFiDeviceDataSource,
            // not only the offline ones.
            responder.devicesChangedOnlineState(WiFiDeviceDataSource.devices().map { it.identifier }.toSet())
        }
    }

    fun unregister(responder: DeviceOfflineProtocol) {
        this.responders.remove(responder)
        // Polling stops after its current delay once the last responder leaves.
        if (this.responders.isEmpty()) this.canPollDeviceState = false
    }
}
