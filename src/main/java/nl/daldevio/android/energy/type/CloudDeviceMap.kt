/*
 * Exposes a raw field map as three device-map interfaces through delegation.
 */
package nl.daldevio.android.energy.type

class CloudDeviceMap(
  __fields: Map<String, Any?>
) : DeviceMap, AreaDeviceMap, TaskDeviceMap, Map<String, Any?> by __fields {

}
