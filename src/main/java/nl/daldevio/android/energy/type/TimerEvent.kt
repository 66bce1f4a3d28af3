package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.EnumType

enum class TimerEvent(val rawValue: String) {
  SUNRISE("SUNRISE"),
  SUNSET("SUNSET"),
  TIME("TIME"),
  /**
   * An enum value of TimerEvent that is not known when compiling
   * If you see this in your code, you may be compiling from an outdated schema
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * Lists only the server values; UNKNOWN__ is excluded.
     */
    val type: EnumType = EnumType(
      name = "TimerEvent",
      values = listOf("SUNRISE", "SUNSET", "TIME")
    )
    /**
     * Exact, case-sensitive match. Unrecognised events map to UNKNOWN__ rather than throwing, so
     * newer server values still parse.
     */
    fun safeValueOf(rawValue: String): TimerEvent = values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__

    /**
     * A list of values of TimerEvent that are known when compiling
     * If you see a value missing, you may be compiling from an outdated schema
     */
    fun knownValues(): Array<TimerEvent> = arrayOf(SUNRISE, SUNSET, TIME)
  }
}
