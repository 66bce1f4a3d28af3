/*
 * Three optional GraphQL input fields; each defaults to Optional.Absent, which leaves the field
 * out instead of sending null.
 */
package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.Optional

data class HomeConnectTariffTaskSchedulePeriodInput(
  val endTimeCondition: Optional<CreateTimerJobConfigInput?> = Optional.Absent,
  val isNewConfiguration: Optional<Boolean?> = Optional.Absent,
  val startTimeCondition: Optional<CreateTimerJobConfigInput?> = Optional.Absent,
)
