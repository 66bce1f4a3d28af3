/*
 * Request input for creating a timer task on a device for the chosen days.
 */
package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.Optional

data class CreateTimerTaskInput(
  val actionDeviceIdentifier: String,
  val days: List<TimerDay>,
  val isEnabled: Boolean,
  val offCondition: Optional<CreateTimerJobConfigInput?> = Optional.Absent,
  val onCondition: Optional<CreateTimerJobConfigInput?> = Optional.Absent
)
