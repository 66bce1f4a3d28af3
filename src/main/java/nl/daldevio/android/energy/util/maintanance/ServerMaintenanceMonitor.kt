/*
 * Tracks whether the server reports maintenance and publishes that state and its message through
 * LiveData, and lets permitted users dismiss it. refresh limits server queries to one per minute,
 * and check uses an atomic flag so only one query runs at a time, republishing status after each
 * attempt. A simulation mode shows a localized text in place of the server message for a fixed
 * number of checks. Once maintenance is ignored, refreshWhileIgnoring keeps polling until the
 * message disappears and then clears the ignored flag.
 */
package nl.daldevio.android.energy.util.maintanance

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.delay
import nl.daldevio.android.energy.App
import nl.daldevio.android.energy.AppLocale
import nl.daldevio.android.networking.api.config.ConfigurationApi
import org.joda.time.DateTime

object ServerMaintenanceMonitor {
    private const val TAG = "ServerMaintenanceMonitor"
    /**
     * Null means the server has never been queried. canRefresh treats that as time 0, so the first
     * refresh always queries.
     */
    private var lastRefresh: DateTime? = null
    private const val refreshInterval = 60000 //60 seconds

    var simulateMaintenance = false
    private var simulationCounter = 0
    private const val simulationCounterLimit = 10

    val maintenanceIgnored: LiveData<Boolean> = MutableLiveData(false)
    val isActiveMaintenanceIgnored
        get() : Boolean = maintenanceIgnored.value ?: false
    /**
     * Setting the flag also posts new status, so observers see maintenance as inactive right away.
     */
    private fun setActiveMaintenanceIgnored(value: Boolean) {
        (maintenanceIgnored as MutableLiveData).value = value
        updateMaintenanceStatus()
    }

    val canIgnoreMaintenance
        get() = ConfigurationApi.isInternalUser || App.instance?.isLocalDevelopmentBuild ?: false

    private val simulatedMaintenanceMessages = mapOf(
        "en" to "This is a simulated intervention, please try again.",
        "nl" to "Dit is een gesimuleerde interventie. Probeer het nogmaals."
    )

    private fun getSimulationMessage(): String {
        val code = AppLocale.appLanguageCode
        // Language codes without a text fall back to the English message.
        return simulatedMaintenanceMessages.getOrDefault(code, simulatedMaintenanceMessages["en"] ?: "")
    }

    val latestMaintenanceMessage: LiveData<String?> = MutableLiveData()
    fun getMaintenanceMessage() = if (simulateMaintenance) getSimulationMessage() else ConfigurationApi.maintenanceMessage
    var isMaintenanceActiveLiveData: LiveData<Boolean> = MutableLiveData()
    private fun isMaintenanceActive(): Boolean = getMaintenanceMessage() != null && !isActiveMaintenanceIgnored

    fun ignoreMaintenance() {
        if (isMaintenanceActive()) {
            setActiveMaintenanceIgnored(true)
            Log.i(TAG, "Server maintenance will be ignored.")
        } else Log.w(TAG, "Attempted to ignore server maintenance, but maintenance is not active.")

        isMaintenanceActive()
    }

    private val atomicBoolean = AtomicBoolean()
    private suspend fun check(): Boolean {
        // A concurrent caller skips the query and gets the current state instead.
        if (!atomicBoolean.compareAndSet(false, true)) {
            return isMaintenanceActive()
        }
        val tmpLastRefresh = lastRefresh
        try {
            if (simulateMaintenance) increaseSimulationCounter()
            else {
                ConfigurationApi.updateMaintenance()
                lastRefresh = DateTime.now()
            }
            updateMaintenanceStatus()
            return isMaintenanceActive()
        } catch (e: Throwable) {
            // On cancellation the previous timestamp is restored, so the aborted attempt does not
            // hold back the next refresh.
            if (e is CancellationException) {
                lastRefresh = tmpLastRefresh
                throw e
            }
            FirebaseCrashlytics.getInstance().recordException(e)
            updateMaintenanceStatus()
        } finally {
            atomicBoolean.compareAndSet(true, false)
        }

        // Reached only after a failure other than cancellation. The failure is reported to
        // Crashlytics and treated as no maintenance.
        return false
    }

    suspend fun refreshWhileIgnoring() {
        while (isActiveMaintenanceIgnored && getMaintenanceMessage() != null) {
            check()
            delay(5000)
        }
        if (isActiveMaintenanceIgnored) setActiveMaintenanceIgnored(false)
    }

    suspend fun refresh(): Boolean {
        // Within the interval, active maintenance returns true from cached state and inactive
        // maintenance returns false. After the interval, the server is queried.
        if (isMaintenanceActive() && !canRefresh()) {
            return true
        } else if (canRefresh()) {
            return check()
        }

        return false
    }

    private fun canRefresh(): Boolean {
        return if (simulateMaintenance) true
        else System.currentTimeMillis() - (lastRefresh?.millis ?: 0) > refreshInterval
    }

    private fun updateMaintenanceStatus() {
        (isMaintenanceActiveLiveData as MutableLiveData).postValue(isMaintenanceActive())
        (latestMaintenanceMessage as MutableLiveData).postValue(getMaintenanceMessage())
    }

    private fun increaseSimulationCounter() {
        if (++simulationCounter >= simulationCounterLimit) {
            // Backdating by 60010 ms exceeds the 60000 ms interval, so the first real refresh
            // after simulation ends queries the server immediately.
            lastRefresh = DateTime.now().minusMillis(60010)
            simulationCounter = 0
            simulateMaintenance = false
        }
    }
}
