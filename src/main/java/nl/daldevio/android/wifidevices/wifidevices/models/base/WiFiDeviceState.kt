package nl.daldevio.android.wifidevices.wifidevices.models.base

/**
 * The state part of a device's model; each device type has its own state class. Jackson picks the
 * class from the device type (see WiFiDeviceObjectMapper).
 */
interface WiFiDeviceState {
    /** A copy that can be changed without changing this state. */
    fun clone(): WiFiDeviceState
}
