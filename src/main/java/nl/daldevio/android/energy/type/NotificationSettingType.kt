/*
 * Lists the raw values of NotificationSettingType, and UNKNOWN__ takes any string the schema list
 * does not contain.
 */
package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.EnumType

enum class NotificationSettingType(
  val rawValue: String,
) {
  MeasurementNotificationSetting("MeasurementNotificationSetting"),
  SimpleNotificationSetting("SimpleNotificationSetting"),
  /**
   * An enum constant representing unknown values.
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType(
      "NotificationSettingType",
          listOf("MeasurementNotificationSetting", "SimpleNotificationSetting")
    )

    /**
     * Does a linear match on rawValue. For example, "SimpleNotificationSetting" gives
     * SimpleNotificationSetting, "Other" falls back to UNKNOWN__, and "UNKNOWN__" also matches
     * UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): NotificationSettingType = values().firstOrNull {
      it.rawValue == rawValue
    } ?: UNKNOWN__

    /**
     * Leaves out UNKNOWN__, so it matches the two names listed in type.
     */
    fun knownValues(): Array<NotificationSettingType> = arrayOf(MeasurementNotificationSetting,
        SimpleNotificationSetting)
  }
}
