/*
 * Input that changes one timer task, located by its required identifier; every other field
 * defaults to Absent, so only the fields wrapped in Present are sent.
 */
package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.Optional

data class UpdateTimerTaskInput(
  val actionDeviceIdentifier: Optional<String?> = Optional.Absent,
  val days: Optional<List<TimerDay>?> = Optional.Absent,
  val identifier: String,
  val isEnabled: Optional<Boolean?> = Optional.Absent,
  val offCondition: Optional<UpdateTimerJobConfigInput?> = Optional.Absent,
  val onCondition: Optional<UpdateTimerJobConfigInput?> = Optional.Absent,
)
