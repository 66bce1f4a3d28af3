/*
 * Exposes built payload fields as a read-only map by delegation.
 */
package nl.daldevio.android.energy.type

class CreateMeasurementTaskPayloadMap(
  __fields: Map<String, Any?>
) : Map<String, Any?> by __fields
