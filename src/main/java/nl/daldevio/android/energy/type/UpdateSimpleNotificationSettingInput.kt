/*
 * Input that enables or disables one notification setting by identifier.
 */
package nl.daldevio.android.energy.type

data class UpdateSimpleNotificationSettingInput(
  val identifier: String,
  val isEnabled: Boolean,
)
