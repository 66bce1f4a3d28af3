/*
 * Immutable value naming a home by number and an inverter by identifier, compared field by field.
 */
package nl.daldevio.android.energy.type

data class DeleteSolarInverterInput(
  val homeId: Int,
  val identifier: String,
)
