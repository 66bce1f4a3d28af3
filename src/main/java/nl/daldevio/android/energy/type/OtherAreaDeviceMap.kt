/*
 * Wraps a field map as an AreaDeviceMap, and every map call is delegated to that map.
 */
package nl.daldevio.android.energy.type

public class OtherAreaDeviceMap(
  __fields: Map<String, Any?>,
) : AreaDeviceMap, Map<String, Any?> by __fields
