/*
 * Lists the values of the GraphQL GraphType enum as Kotlin constants, and each constant keeps its
 * schema name in rawValue. The companion describes the schema enum for Apollo, lists the constants
 * a caller can match on, and turns raw strings into constants, with a catch-all fallback for
 * unmatched input.
 */
package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.EnumType

enum class GraphType(val rawValue: String) {
  AQUARIUM("AQUARIUM"),
  BATTERY("BATTERY"),
  COMPUTER("COMPUTER"),
  DISHWASHER("DISHWASHER"),
  ELECTRIC_BIKE("ELECTRIC_BIKE"),
  ELECTRIC_CAR("ELECTRIC_CAR"),
  GAMING("GAMING"),
  GAS("GAS"),
  HEAT_PUMP("HEAT_PUMP"),
  HOME_BATTERY("HOME_BATTERY"),
  HOME_USAGE("HOME_USAGE"),
  HUMIDITY("HUMIDITY"),
  MAIN_CONNECTION("MAIN_CONNECTION"),
  OTHER("OTHER"),
  OVEN("OVEN"),
  OVERVOLTAGE("OVERVOLTAGE"),
  POWER_DISTRIBUTION("POWER_DISTRIBUTION"),
  REFRIGERATOR("REFRIGERATOR"),
  SELF_CONSUMPTION("SELF_CONSUMPTION"),
  SOLAR("SOLAR"),
  SOLAR_COMBINED("SOLAR_COMBINED"),
  STANDBY_USAGE("STANDBY_USAGE"),
  TELEVISION("TELEVISION"),
  TEMPERATURE("TEMPERATURE"),
  VENTILATION("VENTILATION"),
  WASHING_MACHINE("WASHING_MACHINE"),
  WATER("WATER"),
  /**
   * Fallback for names that match no other constant. It is left out of the schema value list and
   * out of knownValues.
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType(
      name = "GraphType",
      values = listOf("AQUARIUM", "BATTERY", "COMPUTER", "DISHWASHER", "ELECTRIC_BIKE",
          "ELECTRIC_CAR", "GAMING", "GAS", "HEAT_PUMP", "HOME_BATTERY", "HOME_USAGE", "HUMIDITY",
          "MAIN_CONNECTION", "OTHER", "OVEN", "OVERVOLTAGE", "POWER_DISTRIBUTION", "REFRIGERATOR",
          "SELF_CONSUMPTION", "SOLAR", "SOLAR_COMBINED", "STANDBY_USAGE", "TELEVISION",
          "TEMPERATURE", "VENTILATION", "WASHING_MACHINE", "WATER")
    )

    /**
     * Returns every constant except UNKNOWN__, in declaration order.
     */
    fun knownValues(): Array<GraphType> = arrayOf(
      AQUARIUM,
      BATTERY,
      COMPUTER,
      DISHWASHER,
      ELECTRIC_BIKE,
      ELECTRIC_CAR,
      GAMING,
      GAS,
      HEAT_PUMP,
      HOME_BATTERY,
      HOME_USAGE,
      HUMIDITY,
      MAIN_CONNECTION,
      OTHER,
      OVEN,
      OVERVOLTAGE,
      POWER_DISTRIBUTION,
      REFRIGERATOR,
      SELF_CONSUMPTION,
      SOLAR,
      SOLAR_COMBINED,
      STANDBY_USAGE,
      TELEVISION,
      TEMPERATURE,
      VENTILATION,
      WASHING_MACHINE,
      WATER,
    )

    /**
     * Scans the constants in order and compares rawValue exactly, so case matters. For example,
     * "SOLAR" gives SOLAR, while "solar" or any name not listed here gives UNKNOWN__ instead of
     * throwing.
     */
    fun safeValueOf(rawValue: String): GraphType = values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
