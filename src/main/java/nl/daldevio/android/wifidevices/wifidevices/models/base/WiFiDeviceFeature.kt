/*
 * Optional capabilities a device may list in its features set.
 */
package nl.daldevio.android.wifidevices.wifidevices.models.base

enum class WiFiDeviceFeature {
	Timer, Schedule, Lockable
}
