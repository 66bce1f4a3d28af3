/*
 * Maps the strings of the GraphQL enum DisplayValueUnit to Kotlin constants, and each constant
 * keeps its wire string in rawValue. safeValueOf turns a server string into a constant and falls
 * back to UNKNOWN__ for any string not listed. knownValues and the companion type list every
 * constant except UNKNOWN__.
 */
package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.EnumType

/**
 * 
 *
 * Values: 
 *  CHARGE_PERCENTAGE
 *  COSTS
 *  CUBIC_METER
 *  CUBIC_METER_PER_FIVE_MINUTES
 *  DEGREE_CELSIUS
 *  KILOWATT_HOUR
 *  LITER
 *  LITER_PER_MINUTE
 *  RELATIVE_HUMIDITY_PERCENTAGE
 *  VOLT
 *  WATT
 */
enum class DisplayValueUnit(val rawValue: String) {
  CHARGE_PERCENTAGE("CHARGE_PERCENTAGE"),
  COSTS("COSTS"),
  CUBIC_METER("CUBIC_METER"),
  CUBIC_METER_PER_FIVE_MINUTES("CUBIC_METER_PER_FIVE_MINUTES"),
  DEGREE_CELSIUS("DEGREE_CELSIUS"),
  KILOWATT_HOUR("KILOWATT_HOUR"),
  LITER("LITER"),
  LITER_PER_MINUTE("LITER_PER_MINUTE"),
  RELATIVE_HUMIDITY_PERCENTAGE("RELATIVE_HUMIDITY_PERCENTAGE"),
  VOLT("VOLT"),
  WATT("WATT"),
  /**
   * Special enum value to allow safe parsing of unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * This is schema metadata. Its values list leaves out UNKNOWN__ in the same way knownValues
     * does, so the two lists must be kept aligned when a unit is added.
     */
    val type: EnumType = EnumType(
      name = "DisplayValueUnit",
      values = listOf("CHARGE_PERCENTAGE", "COSTS", "CUBIC_METER", "CUBIC_METER_PER_FIVE_MINUTES", "DEGREE_CELSIUS", "KILOWATT_HOUR", "LITER", "LITER_PER_MINUTE", "RELATIVE_HUMIDITY_PERCENTAGE", "VOLT", "WATT")
    )

    /**
     * Does a linear scan over values() with an exact, case-sensitive match. For example, "WATT"
     * returns WATT, but "watt" matches nothing and returns UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): DisplayValueUnit {
      DisplayValueUnit.values().forEach {
        if (rawValue == it.rawValue) {
          return it
        }
      }
      return UNKNOWN__
    }

    fun knownValues(): Array<DisplayValueUnit> {
      return arrayOf<DisplayValueUnit>(
        CHARGE_PERCENTAGE,
        COSTS,
        CUBIC_METER,
        CUBIC_METER_PER_FIVE_MINUTES,
        DEGREE_CELSIUS,
        KILOWATT_HOUR,
        LITER,
        LITER_PER_MINUTE,
        RELATIVE_HUMIDITY_PERCENTAGE,
        VOLT,
        WATT
      )
    }
  }
}
