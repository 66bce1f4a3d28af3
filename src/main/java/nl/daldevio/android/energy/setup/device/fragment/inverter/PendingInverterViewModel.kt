package nl.daldevio.android.energy.setup.device.fragment.inverter

import android.os.SystemClock
import android.util.Log
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import kotlin.math.roundToInt
import kotlin.ranges.coerceAtMost
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import nl.daldevio.android.energy.App
import nl.daldevio.android.energy.DeleteSolarInverterMutation
import nl.daldevio.android.energy.SolarInverterStateQuery
import nl.daldevio.android.energy.io.repo.GraphQLRepository
import nl.daldevio.android.energy.type.DeleteSolarInverterInput
import nl.daldevio.android.energy.type.DeviceOnlineState

/**
 * A ViewModel to monitor the progress of a pending inverter to become online. It exposes a `State`, which can be
 * observed to receive notifications when the state changes. The ViewModel will automatically poll the backend after
 * it has been initialized with an inverter, and will start publishing progress state updates.
 */
class PendingInverterViewModel(savedState: SavedStateHandle) : ViewModel() {

    companion object {
        const val TAG = "PendingInverterViewModel"
        const val STARTED_AT_TIME = "startedAtTime"
        const val WAIT_TIME_MINUTES = "waitTimeMinutes"
        const val STATE_INVERTER_IDENTIFIER = "inverterIdentifier"
        const val STATE_ONLINE_STATE = "onlineState"
    }

    /**
     * Represents the state of the pending inverter.
     */
    sealed class State {
        object Idle : State()
        data class Pending(val progress: Int) : State()
        object Done : State()
        object Timeout : State()
        data class Error(val error: Throwable) : State()
    }

    private var pollStateJob: Job? = null
    private val startedAt: MutableLiveData<Long?> = savedState.getLiveData(STARTED_AT_TIME)
    private val expectedDurationMinutes: MutableLiveData<Int> = savedState.getLiveData(WAIT_TIME_MINUTES, 15)
    private val deviceIdentifier: MutableLiveData<String?> = savedState.getLiveData(STATE_INVERTER_IDENTIFIER)
    private val onlineState: MutableLiveData<DeviceOnlineState?> = savedState.getLiveData(STATE_ONLINE_STATE, DeviceOnlineState.PENDING)
    private val pollInterval = 5.toDuration(DurationUnit.SECONDS)
    private val lastError = MutableLiveData<Throwable?>(null)

    val state = MediatorLiveData<State>()

    val durationMinutes: Int
        get() = expectedDurationMinutes.value ?: 15

    private val progressPercentage: Int
        get() {
            val startedAtTime = startedAt.value
            return if (startedAtTime != null) {
                // elapsedRealtime is monotonic, so wall-clock changes cannot move progress;
                // startedAt must come from the same clock.
                val currentRuntime = SystemClock.elapsedRealtime() - startedAtTime
                val maxRuntime = durationMinutes.toDuration(DurationUnit.MINUTES).inWholeMilliseconds
                // With 15 minutes (900000 ms) and 450000 ms elapsed this gives 50; polling
                // continues past the expected duration, so the cap keeps progress at 100.
                val percentage = (currentRuntime * 100.0 / maxRuntime).roundToInt()
                percentage.coerceAtMost(100)
            } else 0
        }

    private val currentState: State
        get() {
            val error = lastError.value
            // Order matters: an error overrides everything, and Idle is checked before onlineState
            // because onlineState defaults to PENDING and would otherwise report Pending before
            // initialize.
            return when {
                error != null -> State.Error(error)
                startedAt.value == null -> State.Idle
                onlineState.value == DeviceOnlineState.PENDING -> State.Pending(progressPercentage)
                // Any other online state, including null from an empty query result, yields Done.
                onlineState.value == DeviceOnlineState.PENDING_OVERDUE -> State.Timeout
                else -> State.Done
            }
        }

    init {
        // Initialize the state live data, and handle source updates. Additionally, the `oneSecondTimer` emits every
        // second to make sure we update the state with the new progress percentage.
        val oneSecondTimer = liveData {
            while (true) {
                // The liveData block runs only while state has active observers, so the ticks stop
                // when nothing observes.
                emit(Unit)
                delay(1_000L)
            }
        }

        state.addSource(startedAt) { updateStateValue() }
        state.addSource(onlineState) { updateStateValue() }
        state.addSource(lastError) { updateStateValue() }
        state.addSource(oneSecondTimer) { updateStateValue() }
        updateStateValue()

        // When saved state is restored with a start time and a pending state, polling resumes
        // without a new initialize call.
        if (currentState is State.Pending) {
            startPollJob()
        }
    }

    private fun updateStateValue() {
        state.value = currentState
    }


    /**
     * Initializes the `PendingInverterViewModel` with the specified [inverterIdentifier], which is used to monitor the
     * progress of the device. If applicable, you can specify a custom timeout value as [durationMinutes].
     */
    fun initialize(inverterIdentifier: String, durationMinutes: Int = 15) {
        // Calls after the first are ignored, so repeated initialization does not restart the timer
        // or the identifier.
        if (currentState != State.Idle) {
            return
        }

        expectedDurationMinutes.value = durationMinutes
        // Must be set before startPollJob, because the poll loop only runs while the state is
        // Pending, which needs a start time.
        startedAt.value = SystemClock.elapsedRealtime()
        deviceIdentifier.value = inverterIdentifier
        startPollJob()
    }

    /**
     * Cancels the pending inverter, and deletes it from the current home.
     */
    suspend fun resetAndRemoveInverter() {
        // The inverter is deleted before the local state is cleared; if deletion throws, the
        // identifier and start time are kept.
        deviceIdentifier.value?.let { deleteInverter(GraphQLRepository, it) }
        startedAt.value = null
        deviceIdentifier.value = null
        lastError.value = null
        onlineState.value = DeviceOnlineState.PENDING
    }

    /**
     * Deletes the specified [deviceIdentifier] using the specified [repository]. This calls the
     * `deleteSolarInverter` mutation.
     */
    private suspend fun deleteInverter(
        repository: GraphQLRepository,
        deviceIdentifier: String
    ) : DeleteSolarInverterMutation.Data {
        // Throws if there is no app instance or current home.
        val homeId = App.instance?.storedPreferences?.currentHomeId!!
        val deleteInput = DeleteSolarInverterInput(homeId, deviceIdentifier)
        return repository.performMutation(DeleteSolarInverterMutation(deleteInput))
    }

    /**
     * Starts the polling task. The poll task will keep checking the backend for the state of the inverter until it
     * no longer reports it as pending. When the state is no longer pending, when a request fails, or when the
     * ViewModel goes out of scope, it will stop checking.
     */
    private fun startPollJob() {
        // Cancel any earlier loop so only one poll runs at a time.
        pollStateJob?.cancel()
        pollStateJob = viewModelScope.launch {
            // Clearing startedAt in resetAndRemoveInverter makes the state Idle, which ends this
            // loop at its next check.
            while (isActive && currentState is State.Pending) {
                Log.d(TAG, "Starting update; identifier: ${deviceIdentifier.value}, state: $currentState)")
                deviceIdentifier.value?.let {
                    try {
                        onlineState.value = requestOnlineState(it)
                    } catch (error: Throwable) {
                        Log.e(TAG, "Failed to request online state for ${deviceIdentifier.value}", error)
                        lastError.value = error
                        // Polling stops on the first failure; lastError is never cleared here, so
                        // the state remains Error.
                        return@launch
                    }
                }

                delay(pollInterval)
            }
        }
    }

    /**
     * Calls the `solarInverterState` query to fetch an [DeviceOnlineState] for the specified [deviceIdentifier].
     */
    private suspend fun requestOnlineState(deviceIdentifier: String) : DeviceOnlineState? {
        val homeId = App.instance?.storedPreferences?.currentHomeId!!
        val stateQuery = SolarInverterStateQuery(homeId, deviceIdentifier)
        return GraphQLRepository.performQuery(stateQuery).home?.solarInverter?.onlineState
    }
}
