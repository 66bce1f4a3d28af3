/*
 * Holds the input for requesting a task execution plan. The duration and the consecutive flag are
 * required, while each Optional field defaults to Absent.
 */
package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.Optional

data class TaskExecutionPlanQuery(
  val days: Optional<List<TimerDay>?> = Optional.Absent,
  val durationSeconds: Int,
  val endTimeCondition: Optional<CreateTimerJobConfigInput?> = Optional.Absent,
  val isConsecutive: Boolean,
  val isNewConfiguration: Optional<Boolean?> = Optional.Absent,
  val startTimeCondition: Optional<CreateTimerJobConfigInput?> = Optional.Absent,
)
