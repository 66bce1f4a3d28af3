/*
 * Same shape as the basic-auth inputs: SolarInverterBasicAuthCredentials plus an Int home id.
 */
package nl.daldevio.android.energy.type

data class AddSolarEdgeAppInverterInput(
  val credentials: SolarInverterBasicAuthCredentials,
  val homeId: Int,
)
