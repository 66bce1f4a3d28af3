/*
 * Field map that implements DeviceMap and TaskDeviceMap and hands every read to __fields.
 */
package nl.daldevio.android.energy.type

class IntegrationDeviceMap(
  __fields: Map<String, Any?>,
) : DeviceMap, TaskDeviceMap, Map<String, Any?> by __fields
