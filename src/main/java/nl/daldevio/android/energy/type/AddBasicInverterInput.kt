/*
 * Pairs SolarInverterBasicAuthCredentials with an Int home id; data-class equality compares both
 * fields.
 */
package nl.daldevio.android.energy.type

data class AddBasicInverterInput(
  val credentials: SolarInverterBasicAuthCredentials,
  val homeId: Int,
)
