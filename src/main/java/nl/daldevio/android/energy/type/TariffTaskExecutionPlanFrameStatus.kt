/*
 * Turns raw status strings into enum constants and falls back to UNKNOWN__ for any string it does
 * not recognise.
 */
package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.EnumType

enum class TariffTaskExecutionPlanFrameStatus(
  val rawValue: String
) {
  ACTIVE("ACTIVE"),
  INACTIVE("INACTIVE"),
  INACTIVE_EXPIRED("INACTIVE_EXPIRED"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * The type's value list leaves out UNKNOWN__, just as knownValues() does.
     */
    val type: EnumType = EnumType("TariffTaskExecutionPlanFrameStatus", listOf("ACTIVE", "INACTIVE", "INACTIVE_EXPIRED"))

    /**
     * A linear scan with an exact, case-sensitive match, so "active" gives UNKNOWN__ rather than
     * throwing.
     */
    fun safeValueOf(rawValue: String): TariffTaskExecutionPlanFrameStatus {
      for (__value_ in values()) {
        if (__value_.rawValue == rawValue) return __value_
      }
      return UNKNOWN__
    }

    fun knownValues(): Array<TariffTaskExecutionPlanFrameStatus> = arrayOf(ACTIVE,
        INACTIVE,
        INACTIVE_EXPIRED)
  }
}
