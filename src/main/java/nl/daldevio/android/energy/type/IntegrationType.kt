/*
 * Maps raw GraphQL enum strings to constants, with UNKNOWN__ as the fallback for unrecognised
 * values.
 */
package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.EnumType

enum class IntegrationType(
  val rawValue: String
) {
  HOME_CONNECT("HOME_CONNECT"),
  /**
   * Constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");
  companion object {
    val type: EnumType = EnumType("IntegrationType", listOf("HOME_CONNECT"))

    /**
     * Linear search over all constants: "OTHER" yields UNKNOWN__, and "UNKNOWN__" matches its own
     * constant.
     */
    fun safeValueOf(rawValue: String): IntegrationType = values().find { it.rawValue == rawValue } ?: UNKNOWN__

    /**
     * Excludes UNKNOWN__, unlike values().
     */
    fun knownValues(): Array<IntegrationType> = arrayOf(HOME_CONNECT)
  }
}
