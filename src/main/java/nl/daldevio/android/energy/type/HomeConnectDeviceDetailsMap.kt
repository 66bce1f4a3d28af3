/*
 * Read-only device details view that passes every Map call to the given fields.
 */
package nl.daldevio.android.energy.type

public class HomeConnectDeviceDetailsMap(
  __fields: Map<String, Any?>,
) : IntegrationDeviceDetailsMap, Map<String, Any?> by __fields
