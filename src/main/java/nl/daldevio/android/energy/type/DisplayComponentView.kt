/*
 * Lists the display view options by raw string, with UNKNOWN__ as the fallback for strings
 * matching no listed option.
 */
package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.EnumType

enum class DisplayComponentView(val rawValue: String) {
  COSTS_TODAY("COSTS_TODAY"),
  USAGE_LIVE("USAGE_LIVE"),
  USAGE_LIVE_OR_TODAY("USAGE_LIVE_OR_TODAY"),
  USAGE_TODAY("USAGE_TODAY"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * UNKNOWN__ is left out of these values, just as it is left out of knownValues.
     */
    val type: EnumType = EnumType(
            name = "DisplayComponentView",
            values = listOf("COSTS_TODAY", "USAGE_LIVE", "USAGE_LIVE_OR_TODAY", "USAGE_TODAY")
        )

    /**
     * Linear search over all entries: "USAGE_TODAY" returns USAGE_TODAY, any unmatched string
     * returns UNKNOWN__, and "UNKNOWN__" also maps to UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): DisplayComponentView = values().find { it.rawValue == rawValue } ?: UNKNOWN__

    fun knownValues(): Array<DisplayComponentView> = arrayOf(
            COSTS_TODAY,
            USAGE_LIVE,
            USAGE_LIVE_OR_TODAY,
            USAGE_TODAY,
        )
  }
}
