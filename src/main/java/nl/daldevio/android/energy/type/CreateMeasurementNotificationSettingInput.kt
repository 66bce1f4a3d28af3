/*
 * Carries the input for creating a measurement notification setting. The Optional fields default
 * to Absent, which Apollo leaves out of the serialized input, while every other field must always
 * be given.
 */
package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.Optional

data class CreateMeasurementNotificationSettingInput(
  val days: Optional<List<TimerDay>?> = Optional.Absent,
  val endTimeCondition: Optional<UpdateTimerJobConfigInput?> = Optional.Absent,
  val homeId: Int,
  val isEnabled: Boolean,
  val measurementCondition: CreateMeasurementConditionInput,
  val notificationCooldownMinutes: Optional<Int> = Optional.Absent,
  val startTimeCondition: Optional<UpdateTimerJobConfigInput?> = Optional.Absent,
  val title: String,
)
