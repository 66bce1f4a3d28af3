/*
 * Maps raw power-state strings to on, off or UNKNOWN__ for any other value.
 */
package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.EnumType

enum class PowerState(
  val rawValue: String,
) {
  POWER_OFF("POWER_OFF"),
  POWER_ON("POWER_ON"),
  /**
   * Auto generated constant for unknown values.
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType(
      name = "PowerState",
      values = listOf(
        "POWER_OFF",
        "POWER_ON"
      )
    )

    /**
     * Exact match over every constant, so "POWER_ON" gives POWER_ON but "on" falls through to
     * UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): PowerState {
      for (entry: PowerState in values()) {
        if (entry.rawValue == rawValue) return entry
      }
      return UNKNOWN__
    }

    /**
     * All known values, without UNKNOWN__.
     */
    fun knownValues(): Array<PowerState> = arrayOf(
      POWER_OFF,
      POWER_ON
    )
  }
}
