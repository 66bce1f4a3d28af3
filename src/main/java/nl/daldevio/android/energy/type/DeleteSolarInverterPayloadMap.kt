/*
 * Read-only map of payload fields that forwards every Map call to the map it receives.
 */
package nl.daldevio.android.energy.type

class DeleteSolarInverterPayloadMap(
  __fields: Map<String, Any?>,
) : Map<String, Any?> by __fields
