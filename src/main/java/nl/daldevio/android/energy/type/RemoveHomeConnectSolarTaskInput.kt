/*
 * Input that removes one Home Connect solar task by its id.
 */
package nl.daldevio.android.energy.type

data class RemoveHomeConnectSolarTaskInput(
  val id: String,
)
