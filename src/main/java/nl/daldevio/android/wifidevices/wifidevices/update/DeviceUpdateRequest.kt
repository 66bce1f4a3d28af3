/*
 * Request body for starting an update, naming the package to install.
 */
package nl.daldevio.android.wifidevices.wifidevices.update

data class DeviceUpdateRequest(
    val updatePackage: String
)
