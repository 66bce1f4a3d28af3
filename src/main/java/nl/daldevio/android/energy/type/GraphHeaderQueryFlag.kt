package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.EnumType

public enum class GraphHeaderQueryFlag(
  public val rawValue: String,
) {
  ALLOW_NEGATIVE_VALUES("ALLOW_NEGATIVE_VALUES"),
  SPLIT_TOTALS("SPLIT_TOTALS"),
  /**
   * An enum value that is not presented in the schema at the time the query/mutation is built
   */
  UNKNOWN__("UNKNOWN__"),
  ;

  public companion object {
    /**
     * Lists schema values only, so UNKNOWN__ is left out.
     */
    public val type: EnumType = EnumType(
      name = "GraphHeaderQueryFlag",
      values = listOf(
        "ALLOW_NEGATIVE_VALUES",
        "SPLIT_TOTALS"
      )
    )

    /**
     * Unrecognised or newer server values map to UNKNOWN__ instead of throwing as valueOf would.
     */
    public fun safeValueOf(rawValue: String): GraphHeaderQueryFlag {
      for (enum in values()) {
        if (enum.rawValue == rawValue) {
          return enum
        }
      }
      return UNKNOWN__
    }

    public fun knownValues(): Array<GraphHeaderQueryFlag> = arrayOf(
      ALLOW_NEGATIVE_VALUES,
      SPLIT_TOTALS,
    )
  }
}
