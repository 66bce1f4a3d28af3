/*
 * Input that removes one measurement notification setting by id.
 */
package nl.daldevio.android.energy.type

data class RemoveMeasurementNotificationSettingInput(
  val id: String,
)
