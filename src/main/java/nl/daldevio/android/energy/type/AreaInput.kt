/*
 * Mirrors Area as an input enum, pairing each area constant with its wire name and mapping names
 * back to constants, with UNKNOWN__ for anything it does not recognise.
 */
package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.EnumType

enum class AreaInput(val rawValue: String) {
  /** Attic */
  ATTIC("ATTIC"),

  /** Baby Room */
  BABY_ROOM("BABY_ROOM"),

  /** Basement */
  BASEMENT("BASEMENT"),

  /** Bathroom */
  BATHROOM("BATHROOM"),

  /** Bedroom */
  BEDROOM("BEDROOM"),

  /** Children's Room */
  CHILDRENS_ROOM("CHILDRENS_ROOM"),

  /** Dining Room */
  DINING_ROOM("DINING_ROOM"),

  /** Game Room */
  GAME_ROOM("GAME_ROOM"),

  /** Garage */
  GARAGE("GARAGE"),

  /** Garden */
  GARDEN("GARDEN"),

  /** Hallway */
  HALLWAY("HALLWAY"),

  /** Kitchen */
  KITCHEN("KITCHEN"),

  /** Laundry Room */
  LAUNDRY_ROOM("LAUNDRY_ROOM"),

  /** Library */
  LIBRARY("LIBRARY"),

  /** Living Room */
  LIVING_ROOM("LIVING_ROOM"),

  /** Office */
  OFFICE("OFFICE"),

  /** Not listed here */
  OTHER("OTHER"),

  /** Shed */
  SHED("SHED"),

  /** Sports Room */
  SPORTS_ROOM("SPORTS_ROOM"),

  /** Stair Closet */
  STAIR_CLOSET("STAIR_CLOSET"),

  /** Terrace */
  TERRACE("TERRACE"),

  /** Walk-in Closet */
  WALK_IN_CLOSET("WALK_IN_CLOSET"),

  /**
   * Fallback for unrecognised names; it appears in neither the schema value list nor knownValues,
   * so only safeValueOf hands it out.
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * Schema description named AreaInput with the same 22 names as the constants, in order, and no
     * UNKNOWN__.
     */
    val type: EnumType = EnumType(
      name = "AreaInput",
      values = listOf(
        "ATTIC",
        "BABY_ROOM",
        "BASEMENT",
        "BATHROOM",
        "BEDROOM",
        "CHILDRENS_ROOM",
        "DINING_ROOM",
        "GAME_ROOM",
        "GARAGE",
        "GARDEN",
        "HALLWAY",
        "KITCHEN",
        "LAUNDRY_ROOM",
        "LIBRARY",
        "LIVING_ROOM",
        "OFFICE",
        "OTHER",
        "SHED",
        "SPORTS_ROOM",
        "STAIR_CLOSET",
        "TERRACE",
        "WALK_IN_CLOSET",
      )
    )

    /**
     * Compares the exact raw value against each constant in turn, so "GARAGE" maps to GARAGE but
     * "Garage" or an unlisted name maps to UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): AreaInput = values().find { it.rawValue == rawValue } ?:
        UNKNOWN__

    /**
     * Returns every constant except UNKNOWN__, 22 in all; keep it, the enum entries and the schema
     * list in step when adding an area.
     */
    fun knownValues(): Array<AreaInput> = arrayOf(
      ATTIC,
      BABY_ROOM,
      BASEMENT,
      BATHROOM,
      BEDROOM,
      CHILDRENS_ROOM,
      DINING_ROOM,
      GAME_ROOM,
      GARAGE,
      GARDEN,
      HALLWAY,
      KITCHEN,
      LAUNDRY_ROOM,
      LIBRARY,
      LIVING_ROOM,
      OFFICE,
      OTHER,
      SHED,
      SPORTS_ROOM,
      STAIR_CLOSET,
      TERRACE,
      WALK_IN_CLOSET,
    )
  }
}
