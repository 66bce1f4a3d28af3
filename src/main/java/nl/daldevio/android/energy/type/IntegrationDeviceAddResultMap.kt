/*
 * Read-only map of result fields that delegates every Map call to __fields.
 */
package nl.daldevio.android.energy.type

class IntegrationDeviceAddResultMap(
  __fields: Map<String, Any?>,
) : Map<String, Any?> by __fields
