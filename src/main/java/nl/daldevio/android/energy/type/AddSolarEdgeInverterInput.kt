/*
 * Carries SolarInverterApiAuthCredentials with the Int home id; data-class equality covers both.
 */
package nl.daldevio.android.energy.type

data class AddSolarEdgeInverterInput(
  val credentials: SolarInverterApiAuthCredentials,
  val homeId: Int,
)
