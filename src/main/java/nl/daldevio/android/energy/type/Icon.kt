/*
 * Maps the schema's icon and category names to Kotlin constants, one per known raw string, plus
 * the fallback UNKNOWN__ for strings the client does not list. The companion holds the schema enum
 * descriptor, a lookup that never throws, and an array of the known constants without the
 * fallback.
 */
package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.EnumType

/**
 * Possible categories and icons
 */
enum class Icon(val rawValue: String) {
  AQUARIUM("AQUARIUM"),
  AREA_ATTIC("AREA_ATTIC"),
  AREA_BABY_ROOM("AREA_BABY_ROOM"),
  AREA_BASEMENT("AREA_BASEMENT"),
  AREA_BATHROOM("AREA_BATHROOM"),
  AREA_BEDROOM("AREA_BEDROOM"),
  AREA_CHILDRENS_ROOM("AREA_CHILDRENS_ROOM"),
  AREA_DINING_ROOM("AREA_DINING_ROOM"),
  AREA_GAME_ROOM("AREA_GAME_ROOM"),
  AREA_GARAGE("AREA_GARAGE"),
  AREA_GARDEN("AREA_GARDEN"),
  AREA_HALLWAY("AREA_HALLWAY"),
  AREA_KITCHEN("AREA_KITCHEN"),
  AREA_LAUNDRY_ROOM("AREA_LAUNDRY_ROOM"),
  AREA_LIBRARY("AREA_LIBRARY"),
  AREA_LIVING_ROOM("AREA_LIVING_ROOM"),
  AREA_OFFICE("AREA_OFFICE"),
  AREA_SHED("AREA_SHED"),
  AREA_SPORTS_ROOM("AREA_SPORTS_ROOM"),
  AREA_STAIR_CLOSET("AREA_STAIR_CLOSET"),
  AREA_TERRACE("AREA_TERRACE"),
  AREA_WALK_IN_CLOSET("AREA_WALK_IN_CLOSET"),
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
   * An enum value that is produced by the backend but was not available
   * in the local schema file used to build this client library.
   * Using this avoids crashing if a new enum value is introduced
   */
  UNKNOWN__("UNKNOWN__"),
  /**
   * The semicolon ends the entry list so the companion object can follow, and each rawValue equals
   * its constant's name.
   */
  ;

  companion object {
    /**
     * Descriptor for the schema enum named Icon: its list holds the 48 known raw strings in the
     * same order as the constants and leaves out UNKNOWN__.
     */
    val type: EnumType = EnumType(
      name = "Icon",
      values = listOf("AQUARIUM", "AREA_ATTIC", "AREA_BABY_ROOM", "AREA_BASEMENT",
          "AREA_BATHROOM", "AREA_BEDROOM", "AREA_CHILDRENS_ROOM", "AREA_DINING_ROOM",
          "AREA_GAME_ROOM", "AREA_GARAGE", "AREA_GARDEN", "AREA_HALLWAY", "AREA_KITCHEN",
          "AREA_LAUNDRY_ROOM", "AREA_LIBRARY", "AREA_LIVING_ROOM", "AREA_OFFICE", "AREA_SHED",
          "AREA_SPORTS_ROOM", "AREA_STAIR_CLOSET", "AREA_TERRACE", "AREA_WALK_IN_CLOSET", "BATTERY",
          "COMPUTER", "DISHWASHER", "ELECTRIC_BIKE", "ELECTRIC_CAR", "GAMING", "GAS", "HEAT_PUMP",
          "HOME_BATTERY", "HOME_USAGE", "HUMIDITY", "MAIN_CONNECTION", "OTHER", "OVEN",
          "OVERVOLTAGE", "POWER_DISTRIBUTION", "REFRIGERATOR", "SELF_CONSUMPTION", "SOLAR",
          "SOLAR_COMBINED", "STANDBY_USAGE", "TELEVISION", "TEMPERATURE", "VENTILATION",
          "WASHING_MACHINE", "WATER"),
    )

    /**
     * Scans every constant, UNKNOWN__ included, and returns the first whose rawValue equals the
     * input exactly. Matching is case-sensitive, so "SOLAR" gives SOLAR while "solar" or "WIND"
     * fall through.
     */
    fun safeValueOf(rawValue: String): Icon {
      for (enumValue in values()) {
        if (enumValue.rawValue == rawValue) return enumValue
      }
      // Unmatched input yields UNKNOWN__ rather than an exception, unlike the built-in valueOf,
      // which throws for a name it lacks.
      return UNKNOWN__
    }

    /**
     * Builds a new array on every call with the 48 known constants in declaration order, so
     * UNKNOWN__ is never in it and a caller may change the result without affecting later calls.
     */
    fun knownValues(): Array<Icon> = arrayOf(
      AQUARIUM,
      AREA_ATTIC,
      AREA_BABY_ROOM,
      AREA_BASEMENT,
      AREA_BATHROOM,
      AREA_BEDROOM,
      AREA_CHILDRENS_ROOM,
      AREA_DINING_ROOM,
      AREA_GAME_ROOM,
      AREA_GARAGE,
      AREA_GARDEN,
      AREA_HALLWAY,
      AREA_KITCHEN,
      AREA_LAUNDRY_ROOM,
      AREA_LIBRARY,
      AREA_LIVING_ROOM,
      AREA_OFFICE,
      AREA_SHED,
      AREA_SPORTS_ROOM,
      AREA_STAIR_CLOSET,
      AREA_TERRACE,
      AREA_WALK_IN_CLOSET,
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
  }
}
