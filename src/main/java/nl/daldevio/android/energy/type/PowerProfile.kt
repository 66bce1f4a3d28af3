/*
 * Lists the power profiles the schema knows and turns raw strings into them, so a string the app
 * does not recognise becomes UNKNOWN__ instead of failing. The descriptor, lookup and knownValues
 * all leave UNKNOWN__ out of the real values.
 */
package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.EnumType

enum class PowerProfile(
  val rawValue: String,
) {
  AQUARIUM("AQUARIUM"),
  COMPUTER("COMPUTER"),
  DISHWASHER("DISHWASHER"),
  ELECTRIC_BIKE("ELECTRIC_BIKE"),
  ELECTRIC_CAR("ELECTRIC_CAR"),
  GAMING("GAMING"),
  HEAT_PUMP("HEAT_PUMP"),
  HOME_BATTERY("HOME_BATTERY"),
  OTHER("OTHER"),
  OVEN("OVEN"),
  REFRIGERATOR("REFRIGERATOR"),
  TELEVISION("TELEVISION"),
  VENTILATION("VENTILATION"),
  WASHING_MACHINE("WASHING_MACHINE"),
  /**
   * Auto generated constant for unknown values.
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * Schema descriptor whose names match the rawValue of each constant except UNKNOWN__.
     */
    val type: EnumType = EnumType(
      name = "PowerProfile",
      values = listOf(
        "AQUARIUM",
        "COMPUTER",
        "DISHWASHER",
        "ELECTRIC_BIKE",
        "ELECTRIC_CAR",
        "GAMING",
        "HEAT_PUMP",
        "HOME_BATTERY",
        "OTHER",
        "OVEN",
        "REFRIGERATOR",
        "TELEVISION",
        "VENTILATION",
        "WASHING_MACHINE"
      )
    )

    /**
     * Compares exactly and case-sensitively against every constant, so "OVEN" gives OVEN while
     * "oven" falls through to UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): PowerProfile {
      for (entry: PowerProfile in values()) {
        if (entry.rawValue == rawValue) return entry
      }
      return UNKNOWN__
    }

    /**
     * All known values, without UNKNOWN__.
     */
    fun knownValues(): Array<PowerProfile> = arrayOf(
      AQUARIUM,
      COMPUTER,
      DISHWASHER,
      ELECTRIC_BIKE,
      ELECTRIC_CAR,
      GAMING,
      HEAT_PUMP,
      HOME_BATTERY,
      OTHER,
      OVEN,
      REFRIGERATOR,
      TELEVISION,
      VENTILATION,
      WASHING_MACHINE
    )
  }
}
