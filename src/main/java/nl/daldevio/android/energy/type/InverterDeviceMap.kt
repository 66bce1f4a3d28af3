package nl.daldevio.android.energy.type

/**
 * A solar inverter device
 */
public class InverterDeviceMap(
  __fields: Map<String, Any?>,
) : DeviceMap, TaskDeviceMap, Map<String, Any?> by __fields
