/*
 * Input with one required timezone string; it has no Optional wrapper, so it is always sent.
 */
package nl.daldevio.android.energy.type

data class UpdateTimezoneInput(
  val timezone: String,
)
