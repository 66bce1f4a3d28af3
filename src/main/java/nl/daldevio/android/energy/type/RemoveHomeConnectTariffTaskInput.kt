/*
 * Input that removes one Home Connect tariff task by taskId.
 */
package nl.daldevio.android.energy.type

data class RemoveHomeConnectTariffTaskInput(
  val taskId: String,
)
