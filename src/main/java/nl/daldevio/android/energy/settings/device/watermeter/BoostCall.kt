/*
 * Response to the boost POST: the device, and seconds until the boost expires.
 */
package nl.daldevio.android.energy.settings.device.watermeter

data class BoostCall (
        val deviceIdentifier: String,
        val expiresInSeconds: Int
)
