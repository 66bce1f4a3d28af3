/*
 * Input that carries the new start month as a required integer.
 */
package nl.daldevio.android.energy.type

data class UpdateStartMonthInput(
  val startMonth: Int,
)
