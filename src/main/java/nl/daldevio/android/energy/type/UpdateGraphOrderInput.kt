/*
 * Input value holding a home id and graph identifiers in list order.
 */
package nl.daldevio.android.energy.type

data class UpdateGraphOrderInput(
  val homeId: Int,
  val orderedIdentifiers: List<String>,
)
