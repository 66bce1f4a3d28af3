package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.EnumType

/**
 * Constants are alphabetical, so ordinal order is not weekday order.
 */
enum class TimerDay(val rawValue: String) {
  FRIDAY("FRIDAY"),
  MONDAY("MONDAY"),
  SATURDAY("SATURDAY"),
  SUNDAY("SUNDAY"),
  THURSDAY("THURSDAY"),
  TUESDAY("TUESDAY"),
  WEDNESDAY("WEDNESDAY"),
  /**
   * An enum value of TimerDay that is not known when compiling
   * If you see this in your code, you may be compiling from an outdated schema
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType(
      name = "TimerDay",
      values = listOf("FRIDAY", "MONDAY", "SATURDAY", "SUNDAY", "THURSDAY", "TUESDAY", "WEDNESDAY")
    )
    /**
     * Exact, case-sensitive match; any unmatched string yields UNKNOWN__ instead of throwing as
     * valueOf would.
     */
    fun safeValueOf(rawValue: String): TimerDay = values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__

    /**
     * A list of values of TimerDay that are known when compiling
     * If you see a value missing, you may be compiling from an outdated schema
     */
    fun knownValues(): Array<TimerDay> = arrayOf(FRIDAY, MONDAY, SATURDAY, SUNDAY, THURSDAY, TUESDAY, WEDNESDAY)
  }
}
