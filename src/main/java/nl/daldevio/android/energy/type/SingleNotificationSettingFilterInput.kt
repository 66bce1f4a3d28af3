package nl.daldevio.android.energy.type

/**
 * Selects one notification setting by its identifier.
 */
data class SingleNotificationSettingFilterInput(
  val id: String,
)
