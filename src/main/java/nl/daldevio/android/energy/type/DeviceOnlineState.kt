package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.EnumType

enum class DeviceOnlineState(val rawValue: String) {
  OFFLINE("OFFLINE"),
  ONLINE("ONLINE"),
  ONLINE_RECENTLY("ONLINE_RECENTLY"),
  PENDING("PENDING"),
  PENDING_OVERDUE("PENDING_OVERDUE"),
  /**
   * An enum value that may be returned in the future. You should upgrade to a newer version of the client
   * to be able to parse it
   */
  UNKNOWN__("UNKNOWN__"), ;

  companion object {
    /**
     * Known schema values only; UNKNOWN__ is left out as a client-side fallback.
     */
    val type: EnumType = EnumType(
      "DeviceOnlineState",
      listOf(
        "OFFLINE",
        "ONLINE",
        "ONLINE_RECENTLY",
        "PENDING",
        "PENDING_OVERDUE"
      )
    )

    /**
     * Unmatched strings, including wrong case, give UNKNOWN__ instead of throwing like valueOf.
     */
    fun safeValueOf(rawValue: String): DeviceOnlineState = DeviceOnlineState.values().find { it.rawValue == rawValue }
        ?: DeviceOnlineState.UNKNOWN__

    /**
     * Must stay in step with type's list above.
     */
    fun knownValues(): Array<DeviceOnlineState> = arrayOf(
      OFFLINE,
      ONLINE,
      ONLINE_RECENTLY,
      PENDING,
      PENDING_OVERDUE
    )
  }
}
