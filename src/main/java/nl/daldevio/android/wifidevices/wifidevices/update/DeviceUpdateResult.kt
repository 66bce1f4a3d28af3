/*
 * Outcome of an update: success, or an error whose text shows the exception class and message.
 */
package nl.daldevio.android.wifidevices.wifidevices.update

sealed class DeviceUpdateResult {
    object Success : DeviceUpdateResult()
    data class Error(val error: Throwable) : DeviceUpdateResult() {
        override fun toString(): String = "Update error: ${error.javaClass.simpleName}: ${error.message}"
    }
}
