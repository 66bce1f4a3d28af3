/*
 * Presents a field map as an IntegrationDeviceDetailsMap by delegating Map reads.
 */
package nl.daldevio.android.energy.type

class OtherIntegrationDeviceDetailsMap(
  __fields: Map<String, Any?>,
) : IntegrationDeviceDetailsMap, Map<String, Any?> by __fields
