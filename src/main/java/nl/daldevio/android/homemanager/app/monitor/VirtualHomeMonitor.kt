/*
 * Keeps the selected home's WiFi device registry and socket subscriptions in step with home and
 * device broadcasts. start() registers four handlers and keeps the receivers they return, and
 * stop() unregisters them, so that list also serves as the running flag. The handlers read and
 * write the current home id and name in the app preferences, then add, remove or re-map devices in
 * WiFiDeviceDataSource and subscribe or unsubscribe them on the shared WebSocketService when one
 * exists. Deleting the current home picks a replacement and broadcasts a current-home change.
 */
package nl.daldevio.android.homemanager.app.monitor

import android.content.BroadcastReceiver
import android.util.Log
import nl.daldevio.android.homemanager.app.VirtualHomeApp
import nl.daldevio.android.homemanager.app.VirtualHomeAppPreferences
import nl.daldevio.android.homemanager.app.virtualHomeApp
import nl.daldevio.android.homemanager.datasources.VirtualHomeDataSource
import nl.daldevio.android.homemanager.definitions.VHNotification
import nl.daldevio.android.homemanager.models.VHDevice
import nl.daldevio.android.homemanager.models.VirtualHome
import nl.daldevio.android.homemanager.wifidevices.wifiDevice
import nl.daldevio.android.homemanager.wifidevices.wifiDeviceType
import nl.daldevio.android.homemanager.wifidevices.wifiDevicesOfType
import nl.daldevio.android.shared.context.AppContext
import nl.daldevio.android.wifidevices.websockets.WebSocketService
import nl.daldevio.android.wifidevices.wifidevices.datasources.WiFiDeviceDataSource

/**
 * Singleton utility object that listens to relevant notifications to keep the current home's devices up to date.
 *
 */
object VirtualHomeMonitor {

    /**
     * Resolved lazily, so the application is only cast to VirtualHomeApp on first use; a
     * non-matching application class throws ClassCastException then.
     */
    private val app: VirtualHomeApp by lazy { AppContext.virtualHomeApp }
    private val preferences: VirtualHomeAppPreferences by lazy { app.virtualHomePreferences }
    /**
     * Empty means stopped; start() and stop() replace the whole list rather than editing it.
     */
    private var receivers: List<BroadcastReceiver> = emptyList()

    val isRunning: Boolean
        get() = receivers.isNotEmpty()

    /**
     * Starts listening to specific notifications.
     */
    fun start() {
        // Guards against registering a second set of receivers when start() is called twice.
        if (!isRunning) {
            receivers = listOf(
                VHNotification.onLocationUpdated(::onHomeUpdated),
                VHNotification.onDeviceLocationChanged(::onDeviceLocationChanged),
                VHNotification.onCurrentHomeChanged(::onCurrentHomeChanged),
                VHNotification.onLocationRemoved(::onHomeDeleted)
            )
            Log.i(TAG, "Started Virtual Home monitor.")
        }
    }

    /**
     * Stops listening to specific notifications.
     */
    fun stop() {
        if (isRunning) {
            // Each receiver goes to the shared broadcast manager before the list is cleared, so
            // isRunning turns false only after unregistering.
            receivers.map { AppContext.broadcastManager.unregisterReceiver(it) }
            receivers = emptyList()
            Log.w(TAG, "Stopped Virtual Home monitor.")
        }
    }

    /**
     * On Home updated.
     *
     * @param home (Updated) home object.
     *
     */
    internal fun onHomeUpdated(home: VirtualHome) {
        with(preferences) {
            // Only a rename of the current home is stored: with currentHomeId 7, an update for
            // home 7 from "Flat" to "House" saves "House", while an update for home 8 is ignored.
            if (currentHomeId != null && currentHomeId == home.id &&
                currentHomeName != home.name
            ) {
                Log.i(
                    TAG,
                    "Updating name for current home [$currentHomeId]: $currentHomeName -> ${home.name}"
                )
                currentHomeName = home.name
            }
        }
    }

    /**
     * On Device location changed.
     *
     * @param device
     * @param newHome
     * @param oldHome
     *
     */
    internal fun onDeviceLocationChanged(
        device: VHDevice,
        newHome: VirtualHome,
        oldHome: VirtualHome?
    ) {
        // The removal and addition checks are independent, so a device moved within the current
        // home is first dropped and unsubscribed, then re-added. With no current home and a null
        // oldHome, both ids are null and the removal branch runs.
        Log.i(
            TAG,
            "Device location changed: ${device.identifier} added to ${newHome.id}; ${newHome.name} (was ${oldHome?.id}; ${oldHome?.name})"
        )
        // 1. Device removed from current home?
        if (oldHome?.id == preferences.currentHomeId) {
            // Unsubscribe for device updates
            WebSocketService.Shared.instance?.unsubscribe(device = device.identifier)
            // Deregister device
            WiFiDeviceDataSource.removeDevice(identifier = device.identifier)
        }
        // 2. Device added to current home?
        if (newHome.id == preferences.currentHomeId) {
            // Add if supports
            if (device.wifiDeviceType in app.supportedDeviceTypes) {
                // Devices without a WiFi counterpart are skipped; an existing WiFi name is kept
                // and only a missing one takes the home device's name.
                device.wifiDevice?.let {
                    if (it.name == null) {
                        it.name = device.name
                    }
                    // Register device as valid
                    WiFiDeviceDataSource.addDevice(device = it)
                    // Subscribe for updates
                    WebSocketService.Shared.instance?.subscribe(device = it.identifier)
                }
            }
        }
    }

    /**
     * On Current home changed.
     *
     * @param home
     * @param oldHome
     *
     */
    internal fun onCurrentHomeChanged(home: VirtualHome, oldHome: VirtualHome?) {
        Log.i(
            TAG,
            "Current home changed: ${home.id}; ${home.name} (was ${oldHome?.id}; ${oldHome?.name})"
        )
        // Arguments are evaluated before initialMapFrom runs, so the development devices come from
        // the old map and carry over into the new one.
        with(WiFiDeviceDataSource) {
            // Unsubscribe all
            unsubscribeAll()
            // Register original development devices (manual add)
            initialMapFrom(
                devices = home.wifiDevicesOfType(types = app.supportedDeviceTypes),
                developmentDevices = devices().filter { it.isDevelopmentDevice }
            )
            Log.i(
                TAG,
                "Re-initialized data source with devices: ${devices().joinToString(", ") { it.identifier }}"
            )
            // Subscribe if possible
            if (WebSocketService.Shared.instance != null) {
                // Without a shared socket instance the devices stay registered but unsubscribed.
                Log.i(
                    TAG,
                    "Connected to server, subscribing to all devices..."
                )
                subscribeAll()
            }
        }
    }

    /**
     * On Home deleted.
     *
     * @param home Deleted home.
     *
     */
    internal fun onHomeDeleted(home: VirtualHome) {
        with(preferences) {
            // A delete of any other home leaves preferences and subscriptions untouched.
            if (currentHomeId != null && home.id == currentHomeId) {
                // Current home has been deleted
                Log.w(TAG, "Current home has been deleted: ${home.id}; ${home.name}")
                WiFiDeviceDataSource.unsubscribeAll()
                Log.d(
                    TAG,
                    "Candidate homes: ${VirtualHomeDataSource.homes}"
                )
                // Assign new current home if possible;
                // 1. Find first with valid devices
                val newCurrentHome = VirtualHomeDataSource.homes.firstOrNull {
                    // Picks the first home, in the data source's order, that has at least one
                    // device of a supported type.
                    it.wifiDevicesOfType(types = app.supportedDeviceTypes).isNotEmpty()
                }
                with(preferences) {
                    // When no home qualifies, both id and name are set to null, clearing the
                    // current home.
                    currentHomeId = newCurrentHome?.id
                    currentHomeName = newCurrentHome?.name
                }
                // The change is broadcast only when a replacement exists; otherwise only an error
                // is logged.
                newCurrentHome?.let {
                    Log.i(
                        TAG,
                        "Selected new home: ${it.id}; ${it.name}, broadcasting changes..."
                    )
                    VHNotification.broadcastCurrentHomeChanged(home, newCurrentHome)
                } ?: Log.e(TAG, "New home not available, app needs to reset.")
            }
        }
    }

}
