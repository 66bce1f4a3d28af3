/*
 * Maps raw strings to device-kind constants, with UNKNOWN__ catching any string that matches no
 * listed value. The companion holds the Apollo EnumType, safeValueOf for lookup, and knownValues
 * for every constant except UNKNOWN__.
 */
package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.EnumType

/**
 * All kinds of integration devices
 */
enum class IntegrationDeviceType(
  val rawValue: String,
) {
  CLEANING_ROBOT("CLEANING_ROBOT"),
  COFFEE_MAKER("COFFEE_MAKER"),
  DISHWASHER("DISHWASHER"),
  DRYER("DRYER"),
  HOOD("HOOD"),
  OVEN("OVEN"),
  WARMING_DRAWER("WARMING_DRAWER"),
  WASHER("WASHER"),
  WASHER_DRYER("WASHER_DRYER"),
  /**
   * An enum constant representing unknown values.
   */
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    /**
     * Lists the same nine raw values as knownValues and leaves out UNKNOWN__, so keep the two in
     * step when adding a kind.
     */
    val type: EnumType = EnumType(
      "IntegrationDeviceType",
      listOf("CLEANING_ROBOT", "COFFEE_MAKER", "DISHWASHER", "DRYER", "HOOD", "OVEN",
          "WARMING_DRAWER", "WASHER", "WASHER_DRYER")
    )

    /**
     * Checks every constant without stopping early and compares case-sensitively, so "OVEN" gives
     * OVEN but "oven" gives UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): IntegrationDeviceType {
      var result = UNKNOWN__
      for (item in values()) {
        if (item.rawValue == rawValue) {
          result = item
        }
      }
      return result
    }

    fun knownValues(): Array<IntegrationDeviceType> = arrayOf(
      CLEANING_ROBOT,
      COFFEE_MAKER,
      DISHWASHER,
      DRYER,
      HOOD,
      OVEN,
      WARMING_DRAWER,
      WASHER,
      WASHER_DRYER,
    )
  }
}
