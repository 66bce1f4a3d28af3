package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.EnumType

public enum class GraphHeaderValueArrow(
  public val rawValue: String,
) {
  COMBINED("COMBINED"),
  DOWN("DOWN"),
  UP("UP"),
  /**
   * An enum value that is not presented in the schema at the time the query/mutation is built
   */
  UNKNOWN__("UNKNOWN__"),
  ;

  public companion object {
    public val type: EnumType = EnumType(
      name = "GraphHeaderValueArrow",
      values = listOf(
        "COMBINED",
        "DOWN",
        "UP"
      )
    )

    /**
     * Any string without a matching rawValue, including newer server values, yields UNKNOWN__.
     */
    public fun safeValueOf(rawValue: String): GraphHeaderValueArrow {
      for (enum in values()) {
        if (enum.rawValue == rawValue) {
          return enum
        }
      }
      return UNKNOWN__
    }

    /**
     * Leaves out UNKNOWN__, so callers see only schema values.
     */
    public fun knownValues(): Array<GraphHeaderValueArrow> = arrayOf(
      COMBINED,
      DOWN,
      UP,
    )
  }
}
