/*
 * Maps solar inverter platform names to enum constants. Unrecognised strings fall back to
 * UNKNOWN__ instead of failing.
 */
package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.EnumType

enum class SolarInverterPlatform(val rawValue: String) {
  AP_SYSTEMS("AP_SYSTEMS"),
  ENPHASE("ENPHASE"),
  GOODWE("GOODWE"),
  GROWATT("GROWATT"),
  HUAWEI("HUAWEI"),
  SMA("SMA"),
  SOLAR_EDGE("SOLAR_EDGE"),
  SOLAR_EDGE_APP("SOLAR_EDGE_APP"),
  SOLAX("SOLAX"),
  SOLIS("SOLIS"),
  /**
   * Fallback for raw values that match none of the known platforms.
   */
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    /**
     * Registers the schema enum name with its ten listed values; UNKNOWN__ is left out because it
     * is only a local fallback.
     */
    val type: EnumType = EnumType("SolarInverterPlatform", listOf("AP_SYSTEMS", "ENPHASE", "GOODWE", "GROWATT", "HUAWEI",
        "SMA", "SOLAR_EDGE", "SOLAR_EDGE_APP", "SOLAX", "SOLIS"))

    /**
     * Scans every constant, UNKNOWN__ included, for an exact, case-sensitive match; "SMA" gives
     * SMA, while "sma" or "XYZ" give UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): SolarInverterPlatform =
        values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__

    /**
     * Returns the same ten constants listed in the schema type, without UNKNOWN__.
     */
    fun knownValues(): Array<SolarInverterPlatform> = arrayOf(
      AP_SYSTEMS,
      ENPHASE,
      GOODWE,
      GROWATT,
      HUAWEI,
      SMA,
      SOLAR_EDGE,
      SOLAR_EDGE_APP,
      SOLAX,
      SOLIS,
    )
  }
}
