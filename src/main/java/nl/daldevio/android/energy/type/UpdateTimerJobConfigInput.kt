/*
 * Input for one timer condition; fields left Absent are omitted when sent, unlike Present(null).
 */
package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.Optional

data class UpdateTimerJobConfigInput(
  val event: Optional<TimerEvent?> = Optional.Absent,
  val offsetMinutes: Optional<Int?> = Optional.Absent,
  val time: Optional<String?> = Optional.Absent,
)
