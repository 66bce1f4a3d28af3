/*
 * Exposes a field map through the read-only Map interface by delegating every lookup to it.
 */
package nl.daldevio.android.energy.type

class CreateMeasurementNotificationSettingPayloadMap(
  __fields: Map<String, Any?>
) : Map<String, Any?> by __fields
