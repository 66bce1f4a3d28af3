package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.EnumType

enum class HistoricEventIcon(
  val rawValue: String,
) {
  /**
   * Icon for a HomeConnect solar task
   */
  HOME_CONNECT_SOLAR_TASK("HOME_CONNECT_SOLAR_TASK"),
  /**
   * Icon for a HomeConnect tariff task
   */
  HOME_CONNECT_TARIFF_TASK("HOME_CONNECT_TARIFF_TASK"),
  /**
   * Icon for a HomeConnect task
   */
  HOME_CONNECT_TASK("HOME_CONNECT_TASK"),
  /**
   * Icon for a measurement task
   */
  MEASUREMENT_TASK("MEASUREMENT_TASK"),
  /**
   * Icon for a solar task
   */
  SOLAR_TASK("SOLAR_TASK"),
  /**
   * Icon for a tariff task
   */
  TARIFF_TASK("TARIFF_TASK"),
  /**
   * Icon for a timer task
   */
  TIMER_TASK("TIMER_TASK"),
  /**
   * Stands for any raw value not listed above; it is left out of type.values and knownValues().
   */
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    /**
     * Holds the same raw values as knownValues(), also without UNKNOWN__.
     */
    val type: EnumType = EnumType(
      name = "HistoricEventIcon",
      values = listOf(
          "HOME_CONNECT_SOLAR_TASK",
          "HOME_CONNECT_TARIFF_TASK",
          "HOME_CONNECT_TASK",
          "MEASUREMENT_TASK",
          "SOLAR_TASK",
          "TARIFF_TASK",
          "TIMER_TASK"
      )
    )

    /**
     * Never throws: an unmatched string returns UNKNOWN__. Matching is exact, so "solar_task"
     * gives UNKNOWN__, not SOLAR_TASK.
     */
    fun safeValueOf(rawValue: String): HistoricEventIcon {
      for (__inst in values()) {
        if(__inst.rawValue == rawValue) return __inst
      }
      return UNKNOWN__
    }

    fun knownValues(): Array<HistoricEventIcon> = arrayOf(
        HOME_CONNECT_SOLAR_TASK,
        HOME_CONNECT_TARIFF_TASK,
        HOME_CONNECT_TASK,
        MEASUREMENT_TASK,
        SOLAR_TASK,
        TARIFF_TASK,
        TIMER_TASK,)
  }
}
