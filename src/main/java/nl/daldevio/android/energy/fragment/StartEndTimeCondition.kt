/*
 * Holds a timer event plus an optional time and an optional offset in minutes.
 */
package nl.daldevio.android.energy.fragment

import nl.daldevio.android.energy.type.TimerEvent

interface StartEndTimeCondition {
  val event: TimerEvent

  val time: String?

  val offsetMinutes: Int?
}
