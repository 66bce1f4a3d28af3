/*
 * Result of a connect attempt: either the configured device or the error that stopped it.
 */
package nl.daldevio.android.wifidevices.setup

import nl.daldevio.android.wifidevices.setup.models.ConfigurableDevice

sealed class ConnectResult {
    data class Success(val device: ConfigurableDevice) : ConnectResult()
    data class Failed(val error: Throwable) : ConnectResult()
}
