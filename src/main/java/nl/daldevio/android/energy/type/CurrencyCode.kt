package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.EnumType

/**
 * ISO 4217 currency of a home's prices.
 */
enum class CurrencyCode(val rawValue: String) {
  DKK("DKK"),
  EUR("EUR"),
  NOK("NOK"),
  SEK("SEK"),
  /**
   * An enum value that is produced by the backend but was not available
   * in the local schema file used to build this client library.
   */
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    val type: EnumType = EnumType(
      name = "CurrencyCode",
      values = listOf("DKK", "EUR", "NOK", "SEK"),
    )

    fun safeValueOf(rawValue: String): CurrencyCode = values().find { it.rawValue == rawValue } ?:
        UNKNOWN__

    fun knownValues(): Array<CurrencyCode> = arrayOf(
      DKK,
      EUR,
      NOK,
      SEK,
    )
  }
}
