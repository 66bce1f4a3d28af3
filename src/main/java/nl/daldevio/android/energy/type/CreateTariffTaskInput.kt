package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.Optional

/**
 * Input object for creating a tariff program
 */
data class CreateTariffTaskInput(
  val actionDeviceIdentifier: String,
  val days: Optional<List<TimerDay>?> = Optional.Absent,
  val endTimeCondition: Optional<CreateTimerJobConfigInput?> = Optional.Absent,
  val isEnabled: Boolean,
  val isProgramConsecutive: Boolean,
  val programDurationSeconds: Int,
  val startTimeCondition: Optional<CreateTimerJobConfigInput?> = Optional.Absent,
)
