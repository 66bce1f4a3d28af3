package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.Optional

/**
 * Update measurement notification setting input type
 */
data class UpdateMeasurementNotificationSettingInput(
  val days: Optional<List<TimerDay>?> = Optional.Absent,
  val endTimeCondition: Optional<UpdateTimerJobConfigInput?> = Optional.Absent,
  val identifier: String,
  val isEnabled: Boolean,
  val measurementCondition: Optional<CreateMeasurementConditionInput?> = Optional.Absent,
  val notificationCooldownMinutes: Optional<Int> = Optional.Absent,
  val startTimeCondition: Optional<UpdateTimerJobConfigInput?> = Optional.Absent,
  val title: Optional<String?> = Optional.Absent,
)
