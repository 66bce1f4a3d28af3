package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.Optional

/**
 * Input fields for creating an HomeConnect TariffTask
 */
data class CreateHomeConnectTariffTaskInput(
  val actionDeviceIdentifier: String,
  val endTimeCondition: CreateTimerJobConfigInput,
  val isEnabled: Boolean,
  val mayReceiveNotifications: Optional<Boolean?> = Optional.Absent,
  val startTimeCondition: CreateTimerJobConfigInput,
)
