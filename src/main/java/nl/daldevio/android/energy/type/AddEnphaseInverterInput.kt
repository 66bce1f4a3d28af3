/*
 * Holds SolarInverterBasicAuthCredentials and an Int home id; equality and copy come from data
 * class.
 */
package nl.daldevio.android.energy.type

data class AddEnphaseInverterInput(
  val credentials: SolarInverterBasicAuthCredentials,
  val homeId: Int,
)
