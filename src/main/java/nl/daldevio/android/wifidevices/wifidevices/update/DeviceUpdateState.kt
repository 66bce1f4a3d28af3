/*
 * Device update state from the cloud; updateAvailable defaults to false when not supplied.
 */
package nl.daldevio.android.wifidevices.wifidevices.update

data class DeviceUpdateState(
    val version: String?,
    val latestVersion: String?,
    val updateAvailable: Boolean = false,
    val updatePackage: String?,
    val status: DeviceUpdateStatus
)
