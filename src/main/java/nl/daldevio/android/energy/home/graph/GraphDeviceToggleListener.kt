/*
 * Callback contract for reporting a device power-state toggle with its new value.
 */
package nl.daldevio.android.energy.home.graph

interface GraphDeviceToggleListener {
    fun didTogglePowerState(deviceIdentifier: String, newValue: Boolean)
}
