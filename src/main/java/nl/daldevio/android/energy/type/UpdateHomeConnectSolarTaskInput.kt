package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.Optional

/**
 * Options that are supported by the update Home Connect solar task mutation
 *
 * @param actionDeviceIdentifier Defines the Home connect device identifier to control
 * @param endTimeCondition Defines the end time condition
 * @param identifier Home connect solar task identifier
 * @param isEnabled Defines if this Home Connect solar task is enabled
 * @param startTimeCondition Defines the start time condition
 */
data class UpdateHomeConnectSolarTaskInput(
  val actionDeviceIdentifier: Optional<String?> = Optional.Absent,
  val endTimeCondition: Optional<CreateTimerJobConfigInput?> = Optional.Absent,
  val identifier: String,
  val isEnabled: Optional<Boolean?> = Optional.Absent,
  val startTimeCondition: Optional<CreateTimerJobConfigInput?> = Optional.Absent,
)
