/*
 * Fixed failure reasons for a device firmware update. Each is a singleton IllegalStateException
 * whose message is its description, so it can be thrown or wrapped in a result.
 */
package nl.daldevio.android.wifidevices.wifidevices.update

sealed class DeviceUpdateError(override val message: String): IllegalStateException() {
    object AlreadyRunning: DeviceUpdateError("An update is already running for this device")
    object DeviceDidNotUpdate: DeviceUpdateError("Device failed to install the update")
    object DeviceNotReady: DeviceUpdateError("Device is not ready to be updated")
    object NoUpdateAvailable: DeviceUpdateError("No update is available for this device")
    object UpdateTimeout: DeviceUpdateError("The update timed out")
}
