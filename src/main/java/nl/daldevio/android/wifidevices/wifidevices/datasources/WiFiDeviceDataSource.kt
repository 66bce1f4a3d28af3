/*
 * Keeps a lock-guarded in-memory list of Wi-Fi devices, filled by an initial mapping and then kept
 * current by WebSocket messages and JSON patches that the nested Receiver routes back into
 * updateDevice and removeDevice. Lookups through devices and device hand out a fresh copy whose
 * snapshot is a second copy, so callers can edit it and pass it to updateDevice. updateDevice
 * replaces the stored entry and lets the new device broadcast its changes against the old one.
 * Additions, removals and the end of the initial mapping are announced as local broadcasts, and
 * subscribeAll/unsubscribeAll manage WebSocket subscriptions for non-development devices.
 */
package nl.daldevio.android.wifidevices.wifidevices.datasources

import android.content.Intent
import android.util.Log

import nl.daldevio.android.shared.broadcast.sendLocalBroadcast
import nl.daldevio.android.wifidevices.websockets.WebSocketService
import nl.daldevio.android.wifidevices.websockets.helpers.WSBroadcast
import nl.daldevio.android.wifidevices.websockets.models.WSData
import nl.daldevio.android.wifidevices.websockets.models.WSMessage
import nl.daldevio.android.wifidevices.websockets.models.WSResponse
import nl.daldevio.android.wifidevices.wifidevices.models.base.AbstractWiFiDevice
import nl.daldevio.android.wifidevices.wifidevices.models.base.WiFiDeviceType
import nl.daldevio.android.wifidevices.wifidevices.models.base.WiFiDeviceWSModel
import nl.daldevio.android.wifidevices.wifidevices.models.base.newInstance
import nl.daldevio.android.wifidevices.wifidevices.models.device.battery.BatteryState

object WiFiDeviceDataSource {

    const val deviceAdded = "wifi-devices.device-data-source.DEVICE_ADDED"
    const val deviceRemoved = "wifi-devices.device-data-source.DEVICE_REMOVED"
    const val finishedInitialMapping = "wifi-devices.device-data-source.FINISHED_INITIALIZATION"
    const val intentPrefix = "wifi-devices.device-data-source"

    /**
     * Every synchronized block in this object locks on this list, including those that only touch
     * developmentDevices.
     */
    private var deviceList = mutableListOf<AbstractWiFiDevice<*>>()
    /**
     * Holds only identifiers; isDevelopmentDevice checks membership here.
     */
    private var developmentDevices = mutableListOf<String>()
    var validTypes: Set<WiFiDeviceType> = WiFiDeviceType.entries.toSet()
        set(value) {
            field = value
            synchronized(deviceList) {
                deviceList.removeAll { device ->
                    !value.contains(device.type)
                }
            }
        }

    init {
        // These handlers are registered the first time any member of this object is used, so
        // WebSocket traffic only reaches Receiver after that.
        WSBroadcast.onMessageReceived(WiFiDeviceDataSource.Receiver::onMessageReceived)
        WSBroadcast.onSubscriptionFailed(WiFiDeviceDataSource.Receiver::onSubscriptionFailed)
        WSBroadcast.onPatchReceived(WiFiDeviceDataSource.Receiver::onDevicePatchReceived)
    }

    /**
     * Replaces the whole state; development devices skip the validTypes filter. The
     * finishedInitialMapping broadcast and completion run after the lock is released.
     */
    fun initialMapFrom(devices: List<AbstractWiFiDevice<*>>, developmentDevices: List<AbstractWiFiDevice<*>> = emptyList(), completion: (() -> Unit)? = null) {
        synchronized(deviceList) {
            deviceList.clear()
            this.developmentDevices.clear()

            val _devices = devices
                .filter { device -> validTypes.contains(device.type) }
                .map { device ->
                    device.copyInstance().apply {
                        // The snapshot is a separate copy so later edits to the stored device
                        // leave a baseline to compare against.
                        snapshot = device.copyInstance()
                    }
                }
            deviceList.addAll(_devices)
            // Nested synchronized on the same monitor is re-entrant. If the check in
            // addDevelopmentDevices throws, the cleared-and-refilled list stays as is and no
            // broadcast is sent.
            addDevelopmentDevices(developmentDevices)
        }

        sendLocalBroadcast(
            intent = Intent(finishedInitialMapping)
        )
        completion?.invoke()
    }

    fun reset() {
        // Unsubscribing first relies on the list still holding the identifiers; developmentDevices
        // is not cleared here.
        unsubscribeAll()
        synchronized(deviceList) {
            deviceList.clear()
        }
    }

    fun isDevelopmentDevice(identifier: String): Boolean {
        return developmentDevices.contains(identifier)
    }

    fun addDevelopmentDevices(devices: List<AbstractWiFiDevice<*>>) {
        synchronized(deviceList) {
            // Throws IllegalStateException naming the first unflagged device, before anything from
            // this call is added.
            check(devices.none { !it.isDevelopmentDevice }) {
                "Development device ${devices.firstOrNull { !it.isDevelopmentDevice }?.identifier} " +
                    "does not have 'isDevelopmentDevice' flag set!"
            }
            deviceList.addAll(devices.map { device ->
                device.copyInstance().apply {
                    snapshot = device.copyInstance()
                }
            })
            developmentDevices.addAll(devices.map { it.identifier })
        }
    }

    fun devices(type: WiFiDeviceType? = null): List<AbstractWiFiDevice<*>> {
        synchronized(deviceList) {
            return deviceList
                .filter { device ->
                    type?.let { device.type == it } != false
                }
                .map { device ->
                    device.copyInstance().apply {
                        snapshot = device.copyInstance()
                    }
                }
                .toList()
        }
    }

    fun device(identifier: String): AbstractWiFiDevice<*>? {
        synchronized(deviceList) {
            // Returns null when no stored device has this identifier.
            return deviceList.firstOrNull { device -> device.identifier == identifier }?.let { device ->
                device.copyInstance().apply {
                    snapshot = device.copyInstance()
                }
            }
        }
    }

    fun removeDevice(device: AbstractWiFiDevice<*>) {
        removeDevice(device.identifier)
    }

    fun removeDevice(identifier: String) {
        synchronized(deviceList) {
            deviceList.removeAll { _device -> _device.identifier == identifier }
        }
        // Sent even when no stored device matched.
        sendLocalBroadcast(
            intent = Intent(deviceRemoved).apply {
                putExtra("device", identifier)
            }
        )
    }

    fun updateDevice(device: AbstractWiFiDevice<*>) {
        // Removes any stored device with the same identifier and appends a new copy, so order
        // shifts to the end. With no match this acts as an insert and no change broadcast is made.
        val original = synchronized(deviceList) {
            val found = deviceList.firstOrNull { _device -> _device.identifier == device.identifier }?.let { _device ->
                deviceList.remove(_device)
                _device
            }

            deviceList.add(device.copyInstance().apply {
                snapshot = device.copyInstance()
            })
            found
        }
        original?.let {
            // Runs outside the lock, comparing the incoming device with the entry it replaced.
            device.broadcastChanges(original)
        }
    }

    fun addDevice(device: AbstractWiFiDevice<*>) {
        // If the identifier already existed, both a change broadcast and deviceAdded are sent.
        updateDevice(device)
        sendLocalBroadcast(
            intent = Intent(deviceAdded).apply {
                putExtra("device", device.identifier)
            }
        )
    }

    val count: Int
        get() = synchronized(deviceList) {
            deviceList.size
        }

    /**
     * Devices are filtered under the lock but subscribed outside it; the !! throws
     * NullPointerException when no service instance exists, whereas unsubscribeAll yields null
     * entries instead.
     */
    fun subscribeAll(): List<Boolean> {
        return synchronized(deviceList) {
            deviceList.filter { device ->
                !device.isDevelopmentDevice
            }
        }.map { device ->
            WebSocketService.Shared.instance!!.subscribe(device.identifier)
        }
    }

    fun unsubscribeAll(): List<Boolean?> {
        return synchronized(deviceList) {
            deviceList.filter { device ->
                !device.isDevelopmentDevice
            }
        }.map { device ->
            WebSocketService.Shared.instance?.unsubscribe(device.identifier)
        }
    }

    fun batteryCharge(): Double? {
        // A battery without a BatteryState or charge counts as 0, e.g. 80, 60 and one without
        // state average to about 46.7. With no batteries the result is null.
        return devices(WiFiDeviceType.Battery)
            .map { (it.state as? BatteryState)?.stateOfCharge ?: 0 }
            .takeIf { it.isNotEmpty() }
            ?.average()
    }

    object Receiver {

        fun onMessageReceived(message: WSMessage) {
            when (message) {
                is WSData -> if (WiFiDeviceType.withJsonName(message.type) != null) {
                    try {
                        // A new device is built from identifier and state, then the metadata is
                        // copied over, so fields not set here take newInstance defaults. Parse
                        // errors and the !! failure are logged with the raw JSON.
                        with (WiFiDeviceWSModel.fromWSData(message)) {
                            WiFiDeviceDataSource.updateDevice(
                                device = WiFiDeviceType.withJsonName(type)?.let {
                                    it.newInstance(identifier, state)
                                }!!.apply {
                                    name = this@with.name
                                    model = this@with.model
                                    version = this@with.version
                                    isOnline = this@with.online
                                    wifiSSID = this@with.wifiSSID
                                    wifiStrength = this@with.wifiStrength
                                    externalInfo = this@with.externalInfo
                                }
                            )
                        }
                    } catch (e: Exception) {
                        Log.e("DeviceDataSource", "Failed to update a device with JSON:\n   ${message.json}\n  ${e.message}")
                    }
                }

                else -> {}
            }
        }

        fun onSubscriptionFailed(identifier: String, response: WSResponse?, error: Throwable?) {
            // Only a 403 removes the device, which also sends deviceRemoved; other failures are
            // just logged when an error is present.
            if (response?.status == 403) {
                Log.w("DeviceDataSource", "Access to $identifier rejected; removing device...")
                WiFiDeviceDataSource.removeDevice(identifier)
            }
            error?.let {
                Log.e("DeviceDataSource", "Subscription failed: ${error.message}")
            }
        }

        fun onDevicePatchReceived(identifier: String, patch: String) {
            WiFiDeviceDataSource.device(identifier)?.also { device ->
                runCatching {
                    // The patch is applied to a copy, and updateDevice then stores it, so the
                    // change broadcast compares it with the unpatched entry.
                    device.applyPatch(patch)
                }.onSuccess {
                    updateDevice(device)
                }.onFailure { e ->
                    Log.e("DeviceDataSource", "Failed to apply JSON patch to $identifier: $patch: ${e.message}")
                    Log.e("DeviceDataSource", e.stackTraceToString())
                }
            } ?: run {
                Log.e("DeviceDataSource", "Received invalid device identifier in patch: $identifier")
            }

        }
    }
}
