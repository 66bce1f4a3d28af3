/*
 * Same shape as StartEndTimeCondition: a timer event with an optional time and an optional minute
 * offset.
 */
package nl.daldevio.android.energy.fragment

import nl.daldevio.android.energy.type.TimerEvent

interface StartEndTimeJob {
  val event: TimerEvent

  val time: String?

  val offsetMinutes: Int?
}
