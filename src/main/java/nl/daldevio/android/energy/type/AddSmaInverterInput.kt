/*
 * Immutable holder of SolarInverterBasicAuthCredentials plus the Int home id, compared by value.
 */
package nl.daldevio.android.energy.type

data class AddSmaInverterInput(
  val credentials: SolarInverterBasicAuthCredentials,
  val homeId: Int,
)
