/*
 * Immutable value holding one tariff identifier, compared by that string alone.
 */
package nl.daldevio.android.energy.type

data class DeleteTariffInput(
  val tariffIdentifier: String,
)
