/*
 * Schedule window input whose fields default to Optional.Absent, meaning omitted, as opposed to
 * Optional.Present(null), an explicit null.
 */
package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.Optional

public data class HomeConnectSolarTaskScheduleWindowInput(
  public val endTimeCondition: Optional<CreateTimerJobConfigInput?> = Optional.Absent,
  public val isNewConfiguration: Optional<Boolean?> = Optional.Absent,
  public val startTimeCondition: Optional<CreateTimerJobConfigInput?> = Optional.Absent,
)
