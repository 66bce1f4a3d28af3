/*
 * Exposes a device's field map as both a TaskDeviceMap and a DeviceMap.
 */
package nl.daldevio.android.energy.type

public class OtherDeviceMap(
  __fields: Map<String, Any?>,
) : TaskDeviceMap, DeviceMap, Map<String, Any?> by __fields
