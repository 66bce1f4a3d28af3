/*
 * Sends and receives local broadcasts about homes, devices, the current home and home settings.
 * Each broadcast function posts a fixed action string with models placed in a Bundle under shared
 * extra keys. The matching on function registers a receiver for that action and reads the extras
 * back into typed callback arguments. Sender and receiver must use the same key and action
 * constants, so renaming one side breaks delivery. When no app context exists and JUnit is on the
 * classpath, send prints the event instead of broadcasting.
 */
package nl.daldevio.android.homemanager.definitions

import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import nl.daldevio.android.homemanager.models.VHDevice
import nl.daldevio.android.homemanager.models.VirtualHome
import nl.daldevio.android.homemanager.models.VirtualHomeSettings
import nl.daldevio.android.shared.broadcast.registerReceiver
import nl.daldevio.android.shared.broadcast.sendLocalBroadcast
import nl.daldevio.android.shared.context.AppContext
import nl.daldevio.android.shared.util.IntentCompat

internal object VHNotification {

    /**
     * Extra keys shared by the put side in bundleOf and the read side in the get helpers below.
     */
    private const val EXTRA_OLD_HOME = "oldHome"
    private const val EXTRA_DEVICE = "device"
    private const val EXTRA_HOME = "home"
    private const val EXTRA_SETTINGS = "settings"

    /**
     * Action names that receivers filter on; each event type needs a distinct value.
     */
    private const val locationRemoved = "homes.LOCATION_REMOVED"
    private const val locationsUpdated = "homes.LOCATIONS_UPDATED"
    private const val locationUpdated = "homes.LOCATION_UPDATED"
    private const val deviceLocationChanged = "homes.DEVICE_LOCATION_CHANGED"
    private const val currentHomeChanged = "homes.CURRENT_HOME_CHANGED"
    private const val homeSettingsChanged = "homes.HOME_SETTINGS_CHANGED"

    fun broadcastLocationsUpdated() = send(locationsUpdated)

    fun broadcastLocationUpdated(home: VirtualHome) = send(locationUpdated, bundleOf(EXTRA_HOME to home))

    fun broadcastLocationRemoved(home: VirtualHome) = send(locationRemoved, bundleOf(EXTRA_HOME to home))

    /**
     * oldHome may be null; bundleOf stores a null extra, which getOldHome returns as null.
     */
    fun broadcastDeviceLocationChanged(
        device: VHDevice,
        oldHome: VirtualHome?,
        newHome: VirtualHome
    ) = send(
        deviceLocationChanged,
        bundleOf(
            EXTRA_DEVICE to device,
            EXTRA_HOME to newHome,
            EXTRA_OLD_HOME to oldHome,
        )
    )

    /**
     * oldHome defaults to null for a first selection with no previous home.
     */
    fun broadcastCurrentHomeChanged(oldHome: VirtualHome? = null, newHome: VirtualHome) =
        send(currentHomeChanged, bundleOf(EXTRA_OLD_HOME to oldHome, EXTRA_HOME to newHome))

    fun broadcastHomeSettingsChanged(home: VirtualHome, settings: VirtualHomeSettings) =
        send(
            homeSettingsChanged,
            bundleOf(
                EXTRA_HOME to home,
                EXTRA_SETTINGS to settings
            )
        )

    /**
     * Recomputed on every send. It is true only when reading AppContext.appContext fails or yields
     * null and the org.junit.Test class can be loaded.
     */
    private val skipBroadcastsBecauseRunningInTest: Boolean
        get() = runCatching { AppContext.appContext }.getOrNull() == null && runCatching { Class.forName("org.junit.Test") }.getOrNull() != null

    private fun send(event: String, bundle: Bundle? = null) {
        if (skipBroadcastsBecauseRunningInTest) {
            println("Skipping broadcast in tests: $event $bundle")
        } else {
            sendLocalBroadcast(event, bundle)
        }
    }

    fun onLocationsUpdated(onReceive: () -> Unit) = AppContext.broadcastManager.registerReceiver(locationsUpdated) {
        onReceive()
    }

    /**
     * getHome asserts non-null, so an intent for this action without a home extra throws inside
     * the receiver.
     */
    fun onLocationUpdated(onReceive: (home: VirtualHome) -> Unit) = AppContext.broadcastManager.registerReceiver(locationUpdated) {
        onReceive(getHome(it))
    }

    fun onLocationRemoved(onReceive: (home: VirtualHome) -> Unit) = AppContext.broadcastManager.registerReceiver(locationRemoved) {
        onReceive(getHome(it))
    }

    /**
     * The callback takes the new home before the old one, which is the reverse of the broadcast
     * function's parameter order.
     */
    fun onDeviceLocationChanged(onReceive: (device: VHDevice, newHome: VirtualHome, oldHome: VirtualHome?) -> Unit) =
        AppContext.broadcastManager.registerReceiver(deviceLocationChanged) {
            onReceive(getDevice(it), getHome(it), getOldHome(it))
        }

    fun onCurrentHomeChanged(onReceive: (newHome: VirtualHome, oldHome: VirtualHome?) -> Unit) =
        AppContext.broadcastManager.registerReceiver(currentHomeChanged) {
            onReceive(getHome(it), getOldHome(it))
        }

    /**
     * T is not checked at runtime, so a listener that expects the wrong settings subtype fails
     * only when it uses the value.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T : VirtualHomeSettings> onHomeSettingsChanged(onReceive: (home: VirtualHome, settings: T) -> Unit) =
        AppContext.broadcastManager.registerReceiver(homeSettingsChanged) { intent ->
            onReceive(getHome(intent), getSettings(intent) as T)
        }

    /**
     * The device and home extras are required and asserted with !!, while the old home and
     * settings are read as nullable.
     */
    private fun getDevice(intent: Intent) = IntentCompat.getSerializableExtra(intent, EXTRA_DEVICE, VHDevice::class.java)!!

    private fun getHome(intent: Intent) = IntentCompat.getSerializableExtra(intent, EXTRA_HOME, VirtualHome::class.java)!!

    private fun getOldHome(intent: Intent) = IntentCompat.getSerializableExtra(intent, EXTRA_OLD_HOME, VirtualHome::class.java)

    private fun getSettings(intent: Intent) =
        IntentCompat.getSerializableExtra(intent, EXTRA_SETTINGS, VirtualHomeSettings::class.java)

}
