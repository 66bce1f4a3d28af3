/*
 * Timer condition input: an event, with offset minutes and time omitted from the request while
 * Absent.
 */
package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.Optional

data class CreateTimerJobConfigInput(
  val event: TimerEvent,
  val offsetMinutes: Optional<Int> = Optional.Absent,
  val time: Optional<String> = Optional.Absent
)
