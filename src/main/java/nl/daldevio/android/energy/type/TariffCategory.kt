/*
 * Turns raw tariff category strings into enum constants, with UNKNOWN__ covering any string that
 * is not listed.
 */
package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.EnumType

/**
 * Enum containing the different categories of tariff
 */
enum class TariffCategory(
  val rawValue: String
) {
  ELECTRICITY("ELECTRICITY"),
  GAS("GAS"),
  WATER("WATER"),
  UNKNOWN__("UNKNOWN__");
  companion object {
    /**
     * The schema type names only the three real categories and leaves UNKNOWN__ out.
     */
    val type: EnumType = EnumType(
      "TariffCategory",
      listOf("ELECTRICITY", "GAS", "WATER")
    )

    /**
     * For example, "GAS" gives GAS, while "HEAT" matches nothing and gives UNKNOWN__, so this
     * never throws.
     */
    fun safeValueOf(rawValue: String): TariffCategory = values().firstOrNull { it.rawValue == rawValue
        } ?: UNKNOWN__

    fun knownValues() = arrayOf(
  ELECTRICITY,
  GAS,
  WATER
)
  }
}
