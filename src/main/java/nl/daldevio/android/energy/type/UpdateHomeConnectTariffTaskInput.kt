/*
 * GraphQL input for updating a tariff task, picked out by the required identifier.
 */
package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.Optional

/**
 * Absent fields are left out of the request, while Present(null) sends an explicit null.
 */
data class UpdateHomeConnectTariffTaskInput(
  val actionDeviceIdentifier: Optional<String?> = Optional.Absent,
  val endTimeCondition: Optional<CreateTimerJobConfigInput?> = Optional.Absent,
  val identifier: String,
  val isEnabled: Optional<Boolean?> = Optional.Absent,
  val mayReceiveNotifications: Optional<Boolean?> = Optional.Absent,
  val startTimeCondition: Optional<CreateTimerJobConfigInput?> = Optional.Absent,
)
