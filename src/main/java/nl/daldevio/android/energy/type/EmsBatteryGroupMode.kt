/*
 * Maps the three battery group modes of the schema enum EmsBatteryGroupMode to constants that hold
 * their wire strings. UNKNOWN__ is the fallback for any string not listed. Both type and
 * knownValues leave it out.
 */
package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.EnumType

/**
 * 
 *
 * Values: 
 *  STANDBY
 *  TO_FULL
 *  ZERO
 */
enum class EmsBatteryGroupMode(val rawValue: String) {
  STANDBY("STANDBY"),
  TO_FULL("TO_FULL"),
  ZERO("ZERO"),
  /**
   * Special enum value to allow safe parsing of unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType(
      name = "EmsBatteryGroupMode",
      values = listOf("STANDBY", "TO_FULL", "ZERO")
    )

    /**
     * Uses an exact, case-sensitive comparison over all constants. For example, "ZERO" yields
     * ZERO, and "Zero" yields UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): EmsBatteryGroupMode {
      EmsBatteryGroupMode.values().forEach {
        if (rawValue == it.rawValue) {
          return it
        }
      }
      return UNKNOWN__
    }

    fun knownValues(): Array<EmsBatteryGroupMode> {
      return arrayOf<EmsBatteryGroupMode>(
        STANDBY,
        TO_FULL,
        ZERO
      )
    }
  }
}
