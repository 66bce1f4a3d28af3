/*
 * Carries changes to one tariff task, chosen by the required identifier; only fields wrapped in
 * Optional.Present are sent, so a caller can change one setting, such as isEnabled, without naming
 * the rest.
 */
package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.Optional

data class UpdateTariffTaskInput(
  val actionDeviceIdentifier: Optional<String?> = Optional.Absent,
  val days: Optional<List<TimerDay>?> = Optional.Absent,
  val endTimeCondition: Optional<CreateTimerJobConfigInput?> = Optional.Absent,
  val identifier: String,
  val isEnabled: Optional<Boolean?> = Optional.Absent,
  val isProgramConsecutive: Optional<Boolean?> = Optional.Absent,
  val programDurationSeconds: Optional<Int?> = Optional.Absent,
  val startTimeCondition: Optional<CreateTimerJobConfigInput?> = Optional.Absent,
)
