/*
 * Lists the measurement kinds as enum constants whose rawValue equals the constant name, plus
 * UNKNOWN__ for any other string. The companion's EnumType and knownValues() both cover the 18
 * known constants and leave UNKNOWN__ out, while safeValueOf searches all 19 through values().
 */
package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.EnumType

enum class MeasurementType(
  val rawValue: String,
) {
  BATTERY("BATTERY"),
  BATTERY_CHARGE_PERCENTAGE("BATTERY_CHARGE_PERCENTAGE"),
  GAS("GAS"),
  HOME_USAGE("HOME_USAGE"),
  HUMIDITY("HUMIDITY"),
  INVERTER("INVERTER"),
  MAIN_CONNECTION("MAIN_CONNECTION"),
  NOT_CONFIGURED("NOT_CONFIGURED"),
  POWER_DISTRIBUTION("POWER_DISTRIBUTION"),
  POWER_IMPORT("POWER_IMPORT"),
  SECONDARY_CONNECTION("SECONDARY_CONNECTION"),
  SELF_CONSUMPTION("SELF_CONSUMPTION"),
  SOLAR("SOLAR"),
  SOLAR_COMBINED("SOLAR_COMBINED"),
  STANDBY_USAGE("STANDBY_USAGE"),
  TEMPERATURE("TEMPERATURE"),
  VOLTAGE("VOLTAGE"),
  WATER("WATER"),
  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  /**
   * safeValueOf compares strings exactly, case included: "SOLAR" gives SOLAR, "solar" gives
   * UNKNOWN__, and "UNKNOWN__" itself matches UNKNOWN__ because values() includes it.
   */
  companion object {
    val type: EnumType = EnumType(
          name = "MeasurementType",
          values = listOf("BATTERY", "BATTERY_CHARGE_PERCENTAGE", "GAS", "HOME_USAGE",
              "HUMIDITY", "INVERTER", "MAIN_CONNECTION", "NOT_CONFIGURED", "POWER_DISTRIBUTION",
              "POWER_IMPORT", "SECONDARY_CONNECTION", "SELF_CONSUMPTION", "SOLAR", "SOLAR_COMBINED",
              "STANDBY_USAGE", "TEMPERATURE", "VOLTAGE", "WATER")
        )

    /**
     * Safely converts a raw string value to its corresponding enum constant.
     * If the string does not match any known constant, returns UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): MeasurementType =
        values().find { it.rawValue == rawValue } ?: UNKNOWN__

    /**
     * Keep this array in step with the constants above and with the EnumType list; a new constant
     * has to be added in all three places.
     */
    fun knownValues(): Array<MeasurementType> = arrayOf(
      BATTERY,
      BATTERY_CHARGE_PERCENTAGE,
      GAS,
      HOME_USAGE,
      HUMIDITY,
      INVERTER,
      MAIN_CONNECTION,
      NOT_CONFIGURED,
      POWER_DISTRIBUTION,
      POWER_IMPORT,
      SECONDARY_CONNECTION,
      SELF_CONSUMPTION,
      SOLAR,
      SOLAR_COMBINED,
      STANDBY_USAGE,
      TEMPERATURE,
      VOLTAGE,
      WATER,
    )
  }
}
