/*
 * Immutable pair of SolarInverterBasicAuthCredentials and Int home id, compared field by field.
 */
package nl.daldevio.android.energy.type

data class AddGoodWeInverterInput(
  val credentials: SolarInverterBasicAuthCredentials,
  val homeId: Int,
)
