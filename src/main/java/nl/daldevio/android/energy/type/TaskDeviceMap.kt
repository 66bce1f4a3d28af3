/*
 * Marker interface for TaskDevice maps; it declares no members and extends nothing.
 */
package nl.daldevio.android.energy.type

interface TaskDeviceMap
