/*
 * Defines the result codes for adding a solar inverter, with a fallback for codes this client does
 * not know.
 */
package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.EnumType

enum class SolarInverterAddResult(
  val rawValue: String
) {
  ERR_ALREADY_REGISTERED("ERR_ALREADY_REGISTERED"),
  ERR_BAD_CREDENTIALS("ERR_BAD_CREDENTIALS"),
  ERR_TIMED_OUT("ERR_TIMED_OUT"),
  OK("OK"),
  /**
   * A client-side fallback that is left out of both type and knownValues.
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType(
      name = "SolarInverterAddResult",
      values = listOf(
        "ERR_ALREADY_REGISTERED",
        "ERR_BAD_CREDENTIALS",
        "ERR_TIMED_OUT",
        "OK"
      )
    )

    /**
     * Searches the constants one by one; an unmatched raw value gives UNKNOWN__ instead of
     * throwing.
     */
    fun safeValueOf(rawValue: String): SolarInverterAddResult = values().firstOrNull {
      it.rawValue == rawValue
    } ?: UNKNOWN__

    fun knownValues(): Array<SolarInverterAddResult> = arrayOf(
      ERR_ALREADY_REGISTERED,
      ERR_BAD_CREDENTIALS,
      ERR_TIMED_OUT,
      OK,
    )
  }
}
