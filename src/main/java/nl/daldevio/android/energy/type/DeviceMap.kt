/*
 * Sealed, so its implementations must be declared in this module and package.
 */
package nl.daldevio.android.energy.type

sealed interface DeviceMap : TaskDeviceMap
