/*
 * Holds the arguments for updating a measurement task. Fields wrapped in Optional default to
 * Absent and are left out of the request, while the rest must always be given.
 */
package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.Optional

data class UpdateMeasurementTaskInput(
  val actionDeviceIdentifier: Optional<String?> = Optional.Absent,
  val days: Optional<List<TimerDay>?> = Optional.Absent,
  val deviceAction: PowerState,
  val endTimeCondition: Optional<UpdateTimerJobConfigInput?> = Optional.Absent,
  val identifier: String,
  val isEnabled: Boolean,
  val measurementCondition: CreateMeasurementConditionInput,
  val startTimeCondition: Optional<UpdateTimerJobConfigInput?> = Optional.Absent,
)
