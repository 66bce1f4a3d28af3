/*
 * Maps the schema's two comparison operators to constants, with a fallback constant for
 * unrecognised raw strings.
 */
package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.EnumType

enum class ComparisonOperator(val rawValue: String) {
  GREATER_THAN("GREATER_THAN"),
  LESS_THAN("LESS_THAN"),
  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType(
        name = "ComparisonOperator",
        values = listOf(
            "GREATER_THAN",
            "LESS_THAN"
        )
    )

    /**
     * Searches every constant, including UNKNOWN__, so an unmatched string such as "EQUAL" yields
     * UNKNOWN__ instead of throwing.
     */
    fun safeValueOf(rawValue: String): ComparisonOperator = values().find { it.rawValue == rawValue } ?: UNKNOWN__

    /**
     * Omits UNKNOWN__, matching the values listed in type.
     */
    fun knownValues(): Array<ComparisonOperator> = arrayOf(
        GREATER_THAN,
        LESS_THAN
    )
  }
}
