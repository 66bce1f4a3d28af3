/*
 * Carries the arguments for creating a measurement task; the Optional fields default to Absent, so
 * they stay out of the sent input unless the caller sets them.
 */
package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.Optional

data class CreateMeasurementTaskInput(
  val actionDeviceIdentifier: String,
  val days: Optional<List<TimerDay>?> = Optional.Absent,
  val deviceAction: PowerState,
  val endTimeCondition: Optional<CreateTimerJobConfigInput?> = Optional.Absent,
  val isEnabled: Boolean,
  val measurementCondition: CreateMeasurementConditionInput,
  val startTimeCondition: Optional<CreateTimerJobConfigInput?> = Optional.Absent
)
