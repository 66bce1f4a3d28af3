/*
 * Immutable pair of a device identifier and a period; period is typed Any, so no type is checked
 * here.
 */
package nl.daldevio.android.energy.type

data class DeleteThermoHygrometerDataForDayInput(
  val deviceIdentifier: String,
  val period: Any,
)
