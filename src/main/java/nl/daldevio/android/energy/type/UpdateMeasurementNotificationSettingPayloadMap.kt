/*
 * A read-only map view of the payload fields that passes every lookup to __fields.
 */
package nl.daldevio.android.energy.type

class UpdateMeasurementNotificationSettingPayloadMap(
  __fields: Map<String, Any?>,
) : Map<String, Any?> by __fields
