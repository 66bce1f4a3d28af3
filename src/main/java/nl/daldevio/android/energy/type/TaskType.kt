/*
 * Lists the task kinds with their raw string values and maps strings back to them, falling back to
 * UNKNOWN__ for any unmatched string.
 */
package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.EnumType

enum class TaskType(
  val rawValue: String,
) {
  HomeConnectSolarTask("HomeConnectSolarTask"),
  HomeConnectTariffTask("HomeConnectTariffTask"),
  MeasurementTask("MeasurementTask"),
  SolarTask("SolarTask"),
  TariffTask("TariffTask"),
  TimerTask("TimerTask"),
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    /**
     * The schema type lists only the six known names and leaves out UNKNOWN__.
     */
    val type: EnumType = EnumType(
      "TaskType",
      listOf("HomeConnectSolarTask", "HomeConnectTariffTask", "MeasurementTask", "SolarTask",
          "TariffTask", "TimerTask")
    )

    /**
     * Searches all constants, UNKNOWN__ included. For example, "SolarTask" returns SolarTask,
     * while "UNKNOWN__" and an unmatched string such as "Foo" both return UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): TaskType = TaskType.values().find { it.rawValue == rawValue} ?: UNKNOWN__

    fun knownValues(): Array<TaskType> = arrayOf(
        HomeConnectSolarTask,
        HomeConnectTariffTask,
        MeasurementTask,
        SolarTask,
        TariffTask,
        TimerTask,
    )
  }
}
