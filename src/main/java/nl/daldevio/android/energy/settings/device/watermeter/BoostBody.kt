/*
 * Request body for the boost POST, holding only the device identifier.
 */
package nl.daldevio.android.energy.settings.device.watermeter

data class BoostBody(
    var deviceIdentifier: String
)
